/*
 * Shows a paged list of posts for either a category or a tag, fetched through
 * CategoryPostRepository and displayed by PostAdapter. In onCreate, readIntentExtras picks the
 * source and loadPage(0) fetches the first batch. After that, the scroll listener calls loadPage
 * with the adapter's item count as the offset, and the loadingMore flag stops overlapping
 * requests. Every response is appended to the shared posts list, which is then handed to the
 * adapter. Sharing a post first raises its share counter in posts and sends an update, then shares
 * through WhatsApp or Facebook; a RESULT_OK return from the full-screen viewer sends the same
 * update for the row that was clicked.
 */
package com.bravalia.qualetec.dailyshare.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.dailyshare.data.CategoryPostRepository
import com.bravalia.qualetec.dailyshare.data.model.request.PostUpdateRequest
import com.bravalia.qualetec.dailyshare.data.model.response.Data
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows
import com.bravalia.qualetec.dailyshare.data.model.response.Posts
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.dailyshare.ui.category.PostAdapter
import com.panchang.malayalamcalender.R
import java.util.Locale

class CategoryDetailsPageActivity : AppCompatActivity() {
    /**
     * When this is non-null, loadPage takes the category path and ignores tag.
     */
    private var category: Data? = null
    private var tag: String?=null
    lateinit var adManager: AdManager
    /**
     * Set to true just before loadPage and cleared by the response and failure callbacks, so
     * scroll events cannot start a second request while one is pending.
     */
    private var loadingMore = false
    private lateinit var layoutManager: LinearLayoutManager
    private var postsRecycler: RecyclerView? = null
    private var adapter: PostAdapter? = null
    private var progressBar: ProgressBar? = null
    private var emptyView: TextView? = null
    private var titleView: TextView? = null
    private var backView: ImageView? = null
    /**
     * Assigned only in onImageClick and read by submitUpdate, so submitUpdate must not run before
     * an image has been clicked, or lateinit access throws.
     */
    private lateinit var selectedRow: PostRows
    private var selectedPosition: Int = 0

    private var updateListener: ResponseListner<PostRows>? = null
    /**
     * Holds every loaded row plus at most one blank PostRows at index 10; the adapter receives
     * this same list, so positions in adapter callbacks index into it.
     */
    private var posts: ArrayList<PostRows>? = ArrayList()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            Log.e("counts", "$visibleItemCount : $totalItemCount : $pastVisibleItems")
            // The bound is the constant 10, not totalItemCount, so once the user is past the first
            // ten positions every scroll event qualifies and only loadingMore limits requests.
            // Example: 5 children with the first visible at 5 gives 10 and triggers a load;
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and that case is
            // rejected.
            if (!loadingMore && ((visibleItemCount + pastVisibleItems) >= (10)
                        && pastVisibleItems >= 0)
            ) {
                loadingMore = true
                loadPage(totalItemCount)
            }
        }

    }

    /**
     * Converts the adapter's item count into a server offset. Example: 10 posts plus the blank row
     * give 11 items, so the offset becomes 10. An exact 10 is left unchanged because no blank row
     * exists yet. If neither category nor tag is set, no request is made and loadingMore stays
     * true.
     */
    private fun loadPage(page: Int) {
        var offsetValue = page
        // the extra row inserted after the first page is not a post
        if (offsetValue > 10) {
            offsetValue--
        }
        category?.let {
            loadCategoryPosts(offsetValue)
        } ?: run {
            tag?.let {
                loadTagPosts(offsetValue)
            }
        }
    }

    private fun loadCategoryPosts(offsetValue: Int) {
        // A missing language or guid silently skips the request, so the progress bar stays
        // visible.
        if (category?.language != null) {
            category?.let {
                it.guid?.let {
                    CategoryPostRepository.getCategoryPostRepository()?.getPosts(object : ResponseListner<Posts>() {
                        override fun onSuccess(result: Posts?) {
                            Log.e("getAllPosts_cat", "success")
                            handlePostsResponse(result)
                        }

                        override fun onFailure(error: Throwable?) {
                            Log.e("getAllPosts_cat", "failure")
                            loadingMore = false
                            hideProgress()
                            showEmptyState()
                        }
                    }, it, 10, offsetValue, category?.language, "DESC")
                }
            }
        }
    }

    private fun loadTagPosts(offsetValue: Int) {
        tag?.let {
            // The language comes from LocaleHelper's persisted value, uppercased with Locale.ROOT
            // so that the result does not depend on the device's default locale.
            CategoryPostRepository.getCategoryPostRepository()?.getPostByTag(object: ResponseListner<Posts>() {
                override fun onSuccess(result: Posts?) {
                    handlePostsResponse(result)
                }

                override fun onFailure(error: Throwable?) {
                    loadingMore = false
                    hideProgress()
                    showEmptyState()
                }
            }, 10, offsetValue, it, LocaleHelper.getPersistedData(
                this
            ).uppercase(Locale.ROOT))
        }
    }

    private fun handlePostsResponse(result: Posts?) {
        // Runs on the UI thread so that view and adapter changes happen there, whatever thread the
        // repository calls back on.
        runOnUiThread {
            if (result?.data != null) {
                result.data?.rows?.let { posts?.addAll(it) }
                hideProgress()
                posts?.let {
                    Log.e("onSusscessPostResponse", it.size.toString())
                    // an empty row follows a full first page
                    if (it.size == 10) {
                        it.add(10, PostRows())
                    }
                    Log.e("onSusscessPostResponse2", it.size.toString())
                    adapter?.setPosts(it)
                }
            } else {
                // A response without data keeps any rows already shown and only hides the spinner;
                // the empty message appears only when nothing has been loaded.
                if (posts.isNullOrEmpty()) {
                    hideProgress()
                    showEmptyState()
                } else {
                    hideProgress()
                }
            }
            loadingMore = false
        }
    }

    private fun showEmptyState() {
        if (posts == null || posts?.size == 0) {
            emptyView?.visibility = View.VISIBLE
            // The message depends on connectivity at the time of failure: an empty-post text when
            // online, a no-network text otherwise.
            emptyView!!.text = getString(if (Utils.isOnline(this)) R.string.empty_post else R.string.no_net_des)
        }
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with LocaleHelper before the activity's resources are created, so
        // strings use the persisted language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_details_page)
        setTheme(R.style.AppTheme)
        adManager = AdManager(this)
        // initViews must run before readIntentExtras, which writes into titleView, and both must
        // run before loadPage(0), which needs category or tag.
        initViews()
        readIntentExtras()
        loadPage(0)
        Utils.preventCapture(this)

    }

    override fun onDestroy() {
        // Drops the activity's reference to the pending update callback.
        updateListener = null
        Analytics.getInstance().logClick(0, "fa_daily_status_back_click")
        super.onDestroy()
    }

    private fun initViews() {
        progressBar = findViewById(R.id.progress)
        postsRecycler = findViewById(R.id.rc_post)
        emptyView = findViewById(R.id.empty)
        titleView = findViewById(R.id.tv_category_details_title)
        backView = findViewById(R.id.iv_back)
        backView?.setOnClickListener {
            finish()
        }
        // layoutManager is lateinit and read by scrollListener, so it is assigned before the
        // listener is attached.
        layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        postsRecycler?.layoutManager = layoutManager
        registerForContextMenu(postsRecycler)
        adapter = PostAdapter().apply {
            setPosts(ArrayList())
        }
        setAdapterListener()
        postsRecycler?.adapter = adapter
        postsRecycler?.addOnScrollListener(scrollListener)

    }

    private fun readIntentExtras() {
        if (intent != null) {
            // Precedence: a serialized category extra, then a tag extra, then a Data object built
            // from the plain extras screenNumber, name and language. The category == null test is
            // true on the first call, since the field starts null.
            if (intent.hasExtra(RequestParams.categoryKey) && category == null) {
                category = intent.getSerializableExtra(RequestParams.categoryKey) as Data?
                titleView?.text = category?.name
            } else if(intent.hasExtra(RequestParams.tagKey)) {
                tag = intent.getStringExtra(RequestParams.tagKey)
                titleView?.text = tag
            } else {
                val extras = intent.extras
                extras?.let {
                    category = Data()
                    category?.let { data ->
                        data.guid = extras.getString("screenNumber")
                        data.name = extras.getString("name")
                        data.language = extras.getString("language")
                        titleView?.text = data.name
                    }
                }
            }
        }
    }

    private fun setAdapterListener() {
        adapter?.setClickListener(object : PostAdapter.OnPostClickListener {
            // Records the row and position for submitUpdate, then opens the full-screen viewer
            // with a one-image list. Request code 12333 is the one onActivityResult checks.
            override fun onImageClick(view: View?, dataRows: PostRows?, position: Int) {
                Analytics.getInstance().logClick(1, "fa_daily_status_image_click")
                selectedRow = dataRows!!
                selectedPosition = position
                val list = ArrayList<String>()
                dataRows.image?.let { list.add(it) }
                val intent = Intent(applicationContext, FullScreenImageViewActivity::class.java)
                intent.putExtra("URI_LIST_DATA", list)
                intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", position)
                intent.putExtra(
                    "desc",
                    dataRows.name + "\n\n" + dataRows.description + "\n\n"
                )
                intent.putExtra("title", dataRows.guid)
                startActivityForResult(intent, 12333)
            }

            override fun onShareSelected(dataRows: PostRows?, position: Int, shareType: Int) {
                // The counter is raised in posts before the request is sent; on failure that local
                // change stays and no share happens, and only success refreshes the row and shares
                // it.
                dataRows?.let { rows ->
                    val updateRequest = buildUpdateRequestFor(position, rows, shareType)
                    updateListener = object : ResponseListner<PostRows>() {
                        override fun onSuccess(result: PostRows?) {
                            Log.d("update post", "success")
                            adapter?.notifyItemChanged(position)
                            shareRowWithImage(rows, shareType)
                        }

                        override fun onFailure(error: Throwable?) {
                            Log.d("update post", "failure")
                        }
                    }
                    CategoryPostRepository.getCategoryPostRepository()!!.updatePost(
                        updateListener, updateRequest
                    )
                }
            }

            override fun onTagSelected(tag: String) {
                Analytics.getInstance().logClick(1, "fa_daily_status_tag_click")
                // Opens a new instance for the tag. The current screen finishes only if it is
                // itself a tag list, so a category screen stays on the back stack while tag
                // screens replace one another.
                if (Utils.isOnline(this@CategoryDetailsPageActivity)) {
                    val intent = Intent(this@CategoryDetailsPageActivity, CategoryDetailsPageActivity::class.java)
                    intent.putExtra(RequestParams.tagKey, tag)
                    startActivity(intent)
                    if(!TextUtils.isEmpty(this@CategoryDetailsPageActivity.tag))
                        finish()
                } else
                    Toast.makeText(this@CategoryDetailsPageActivity, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun shareRowWithImage(rows: PostRows, shareType: Int) {
        // With an image URL, the bitmap is loaded through Glide and shared with the image; without
        // one, the text-only share runs at once.
        if (!TextUtils.isEmpty(rows.image)) {
            progressBar?.visibility = View.VISIBLE
            Glide
                .with(this)
                .asBitmap()
                .load(rows.image)
                .into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            // tagCode routes to WhatsApp and any other type to Facebook, the same
                            // split used by shareRowByType and buildUpdateRequestFor.
                            if (shareType == RequestParams.tagCode)
                                Utils.shareOnWhatsapp(
                                    this@CategoryDetailsPageActivity,
                                    rows.guid,
                                    rows.name + "\n\n" + rows.description + "\n\n",
                                    resource,
                                    0
                                )
                            else
                                Utils.shareOnFacebook(
                                    this@CategoryDetailsPageActivity,
                                    rows.name + "\n\n" + rows.description + "\n\n",
                                    resource
                                )
                            progressBar?.visibility = View.GONE
                        } catch (e: ActivityNotFoundException) {
                            progressBar?.visibility = View.GONE
                        } catch (e: Exception) {
                            progressBar?.visibility = View.GONE
                            shareRowByType(shareType, rows)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // A failed image load still shares, through the text-only path with a null
                    // bitmap.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        progressBar?.visibility = View.GONE
                        shareRowByType(shareType, rows)
                    }
                })
        } else
            shareRowByType(shareType, rows)
    }

    /**
     * Builds the same name/description text as the image path but passes no bitmap.
     */
    private fun shareRowByType(shareType: Int, rows: PostRows) {
        if (shareType == RequestParams.tagCode) {
            Utils.shareOnWhatsapp(
                this, rows.guid,
                rows.name + "\n\n" + rows.description + "\n\n",null,0
            )
        } else {
            Utils.shareOnFacebook(
                this, rows.name + "\n\n" + rows.description + "\n\n", null
            )
        }
    }

    /**
     * The counter is changed only when the row at position in posts has the same guid as the
     * clicked row. categoryCode raises the Facebook count and tagCode the WhatsApp count, both
     * kept as strings, e.g. "4" becomes "5". A null count is left as it is, and a non-numeric
     * string makes toInt throw. Whatever branch runs, the request returned is built from
     * posts[position].
     */
    private fun buildUpdateRequestFor(position: Int, rows: PostRows, shareType: Int): PostUpdateRequest {
        var count: Int
        if (posts?.get(position)?.guid.equals(rows.guid)) {
            if (shareType == RequestParams.categoryCode) {
                posts?.get(position)?.count?.facebook?.let {
                    count = it.toInt() + 1
                    posts?.get(position)?.count?.facebook = count.toString()
                }
            } else if (shareType == RequestParams.tagCode) {
                posts?.get(position)?.count?.whatsapp?.let {
                    count = it.toInt() + 1
                    posts?.get(position)?.count?.whatsapp = count.toString()
                }
            } else{
                Log.e("in","else")
            }
        } else {
            PostUpdateRequest(posts?.get(position)?.count, posts?.get(position)?.guid)
        }
        return PostUpdateRequest(posts?.get(position)?.count, posts?.get(position)?.guid)
    }

    /**
     * Sends the counter update for the last image-clicked row; unlike onShareSelected, success
     * only refreshes the row and shares nothing.
     */
    private fun submitUpdate(shareType: Int) {
        Log.e("updatePost","in")
        val updateRequest = buildUpdateRequestFor(selectedPosition, selectedRow, shareType)
        updateListener = object : ResponseListner<PostRows>() {
            override fun onSuccess(result: PostRows?) {
                Log.d("update post", "success")
                adapter?.notifyItemChanged(selectedPosition)
            }

            override fun onFailure(error: Throwable?) {
                Log.d("update post", "failure")
            }
        }
        CategoryPostRepository.getCategoryPostRepository()!!.updatePost(
            updateListener, updateRequest
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode","in")
        Log.e("requestCode",requestCode.toString())
        // Acts only on the viewer's request code with RESULT_OK. The share type is read from the
        // returned intent, defaulting to 0, and data!! requires the viewer to have returned an
        // intent.
        if (requestCode == 12333 && resultCode== RESULT_OK) {
            Log.e("requestCode","ok")
            submitUpdate(data!!.getIntExtra("shareType",0))
        }
    }

}
