/*
 * Wraps user-account network calls (create user, follow, suggested accounts, followers, profile,
 * guest id and pro upgrade) around one shared NetworkManager. getInstance lazily creates both the
 * manager and the repository singleton in SessionHolder. Every request method reads
 * SessionHolder.networkManager directly, so getInstance must have run first; otherwise the call
 * sends nothing and the listener never fires. Each method passes its own ResponseListner adapter
 * to the manager. The adapter checks or logs the result and then forwards either onSuccess or
 * onFailure to the caller's listener.
 */
package com.bravalia.qualetec.repository.user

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
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkConstant
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.NetworkUtils
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.pro.upgrade.UpgradeMarker
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest

open class UserDataRepository {
    /**
     * On the first call both SessionHolder fields are null, so a NetworkManager and a repository
     * are built. Later calls reuse them and return the same store.
     */
    companion object SHARED_INSTANCE {
        fun getInstance(): UserDataRepository {
            if (SessionHolder.networkManager == null) {
                SessionHolder.networkManager = NetworkManager(NetworkModule.providesNetworkService())
            }
            if (SessionHolder.store == null) {
                SessionHolder.store = UserDataRepository()
            }
            return SessionHolder.store!!
        }
    }

    /**
     * Tag used for the LogUtil.debug messages in the failure paths.
     */
    val tag = "UserDataRepository"

    /**
     * A response counts as success only when its data field is non-null. Otherwise the caller
     * receives a failure whose message is the response's error text. The success path dereferences
     * the response, so a null response throws inside the callback.
     */
    fun createUser(
        responseListener: ResponseListner<CreateUserResponse>,
        createUserRequest: UserBeeen
    ) {
        Log.e("createUser", "in")
        Log.e("createUser", NetworkUtils.getURL(NetworkConstant.REQ_CREATE_USER))
        Log.e("createUser", createUserRequest.toString())
        // With no manager the method returns silently, and neither listener method is called.
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.createUser(object : ResponseListner<CreateUserResponse>() {
                override fun onSuccess(response: CreateUserResponse?) {
                    Log.e("createUser", "onSuccess : " + response!!.error)
                    if (response.data != null) {
                        LogUtil.debug(tag, response.data.toString())

                        responseListener.onSuccess(response)
                    } else {
                        Log.e("createUser", "success else : " + response.error)

                        responseListener.onFailure(Throwable(response.error))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)

                    LogUtil.debug(tag, "error " + e?.localizedMessage)
                }
            }, createUserRequest)
        }
    }

    /**
     * A null list becomes a failure with the message "error"; an empty list is still a success.
     */
    fun followUser(
        responseListener: ResponseListner<List<UserBeeen>>,
        requestBody: FollowRequestBody
    ) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.follow(object : ResponseListner<List<UserBeeen>>() {
                override fun onSuccess(response: List<UserBeeen>?) {
                    if (response != null) {
                        Log.e("getAllSugestedAccounts", "in " + response.size)
                        responseListener.onSuccess(response)
                    } else {
                        Log.e("getAllSugestedAccounts", "else ")
                        responseListener.onFailure(Throwable("error"))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)
                    LogUtil.debug(tag, "error " + e?.localizedMessage)
                }
            }, requestBody)
        }
    }


    /**
     * Same null check as followUser: a null suggestion list maps to failure, and any non-null
     * list, even an empty one, is forwarded.
     */
    fun getSuggestedAccounts(
        responseListener: ResponseListner<List<UserBeeen>>,
        requestBody: SugestedAcountsRequestBody
    ) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.getAllSuggestedProfiles(object : ResponseListner<List<UserBeeen>>() {
                override fun onSuccess(response: List<UserBeeen>?) {
                    if (response != null) {
                        Log.e("getAllSugestedAccounts", "in " + response.size)
                        responseListener.onSuccess(response)
                    } else {
                        Log.e("getAllSugestedAccounts", "else ")
                        responseListener.onFailure(Throwable("error"))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)
                    LogUtil.debug(tag, "error " + e?.localizedMessage)
                }
            }, requestBody)
        }
    }

    /**
     * userId and isFollowers go to getfollowerslist unchanged. A null list maps to failure, and
     * any non-null list is forwarded as success.
     */
    fun getFollowers(
        responseListener: ResponseListner<List<ResponseFollow>>,
        userId: String,
        isFollowers: Boolean
    ) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.getfollowerslist(object : ResponseListner<List<ResponseFollow>>() {
                override fun onSuccess(response: List<ResponseFollow>?) {
                    if (response != null) {
                        Log.e("getFollowersFollowings", "in " + response.size)
                        responseListener.onSuccess(response)
                    } else {
                        Log.e("getFollowersFollowings", "else ")
                        responseListener.onFailure(Throwable("error"))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)
                    LogUtil.debug(tag, "error " + e?.localizedMessage)
                }
            }, userId, isFollowers)
        }
    }

    /**
     * The profile for id is forwarded when non-null; a null response becomes a failure with the
     * message "error".
     */
    fun getUserData(responseListener: ResponseListner<UserResponse>, id: String) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.getUserData(object : ResponseListner<UserResponse>() {
                override fun onSuccess(response: UserResponse?) {
                    if (response != null) {
                        responseListener.onSuccess(response)
                    } else {
                        responseListener.onFailure(Throwable("error"))
                    }
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)
                    LogUtil.debug(tag, "error " + e?.localizedMessage)
                }
            }, id)
        }
    }

    /**
     * Results pass straight through, so a null response reaches the caller's onSuccess as null.
     */
    fun createGuestUser(
        responseListener: ResponseListner<GuestUserResponse>,
        createUserRequest: GuestUserBeen
    ) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.postGuestID(object : ResponseListner<GuestUserResponse>() {
                override fun onSuccess(response: GuestUserResponse?) {
                    responseListener.onSuccess(response)
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(e)
                }
            }, createUserRequest)
        }
    }

    /**
     * Success passes through unchanged. On failure the caller gets a new Throwable with the
     * message "error", and the original exception is not forwarded.
     */
    fun createProUser(
        responseListener: ResponseListner<UpgradeMarker>,
        createUserRequest: UpgradeRequest
    ) {
        val manager = SessionHolder.networkManager
        if (manager != null) {
            manager.postProUser(object : ResponseListner<UpgradeMarker>() {
                override fun onSuccess(response: UpgradeMarker?) {
                    responseListener.onSuccess(response)
                }

                override fun onFailure(e: Throwable?) {
                    responseListener.onFailure(Throwable("error"))
                }
            }, createUserRequest)
        }
    }

}
