/*
 * Retrofit endpoint interface for notes, checklists, holidays, events, users, uploads, posts,
 * categories and pro upgrades. Every method takes its target through @Url, so no path is fixed
 * here: a relative url resolves against the Retrofit base URL and an absolute one replaces it.
 * Each call returns an RxJava Observable that sends the request only on subscribe. It emits the
 * decoded body once and completes, or it errors on a network failure or a non-2xx status.
 */
package com.bravalia.qualetec.dailyshare.network.rest;

import com.bravalia.qualetec.account.rest.user.CreateUserResponse;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.GuestUserBeen;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.account.rest.user.userresponse.GuestUserResponse;
import com.bravalia.qualetec.account.rest.user.userresponse.UserResponse;
import com.bravalia.qualetec.dailyshare.data.model.request.CategoryRequest;
import com.bravalia.qualetec.dailyshare.data.model.request.PostByTagRequest;
import com.bravalia.qualetec.dailyshare.data.model.request.PostRequest;
import com.bravalia.qualetec.dailyshare.data.model.request.PostUpdateRequest;
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse;
import com.bravalia.qualetec.dailyshare.data.model.response.Categories;
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows;
import com.bravalia.qualetec.dailyshare.data.model.response.Posts;
import com.bravalia.qualetec.network.response.checklist.CreateCheckListRequest;
import com.bravalia.qualetec.network.response.checklist.CreateCheckListResponse;
import com.bravalia.qualetec.network.response.checklist.GetCheckListResponse;
import com.bravalia.qualetec.network.response.events.CreateEventResponse;
import com.bravalia.qualetec.network.response.events.CreateEventsRequest;
import com.bravalia.qualetec.network.response.events.GetEventsResponse;
import com.bravalia.qualetec.network.response.events.UploadFileResponse;
import com.bravalia.qualetec.network.response.holiday.CreateHolidayRequest;
import com.bravalia.qualetec.network.response.holiday.CreateHolidayResponse;
import com.bravalia.qualetec.network.response.holiday.GetHolidayResponse;
import com.bravalia.qualetec.network.response.notes.CreateNotesRequest;
import com.bravalia.qualetec.network.response.notes.CreateNotesResponse;
import com.bravalia.qualetec.network.response.notes.GetNotesResponse;
import com.bravalia.qualetec.pro.upgrade.UpgradeMarker;
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Any filter for the notes list must already be in the url, as no query parameters are added.
     */
    @GET
    Observable<GetNotesResponse> getNotes(@Url String url);

    @POST
    Observable<CreateNotesResponse> createNotes(@Url String url, @Body CreateNotesRequest createNotesRequest);

    /**
     * Update sends the same body type as create, but with PUT; the record to change is identified
     * only by the url or the body.
     */
    @PUT
    Observable<CreateNotesResponse> updateNotes(@Url String url, @Body CreateNotesRequest createNotesRequest);

    @GET
    Observable<GetCheckListResponse> getCheckList(@Url String url);

    @POST
    Observable<CreateCheckListResponse> createCheckList(@Url String url, @Body CreateCheckListRequest createCheckListRequest);

    /**
     * Unlike create, the checklist and event updates return only the generic BaseResponse.
     */
    @PUT
    Observable<BaseResponse> updateCheckList(@Url String url, @Body CreateCheckListRequest createCheckListRequest);

    @GET
    Observable<GetHolidayResponse> getHoliday(@Url String url);

    @POST
    Observable<CreateHolidayResponse> createHoliday(@Url String url, @Body CreateHolidayRequest createHolidayRequest);

    @PUT
    Observable<CreateHolidayResponse> updateHoliday(@Url String url, @Body CreateHolidayRequest createHolidayRequest);

    @GET
    Observable<GetEventsResponse> getEvents(@Url String url);

    @POST
    Observable<CreateEventResponse> createEvents(@Url String url, @Body CreateEventsRequest createEventsRequest);

    @PUT
    Observable<BaseResponse> updateEvent(@Url String url, @Body CreateEventsRequest createEventsRequest);

    /**
     * Both query values are URL-encoded and appended; a null value drops that parameter from the
     * request.
     */
    @GET
    Observable<UserResponse> getUserData(@Url String url, @Query("searchKey") String searchKey, @Query("searchValue") String searchValue);

    @POST
    Observable<CreateUserResponse> createUser(@Url String url, @Body UserBeeen userBeeen);

    /**
     * The following flag is appended as the text true or false; the body is a JSON array decoded
     * into the list.
     */
    @GET
    Observable<List<ResponseFollow>> getFollowersFollowings(@Url String url, @Query("userId") String userId, @Query("following") boolean following);

    @POST
    Observable<List<UserBeeen>> getSuggestedUsers(@Url String url, @Body SugestedAcountsRequestBody sugestedAcountsRequestBody);

    /**
     * Follow goes out as PUT and answers with a list of users rather than a status.
     */
    @PUT
    Observable<List<UserBeeen>> follow(@Url String url, @Body FollowRequestBody followRequestBody);

    @Multipart
    @POST
    Observable<UploadFileResponse> uploadFile(@Url String url, @Part List<MultipartBody.Part> list);

    @POST
    Observable<GuestUserResponse> guestDeviceID(@Url String url, @Body GuestUserBeen guestUserBeen);

    /**
     * Post lists are fetched with POST so the filter travels in the body; both post queries decode
     * to Posts.
     */
    @POST
    Observable<Posts> getPosts(@Url String url, @Body PostRequest postRequest);

    @POST
    Observable<Posts> getPostsByTag(@Url String url, @Body PostByTagRequest postByTagRequest);

    @POST
    Observable<PostRows> updatePosts(@Url String url, @Body PostUpdateRequest postUpdateRequest);

    /**
     * Sends no body; the url alone names what is deleted.
     */
    @DELETE
    Observable<BaseResponse> delete(@Url String url);

    /**
     * Category lookup also uses POST, with its filter in the CategoryRequest body.
     */
    @POST
    Observable<Categories> getCategoriesByLanguage(@Url String url, @Body CategoryRequest categoryRequest);

    @POST
    Observable<UpgradeMarker> markAsPro(@Url String url, @Body UpgradeRequest upgradeRequest);
}
