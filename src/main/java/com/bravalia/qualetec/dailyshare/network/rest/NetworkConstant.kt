/*
 * Holds the server base address, the numeric request codes and the relative endpoint paths used by
 * the daily-share network code.
 */
package com.bravalia.qualetec.dailyshare.network.rest

/**
 * Request codes that NetworkUtils.getURL turns into endpoint URLs, and the endpoint paths. Update
 * and delete paths end where NetworkManager appends the record id.
 */
object NetworkConstant {
    /**
     * Retrofit requires the base to end with a slash. The paths below have no leading slash, so
     * they resolve under its api/ segment.
     */
    const val BASE_URL = "https://api.service.example:3004/api/"

    /**
     * The codes run from 1 to 28 without gaps or repeats.
     */
    const val REQ_CATEGORY = 1
    const val REQ_POSTS_BY_CATEGOZRY = 2
    const val REQ_UPDATE_POST = 3
    const val REQ_POSTS_BY_TAG = 4
    const val REQ_CREATE_USER = 5
    const val REQ_GET_USER_DATA = 6
    const val REQ_GET_SUGGESTED_ACCOUNTS = 7
    const val REQ_USER_FOLLOW = 8
    const val REQ_USER_FOLLOWINGS_FOLLOWERS = 9
    const val REQ_CREATE_HOLIDAY = 10
    const val REQ_GET_HOLIDAY = 11
    const val REQ_UPDATE_HOLIDAY = 12
    const val REQ_DELETE_HOLIDAY = 13
    const val REQ_CREATE_CHECKLIST = 14
    const val REQ_GET_CHECKLIST = 15
    const val REQ_UPDATE_CHECKLIST = 16
    const val REQ_DELETE_CHECKLIST = 17
    const val REQ_CREATE_NOTES = 18
    const val REQ_GET_NOTES = 19
    const val REQ_UPDATE_NOTES = 20
    const val REQ_DELETE_NOTES = 21
    const val REQ_CREATE_EVENTS = 22
    const val REQ_UPLOAD_FILE = 23
    const val REQ_GET_EVENTS = 24
    const val REQ_DELETE_EVENTS = 25
    const val REQ_UPDATE_EVENTS = 26
    const val REQ_GUEST_USER = 27
    const val REQ_PRO_USER = 28

    /**
     * Some paths repeat, such as users for both creating and reading users, and users/follow for
     * both following and the follow lists, so the path alone does not tell those requests apart.
     */
    const val GET_ALL_CATEGORIES = "category"
    const val GET_POSTS_BY_CATEGORY = "posts"
    const val UPDATE_POST = "posts/count"
    const val GET_POSTS_BY_TAG = "posts/tag"
    const val CREATE_USER = "users"
    const val USER_DATA = "users"
    const val SUGGESTED_ACCOUNTS = "users/suggested"
    const val FOLLOW = "users/follow"
    const val FOLLOWING_FOLLOWER_LIST = "users/follow"
    const val POST_GUEST_USER = "guestusers"
    const val SET_PRO_USER = "users/pro"

    const val CREATE_HOLIDAY = "holidays"
    const val GET_HOLIDAY = "holidays"
    /**
     * Because of the trailing slash, a record id appends directly: holidays/ plus id 42 gives
     * holidays/42, which resolves under the base address.
     */
    const val UPDATE_HOLIDAY = "holidays/"
    const val DELETE_HOLIDAY = "holidays/"
    const val CREATE_CHECKLIST = "checklists"
    const val GET_CHECKLIST = "checklists"
    const val UPDATE_CHECKLIST = "checklists/"
    const val DELETE_CHECKLIST = "checklists/"
    const val CREATE_NOTES = "notes"
    const val GET_NOTES = "notes"
    const val UPDATE_NOTE = "notes/"
    const val DELETE_NOTE = "notes/"
    const val CREATE_EVENTS = "events"
    const val UPLOAD_FILE = "upload"
    const val GET_EVENTS = "events"
    const val DELETE_EVENTS = "events/"
    const val UPDATE_EVENTS = "events/"
}
