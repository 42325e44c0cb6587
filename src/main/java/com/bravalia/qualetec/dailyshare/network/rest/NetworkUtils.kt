/*
 * Builds the request URLs and request bodies used by the REST layer. getURL takes an integer
 * request-type constant from NetworkConstant and joins the shared base address with the endpoint
 * path that matches it. It finds that path by testing the constants one after another in a single
 * if/else chain. getPostsRequestody packs the paging and filter arguments of a posts query into a
 * PostRequest, with no checks or defaults. Both are companion functions, so callers use them
 * without creating an instance and no state is kept between calls.
 */
package com.bravalia.qualetec.dailyshare.network.rest

import com.bravalia.qualetec.dailyshare.data.model.request.PostRequest

class NetworkUtils {


    companion object {
        /**
         * Every branch of getURL reads the host prefix through this one function, so all endpoints
         * share the same NetworkConstant.BASE_URL.
         */
        private fun getBaseURL(): String {
            return NetworkConstant.BASE_URL
        }

        /**
         * The arguments go to PostRequest by position, so their order here must match the
         * constructor's order; page and pageSize are both Int, so swapping them would still
         * compile.
         */
        fun getPostsRequestody(
            categoryId: String,
            page: Int,
            pageSize: Int,
            language: String,
            sort: String
        ): PostRequest =
            PostRequest(
                categoryId, page,
                pageSize, language, sort
            )

        /**
         * The result is base URL plus endpoint path, with nothing appended between them and no
         * query string.
         */
        fun getURL(REQ_TYPE: Int): String {

            // If the request type matches no branch, url keeps this empty starting value, so the
            // caller gets an empty string and not an exception.
            var url = ""

            // Branches are tested top to bottom and the first equal constant wins, so if two
            // request codes shared a value only the earlier branch could ever be reached.
            if (REQ_TYPE == NetworkConstant.REQ_CATEGORY) {
                url = getBaseURL() + NetworkConstant.GET_ALL_CATEGORIES
            } else if (REQ_TYPE == NetworkConstant.REQ_POSTS_BY_CATEGOZRY) {
                url = getBaseURL() + NetworkConstant.GET_POSTS_BY_CATEGORY

            } else if (REQ_TYPE == NetworkConstant.REQ_UPDATE_POST) {
                url = getBaseURL() + NetworkConstant.UPDATE_POST

            } else if (REQ_TYPE == NetworkConstant.REQ_POSTS_BY_TAG) {
                url = getBaseURL() + NetworkConstant.GET_POSTS_BY_TAG

            } else if (REQ_TYPE == NetworkConstant.REQ_CREATE_USER) {
                url = getBaseURL() + NetworkConstant.CREATE_USER

            } else if (REQ_TYPE == NetworkConstant.REQ_GET_USER_DATA) {
                url = getBaseURL() + NetworkConstant.USER_DATA

            } else if (REQ_TYPE == NetworkConstant.REQ_GET_SUGGESTED_ACCOUNTS) {
                url = getBaseURL() + NetworkConstant.SUGGESTED_ACCOUNTS

            } else if (REQ_TYPE == NetworkConstant.REQ_USER_FOLLOW) {
                url = getBaseURL() + NetworkConstant.FOLLOW


            } else if (REQ_TYPE == NetworkConstant.REQ_USER_FOLLOWINGS_FOLLOWERS) {
                url = getBaseURL() + NetworkConstant.FOLLOWING_FOLLOWER_LIST

            }
//            CALENDER URL GENERATION
            else if (REQ_TYPE == NetworkConstant.REQ_CREATE_HOLIDAY) {
                url = getBaseURL() + NetworkConstant.CREATE_HOLIDAY

            } else if (REQ_TYPE == NetworkConstant.REQ_GET_HOLIDAY) {
                url = getBaseURL() + NetworkConstant.GET_HOLIDAY

            } else if (REQ_TYPE == NetworkConstant.REQ_UPDATE_HOLIDAY) {
                url = getBaseURL() + NetworkConstant.UPDATE_HOLIDAY

            } else if (REQ_TYPE == NetworkConstant.REQ_DELETE_HOLIDAY) {
                url = getBaseURL() + NetworkConstant.DELETE_HOLIDAY

            } else if (REQ_TYPE == NetworkConstant.REQ_CREATE_CHECKLIST) {
                url = getBaseURL() + NetworkConstant.CREATE_CHECKLIST

            } else if (REQ_TYPE == NetworkConstant.REQ_GET_CHECKLIST) {
                url = getBaseURL() + NetworkConstant.GET_CHECKLIST

            } else if (REQ_TYPE == NetworkConstant.REQ_UPDATE_CHECKLIST) {
                url = getBaseURL() + NetworkConstant.UPDATE_CHECKLIST

            } else if (REQ_TYPE == NetworkConstant.REQ_DELETE_CHECKLIST) {
                url = getBaseURL() + NetworkConstant.DELETE_CHECKLIST

            } else if (REQ_TYPE == NetworkConstant.REQ_CREATE_NOTES) {
                url = getBaseURL() + NetworkConstant.CREATE_NOTES

            } else if (REQ_TYPE == NetworkConstant.REQ_GET_NOTES) {
                url = getBaseURL() + NetworkConstant.GET_NOTES

            } else if (REQ_TYPE == NetworkConstant.REQ_UPDATE_NOTES) {
                url = getBaseURL() + NetworkConstant.UPDATE_NOTE

            } else if (REQ_TYPE == NetworkConstant.REQ_DELETE_NOTES) {
                url = getBaseURL() + NetworkConstant.DELETE_NOTE
            } else if (REQ_TYPE == NetworkConstant.REQ_CREATE_EVENTS) {
                url = getBaseURL() + NetworkConstant.CREATE_EVENTS
            } else if (REQ_TYPE == NetworkConstant.REQ_UPLOAD_FILE) {
                url = getBaseURL() + NetworkConstant.UPLOAD_FILE
            } else if (REQ_TYPE == NetworkConstant.REQ_GET_EVENTS) {
                url = getBaseURL() + NetworkConstant.GET_EVENTS
            } else if (REQ_TYPE == NetworkConstant.REQ_DELETE_EVENTS) {
                url = getBaseURL() + NetworkConstant.DELETE_EVENTS
            } else if (REQ_TYPE == NetworkConstant.REQ_UPDATE_EVENTS) {
                url = getBaseURL() + NetworkConstant.UPDATE_EVENTS
            } else if (REQ_TYPE == NetworkConstant.REQ_GUEST_USER) {
                // The last two branches handle guest and pro users; a new request type has to be
                // added as its own branch, or it falls through to the empty result.
                url = getBaseURL() + NetworkConstant.POST_GUEST_USER
            } else if (REQ_TYPE == NetworkConstant.REQ_PRO_USER) {
                url = getBaseURL() + NetworkConstant.SET_PRO_USER
            }


            return url

        }


    }


}
