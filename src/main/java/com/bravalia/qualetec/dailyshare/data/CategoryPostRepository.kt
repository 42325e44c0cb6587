/*
 * Supplies categories and posts to callers through ResponseListner callbacks, reading a local
 * database first and falling back to the network when nothing is stored. The top-level
 * mNetworkManager and dataManager are shared state that only getCategoryPostRepository creates, so
 * every network call here does nothing unless that factory has run first. Cache lookups run on the
 * disk executor, and an empty result starts the server fetch from that same thread. Successful
 * server responses go to the caller first and are then written back on the disk executor, so a
 * later call with the same key is answered locally. getPostByTag and updatePost always go straight
 * to the network.
 */
package com.bravalia.qualetec.dailyshare.data

import android.util.Log
import com.CalendarApplication
import com.bravalia.qualetec.dailyshare.data.Dao.PostDatabase
import com.bravalia.qualetec.dailyshare.data.Dao.StatusCategoryDatabase
import com.bravalia.qualetec.dailyshare.data.model.request.PostByTagRequest
import com.bravalia.qualetec.dailyshare.data.model.request.PostUpdateRequest
import com.bravalia.qualetec.dailyshare.data.model.response.Categories
import com.bravalia.qualetec.dailyshare.data.model.response.Data
import com.bravalia.qualetec.dailyshare.data.model.response.PostData
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows
import com.bravalia.qualetec.dailyshare.data.model.response.Posts
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.NetworkUtils
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.j.horoscope.AppExecutors
import java.util.Locale

/**
 * Shared by every repository method; while it is null, each network method returns without ever
 * calling its listener.
 */
var mNetworkManager: NetworkManager? = null
var dataManager: CategoryPostRepository? = null

class CategoryPostRepository {
    companion object {
        fun getCategoryPostRepository(): CategoryPostRepository? {
            // Both globals are created together on the first call, and later calls return the same
            // instance.
            if (mNetworkManager == null && dataManager == null) {
                mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
                dataManager = CategoryPostRepository()
            }
            return dataManager
        }
    }

    /**
     * Fallback for getCategories. A null response or null data is reported as onFailure(null). The
     * language is uppercased with Locale.ROOT, so "en" becomes "EN", the same key the cache lookup
     * uses.
     */
    private fun getCategoriesFromServer(listner: ResponseListner<Categories>, language: String) {
        Log.e("getCategoriesFromServer", language)
        if (mNetworkManager != null) {
            mNetworkManager!!.getCategories(object : ResponseListner<Categories>() {
                override fun onSuccess(response: Categories?) {
                    if (response != null && response.data != null) {
                        Log.e("responseListnerCategory", response.data.toString())
                        // The caller is notified before the insert below is queued, so the
                        // listener can run before the categories are stored.
                        listner.onSuccess(response)
                        // Cache the fetched categories locally
                        AppExecutors.getInstance().diskIO.execute {
                            StatusCategoryDatabase.getInstance(CalendarApplication.getInstance())
                                .getStatusCategaryDao().insertCategoryStatuses(response.data!!)
                        }
                    } else listner.onFailure(null)
                }

                override fun onFailure(error: Throwable?) {
                    listner.onFailure(error)
                    Log.d("API", "error" + error?.localizedMessage)
                }
            }, language.uppercase(Locale.ROOT))
        }
    }

    /**
     * The lookup runs on the disk executor, so responseListner is called on that thread rather
     * than on the caller's thread, whether the result comes from the cache or the server.
     */
    fun getCategories(responseListner: ResponseListner<Categories>, language: String) {
        Log.e("getCategories", language)
        // Serve cached categories when present, otherwise fetch them from the server
        AppExecutors.getInstance().diskIO.execute {
            val statusCategaryDao =
                StatusCategoryDatabase.getInstance(CalendarApplication.getInstance())?.getStatusCategaryDao()
            val list: List<Data?>? =
                statusCategaryDao?.getCategoryStatuses(language.uppercase(Locale.ROOT))
            // Any non-empty stored list is returned without a network call. An empty list falls
            // through to getCategoriesFromServer with the original, un-uppercased language, which
            // that method uppercases itself.
            if (list!!.size > 0) {
                val categories = Categories()
                categories.data = list as ArrayList<Data>
                Log.e("responseListnerCategory", categories.data.toString())
                responseListner.onSuccess(categories)
            } else getCategoriesFromServer(responseListner, language)
        }

    }

    /**
     * Network only: nothing is read from or written to the cache. For example, pageSize 20 and
     * page 2 are sent as the strings "20" and "2". A null response or null data becomes
     * onFailure(null).
     */
    fun getPostByTag(
        responseListner: ResponseListner<Posts>,
        pageSize: Int,
        page: Int,
        tag: String,
        language: String
    ) {
        Log.e("responseListnerPost", "$pageSize : $page : $tag : $language")
        if (mNetworkManager != null) {
            mNetworkManager!!.getPostByTag(object : ResponseListner<Posts>() {
                override fun onSuccess(response: Posts?) {
                    if (response != null && response.data != null) {
                        Log.e("responseListnerPost", response.data.toString())
                        responseListner.onSuccess(response)
                    } else responseListner.onFailure(null)
                }

                override fun onFailure(error: Throwable?) {
                    responseListner.onFailure(error)
                    Log.d("API", "error" + error?.localizedMessage)
                }
            }, PostByTagRequest(pageSize.toString(), page.toString(), language, tag))
        }
    }


    /**
     * The cache is keyed only by categoryId, page and pageSize. language and sort are used only on
     * the server fallback, so stored rows are returned whatever language or sort is requested.
     */
    fun getPosts(
        responseListner: ResponseListner<Posts>,
        categoryId: String,
        pageSize: Int,
        page: Int,
        language: String?,
        sort: String
    ) {
        Log.e("getPosts", categoryId)
        // Serve cached posts when present, otherwise fetch them from the server
        AppExecutors.getInstance().diskIO.execute {
            val list: List<PostRows?>? = PostDatabase.getInstance(CalendarApplication.getInstance())
                ?.getPostDao()?.getPostRows(categoryId, page, pageSize)
            if (list!!.size > 0) {
                // The stored rows are wrapped in PostData inside Posts, so the caller gets the
                // same shape as a server response.
                val data = PostData()
                data.rows = list as ArrayList<PostRows>
                val posts = Posts()
                posts.data = data
                Log.e("getPosts", "onSuccess : $data")
                responseListner.onSuccess(posts)
            } else getPostsFromServer(
                responseListner,
                categoryId,
                pageSize,
                page,
                language,
                sort
            )

        }
    }

    /**
     * The method returns without calling the listener in three cases: language is null,
     * NetworkUtils.getPostsRequestody returns null, or no network manager exists. Because it is
     * public, callers can use it to skip the cache.
     */
    fun getPostsFromServer(
        responseListner: ResponseListner<Posts>,
        categoryId: String,
        pageSize: Int,
        page: Int,
        language: String?,
        sort: String
    ) {
        Log.e("getPostsFromServer", categoryId)
        if (language != null) {
            val postsRequestody =
                NetworkUtils.getPostsRequestody(categoryId, page, pageSize, language, sort)
            if (postsRequestody != null) {
                if (mNetworkManager != null) {
                    mNetworkManager!!.getPosts(object : ResponseListner<Posts>() {
                        override fun onSuccess(response: Posts?) {
                            if (response != null && response.data != null) {
                                Log.e("getPosts", "onSuccess : $response")
                                responseListner.onSuccess(response)
                                // Cache the fetched posts locally
                                AppExecutors.getInstance().diskIO.execute {
                                    // The rows are stored so that a later getPosts call with the
                                    // same category, page and page size can be served from the
                                    // database.
                                    PostDatabase.getInstance(CalendarApplication.getInstance()).getPostDao()
                                        .insertPostRows(response.data!!.rows)
                                }

                            } else {
                                Log.e("getPosts", "onSuccess : no response")
                                responseListner.onFailure(null)
                            }
                        }

                        override fun onFailure(error: Throwable?) {
                            responseListner.onFailure(error)
                            Log.d("getPosts", "error" + error?.localizedMessage)
                        }
                    }, postsRequestody)
                }
            }
        }

    }

    /**
     * Network only, and the result is not cached. listner may be null, and then the outcome is
     * dropped.
     */
    fun updatePost(listner: ResponseListner<PostRows>?, postRows: PostUpdateRequest) {
        if (mNetworkManager != null) {
            mNetworkManager!!.updatePost(object : ResponseListner<PostRows>() {
                override fun onSuccess(response: PostRows?) {
                    // The elvis branch turns a null response into onFailure(null), so a non-null
                    // listener always receives exactly one callback.
                    response?.let { listner?.onSuccess(it) } ?: listner?.onFailure(null)
                }

                override fun onFailure(error: Throwable?) {
                    listner?.onFailure(error)
                    Log.d("API", "error" + error?.localizedMessage)
                }
            }, postRows)
        }
    }
}
