package unnamed;

import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile;
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfileResponse;

import io.reactivex.l;

import retrofit2.y.o;
import retrofit2.y.y;

public interface KundaliProfileApi {
    @o
    l<KundaliProfileResponse> postKundaliProfile(@y String url, @retrofit2.y.a KundaliProfile profile);

}
