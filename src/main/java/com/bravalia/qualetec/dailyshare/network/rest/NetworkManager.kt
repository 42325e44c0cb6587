/*
 * Wraps an injected ApiService so callers can make REST calls for checklists, events, holidays,
 * notes, users, follows, categories and posts through one object, and can build a multipart file
 * part from a content URI. Each call method gets its endpoint from NetworkUtils.getURL with a
 * NetworkConstant key, sometimes appends an id, passes the request body to the matching ApiService
 * method, and subscribes the caller's ResponseListner to the returned stream. Most streams are
 * subscribed on the RxJava io scheduler and observed on the Android main thread. The methods keep
 * no state besides the service and return nothing, so results reach the caller only through the
 * listener.
 */
package com.bravalia.qualetec.dailyshare.network.rest

import android.content.Context
import android.util.Log

import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.account.rest.user.CreateUserResponse
import com.bravalia.qualetec.account.rest.user.FollowRequestBody
import com.bravalia.qualetec.account.rest.user.GuestUserBeen
import com.bravalia.qualetec.account.rest.user.ResponseFollow
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.account.rest.user.userresponse.GuestUserResponse
import com.bravalia.qualetec.account.rest.user.userresponse.UserResponse
import com.bravalia.qualetec.dailyshare.data.model.request.CategoryRequest
import com.bravalia.qualetec.dailyshare.data.model.request.PostByTagRequest
import com.bravalia.qualetec.dailyshare.data.model.request.PostRequest
import com.bravalia.qualetec.dailyshare.data.model.request.PostUpdateRequest
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.data.model.response.Categories
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows
import com.bravalia.qualetec.dailyshare.data.model.response.Posts
import com.bravalia.qualetec.network.response.checklist.CreateCheckListRequest
import com.bravalia.qualetec.network.response.checklist.CreateCheckListResponse
import com.bravalia.qualetec.network.response.checklist.GetCheckListResponse
import com.bravalia.qualetec.network.response.events.CreateEventResponse
import com.bravalia.qualetec.network.response.events.CreateEventsRequest
import com.bravalia.qualetec.network.response.events.GetEventsResponse
import com.bravalia.qualetec.network.response.events.UploadFileResponse
import com.bravalia.qualetec.network.response.holiday.CreateHolidayRequest
import com.bravalia.qualetec.network.response.holiday.CreateHolidayResponse
import com.bravalia.qualetec.network.response.holiday.GetHolidayResponse
import com.bravalia.qualetec.network.response.notes.CreateNotesRequest
import com.bravalia.qualetec.network.response.notes.CreateNotesResponse
import com.bravalia.qualetec.network.response.notes.GetNotesResponse
import com.bravalia.qualetec.pro.upgrade.UpgradeMarker
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest
import com.bravalia.qualetec.ui.events.MediaFile

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

 /**
  * Stateless apart from the service, so one instance can be shared by every caller that issues
  * these requests.
  */
 class NetworkManager(apiService: ApiService) {

    /**
     * Nullable only by declaration: it is private and set only in init from a non-null parameter,
     * so the mApiService?.let blocks below always run.
     */
    private var mApiService:ApiService? = null

    init {
        mApiService = apiService
    }

    /**
     * Schedulers.io() is RxJava's pool for blocking I/O, so network calls subscribed on it stay
     * off the UI thread.
     */
    fun getioThread(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Listener callbacks are delivered on the Android main looper, so a ResponseListner may touch
     * views directly.
     */
    fun getMainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    // Reads the picked file into a multipart "file" part; null when it cannot be built.
    fun prepareFileMultiPartBody(context: Context, mediaFile: MediaFile): MultipartBody.Part? {


        // The stream is opened outside the try, so an exception from openInputStream reaches the
        // caller instead of making this method return null.
        val stream = context.contentResolver.openInputStream(mediaFile.uri)

        try {
            LogUtil.debug("prepareFilePart", "intry")
            // The whole file is read into memory. A null stream becomes a zero-length body rather
            // than a failure, and a missing or malformed mimeType leaves the body with no media
            // type, because toMediaTypeOrNull gives null instead of throwing.
            val requestMedia: RequestBody = (stream?.readBytes() ?: ByteArray(0)).toRequestBody(
                mediaFile.mimeType?.toMediaTypeOrNull()
            )



            // On success the stream is closed here, after the bytes have been read.
            stream?.close()
            LogUtil.debug("prepareFilePart", "intry2")
            // The form field is always named "file" and the part carries mediaFile.name as its
            // filename. For example, a picked image named "a.jpg" with type "image/jpeg" gives a
            // part with field "file", filename "a.jpg" and that content type.
            return MultipartBody.Part.createFormData("file", mediaFile.name, requestMedia)
        } catch (e: Exception) {
            LogUtil.debug("prepareFilePart", e.message)
            // Closing again here covers a failure during readBytes or body creation, and any error
            // from close itself is dropped so the method can still return null.
            try { stream?.close() } catch (ignored: Exception) { }

        }


        // Reached only through the catch block, because a successful try has already returned the
        // part.
        return null
    }



    /**
     * The parts list is passed unchanged to ApiService.uploadFile, so each part is normally built
     * with prepareFileMultiPartBody first. The in-variance lets a listener for a supertype of
     * UploadFileResponse be passed.
     */
    fun uploadFile(responseListener: ResponseListner<in UploadFileResponse>, request: ArrayList<MultipartBody.Part>) {

        LogUtil.debug("uploadFile","in")

        mApiService?.let {
            it.uploadFile(NetworkUtils.getURL(NetworkConstant.REQ_UPLOAD_FILE),request)
                .let {
                    // If the ApiService call returns null, the safe calls skip subscribe, no
                    // request is made and the listener is never notified. The same holds for every
                    // method below.
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    fun createCheckList(responseListenerCreate: ResponseListner<CreateCheckListResponse>,request: CreateCheckListRequest) {
        mApiService?.let {
            it.createCheckList(NetworkUtils.getURL(NetworkConstant.REQ_CREATE_CHECKLIST),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    /**
     * Unlike the create, update and delete calls, the four list getters set no subscribeOn here,
     * only observeOn. The thread the request runs on then depends on the scheduling of the stream
     * ApiService returns, not on getioThread.
     */
    fun getCheckList(responseListener: ResponseListner<in GetCheckListResponse>) {
        mApiService?.let { it.getCheckList(NetworkUtils.getURL(NetworkConstant.REQ_GET_CHECKLIST)).let { it?.observeOn(
            getMainThread())?.subscribe(responseListener)
        }
        }
    }
    /**
     * Checklists, events, holidays and notes all delete through the same ApiService.delete. Only
     * the URL key differs, and it is the URL alone that selects the resource.
     */
    fun deleteCheckList(responseListener: ResponseListner<in BaseResponse>, id:String) {
        mApiService?.let {
            // The id is concatenated directly with no separator, so any "/" between the path and
            // the id must already end the string that NetworkUtils.getURL returns.
            it.delete(NetworkUtils.getURL(NetworkConstant.REQ_DELETE_CHECKLIST)+id)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    /**
     * The id goes into the URL while the request body carries the new fields. The listener expects
     * BaseResponse here, whereas updateHoliday and updateNotes expect their create response types.
     */
    fun updateCheckList(responseListenerCreate: ResponseListner<BaseResponse>,request: CreateCheckListRequest,id: String ) {
        mApiService?.let {
            it.updateCheckList(NetworkUtils.getURL(NetworkConstant.REQ_UPDATE_CHECKLIST)+id,request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    fun createEvents(responseListener: ResponseListner<in CreateEventResponse>, request: CreateEventsRequest) {
        mApiService?.let {
            it.createEvents(NetworkUtils.getURL(NetworkConstant.REQ_CREATE_EVENTS),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    /**
     * Has the same threading as getCheckList: only the observer thread is fixed here.
     */
    fun getEvents(responseListener: ResponseListner<in GetEventsResponse>) {
        mApiService?.let { it.getEvents(NetworkUtils.getURL(NetworkConstant.REQ_GET_EVENTS)).let { it?.observeOn(
            getMainThread())?.subscribe(responseListener)
        }
        }
    }
    fun deleteEvent(responseListener: ResponseListner<in BaseResponse>, id:String) {
        mApiService?.let {
            it.delete(NetworkUtils.getURL(NetworkConstant.REQ_DELETE_EVENTS)+id)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    /**
     * Reuses CreateEventsRequest as the update body, so an update sends the same fields as a
     * create.
     */
    fun updateEvent(responseListenerCreate: ResponseListner<BaseResponse>,request: CreateEventsRequest,id: String ) {
        mApiService?.let {
            it.updateEvent(NetworkUtils.getURL(NetworkConstant.REQ_UPDATE_EVENTS)+id,request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }


    fun createHoliday(responseListenerCreate: ResponseListner<CreateHolidayResponse>,request: CreateHolidayRequest) {
        mApiService?.let {
            it.createHoliday(NetworkUtils.getURL(NetworkConstant.REQ_CREATE_HOLIDAY),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    fun getHoliday(responseListener: ResponseListner<in GetHolidayResponse>) {
        mApiService?.let { it.getHoliday(NetworkUtils.getURL(NetworkConstant.REQ_GET_HOLIDAY)).let { it?.observeOn(
            getMainThread())?.subscribe(responseListener)
        }
        }
    }
    fun deleteHoliday(responseListener: ResponseListner<in BaseResponse>, id:String) {
        mApiService?.let {
            it.delete(NetworkUtils.getURL(NetworkConstant.REQ_DELETE_HOLIDAY)+id)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    /**
     * The listener type is CreateHolidayResponse, the same as for createHoliday, so one listener
     * class can handle both results.
     */
    fun updateHoliday(responseListenerCreate: ResponseListner<CreateHolidayResponse>,request: CreateHolidayRequest,id: String ) {
        mApiService?.let {
            it.updateHoliday(NetworkUtils.getURL(NetworkConstant.REQ_UPDATE_HOLIDAY)+id,request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    fun createNotes(responseListenerCreate: ResponseListner<CreateNotesResponse>,request: CreateNotesRequest) {
        mApiService?.let {
            it.createNotes(NetworkUtils.getURL(NetworkConstant.REQ_CREATE_NOTES),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    fun getNotes(responseListener: ResponseListner<in GetNotesResponse>) {
        mApiService?.let { it.getNotes(NetworkUtils.getURL(NetworkConstant.REQ_GET_NOTES)).let { it?.observeOn(
            getMainThread())?.subscribe(responseListener)
        }
        }
    }
    fun deleteNotes(responseListener: ResponseListner<in BaseResponse>, id:String) {
        mApiService?.let {
            it.delete(NetworkUtils.getURL(NetworkConstant.REQ_DELETE_NOTES)+id)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListener)
                }
        }
    }
    /**
     * Like updateHoliday, this delivers the create response type rather than BaseResponse.
     */
    fun updateNotes(responseListenerCreate: ResponseListner<CreateNotesResponse>,request: CreateNotesRequest,id: String ) {
        mApiService?.let {
            it.updateNotes(NetworkUtils.getURL(NetworkConstant.REQ_UPDATE_NOTES)+id,request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListenerCreate)
                }
        }
    }
    fun createUser(responseListener: ResponseListner<in CreateUserResponse>, request: UserBeeen) {
        // Logs at error level under the tag "createUser", together with the resolved URL.
        // postGuestID and postProUser below reuse this same tag, so log filters on "createUser"
        // also show their requests.
        Log.e("createUser","4556")
        Log.e("createUser",NetworkUtils.getURL(NetworkConstant.REQ_CREATE_USER))
        mApiService?.let { it.createUser(NetworkUtils.getURL(NetworkConstant.REQ_CREATE_USER),request).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }

    /**
     * Sends the guest body to ApiService.guestDeviceID. The name of this method differs from that
     * of the service call it makes.
     */
    fun postGuestID(responseListener: ResponseListner<in GuestUserResponse>, request: GuestUserBeen) {
        Log.e("createUser","4556")
        Log.e("createUser",NetworkUtils.getURL(NetworkConstant.REQ_GUEST_USER))
        mApiService?.let { it.guestDeviceID(NetworkUtils.getURL(NetworkConstant.REQ_GUEST_USER),request).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }

    /**
     * Sends the upgrade body to ApiService.markAsPro, and the listener receives an UpgradeMarker.
     */
    fun postProUser(responseListener: ResponseListner<in UpgradeMarker>, request: UpgradeRequest) {
        Log.e("createUser","4556")
        Log.e("createUser",NetworkUtils.getURL(NetworkConstant.REQ_PRO_USER))
        mApiService?.let { it.markAsPro(NetworkUtils.getURL(NetworkConstant.REQ_PRO_USER),request).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }

    /**
     * Only a language string is taken here, and it is wrapped into a CategoryRequest before being
     * sent. For example, "en" becomes CategoryRequest("en").
     */
    fun getCategories(responseListner: ResponseListner<Categories>, language:String) {
        mApiService?.let {
            it.getCategoriesByLanguage(NetworkUtils.getURL(NetworkConstant.REQ_CATEGORY),CategoryRequest(language))
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListner)
                }
        }
    }
    /**
     * The PostRequest is passed through unchanged to the endpoint under REQ_POSTS_BY_CATEGOZRY.
     * This listener, like those of getPostByTag, getCategories and updatePost, has no in-variance
     * and must match the type exactly.
     */
    fun getPosts(responseListner: ResponseListner<Posts>, request: PostRequest) {
        mApiService?.let {
            it.getPosts(NetworkUtils.getURL(NetworkConstant.REQ_POSTS_BY_CATEGOZRY),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListner)
                }
        }
    }
    fun getPostByTag(responseListner: ResponseListner<Posts>, request:PostByTagRequest) {
        mApiService?.let {
            it.getPostsByTag(NetworkUtils.getURL(NetworkConstant.REQ_POSTS_BY_TAG),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListner)
                }
        }
    }
    /**
     * Returns PostRows rather than Posts, so the listener type differs from that of the two post
     * getters.
     */
    fun updatePost(responseListner: ResponseListner<PostRows>, request: PostUpdateRequest) {
        mApiService?.let {
            it.updatePosts(NetworkUtils.getURL(NetworkConstant.REQ_UPDATE_POST),request)
                .let {
                    it?.subscribeOn(getioThread())?.observeOn(getMainThread())
                        ?.subscribe(responseListner)
                }
        }
    }
    fun getUserData(responseListener: ResponseListner<in UserResponse>, userId:String) {
        // The fixed string "_id" is passed to ApiService.getUserData together with userId. Callers
        // supply only the id value.
        mApiService?.let { it.getUserData(NetworkUtils.getURL(NetworkConstant.REQ_GET_USER_DATA),"_id",userId).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }
    /**
     * userId and the followers flag are forwarded unchanged to a single endpoint, so the flag
     * alone decides which list comes back.
     */
    fun getfollowerslist(responseListener: ResponseListner<List<ResponseFollow>>, userId: String,followers:Boolean) {
        mApiService?.let { it.getFollowersFollowings(NetworkUtils.getURL(NetworkConstant.REQ_USER_FOLLOWINGS_FOLLOWERS),userId,followers).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }
    fun follow(responseListener: ResponseListner<in List<UserBeeen>>, requestBody: FollowRequestBody) {
        // Logs the follow body under the tag "getAllSuggestedProfiles", so its output mixes with
        // the suggested-profiles log line below.
        Log.e("getAllSuggestedProfiles",requestBody.toString())
        mApiService?.let { it.follow(NetworkUtils.getURL(NetworkConstant.REQ_USER_FOLLOW),requestBody).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }
    /**
     * Logs the request body at error level before the call, using the data class toString if
     * SugestedAcountsRequestBody defines one. The result is delivered as a list of UserBeeen, the
     * same shape that follow returns.
     */
    fun getAllSuggestedProfiles(responseListener: ResponseListner<in List<UserBeeen>>, requestBody: SugestedAcountsRequestBody) {
        Log.e("getAllSuggestedProfiles",requestBody.toString())
        mApiService?.let { it.getSuggestedUsers(NetworkUtils.getURL(NetworkConstant.REQ_GET_SUGGESTED_ACCOUNTS),requestBody).let { it?.subscribeOn(
            getioThread())?.observeOn(getMainThread())?.subscribe(responseListener)
        }
        }
    }



}
