/*
 * Retrofit endpoint that POSTs a kundali profile as the request body and emits the parsed response
 * through an RxJava Observable.
 */
package unnamed;

import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile;
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfileResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface KundaliProfileApi {
    @POST
    Observable<KundaliProfileResponse> postKundaliProfile(@Url String url, @Body KundaliProfile profile);

}
