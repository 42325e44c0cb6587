/*
 * Shows a list of posts in a RecyclerView and puts a native ad view at position 3. setPosts
 * replaces the whole list and redraws it. For each post row, bind fills in the title, the
 * description with HTML removed, the share counts, the image, the tag grid and the options menu.
 * Share, image and tag clicks are all sent to the one OnPostClickListener given by
 * setClickListener, and clicks made before a listener is set are dropped. The share buttons first
 * run a fade and report the share when it ends, while the options menu reports it at once.
 */
package com.bravalia.qualetec.dailyshare.ui.category

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.CalendarApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows
import com.bravalia.qualetec.dailyshare.ui.RequestParams
import com.bravalia.qualetec.holiday.HolidayAdapter
import com.panchang.malayalamcalender.R

import kotlin.math.roundToInt

class PostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stays null until setPosts is called; getItemCount treats null the same as an empty list.
     */
    private var posts: ArrayList<PostRows>? = null
    /**
     * Every callback checks this for null first, so events that arrive before setClickListener is
     * called are ignored.
     */
    private var clickListener: OnPostClickListener? = null

    fun setClickListener(clickListner: OnPostClickListener) {
        clickListener = clickListner
    }

    /**
     * Returns the list size, or 0 when the list is null or empty, so nothing is bound before data
     * arrives.
     */
    override fun getItemCount(): Int {
        posts?.let {
            if (!it.isEmpty()) {
                return it.size
            } else {
                return 0
            }
        } ?: return 0
    }

    /**
     * Only position 3 gets type 1, and onCreateViewHolder turns that into the ad holder. All other
     * positions get type 0, so a list with fewer than four posts shows no ad.
     */
    override fun getItemViewType(position: Int): Int {


            return if (position == 3) {
                1
            } else {
                0
            }

    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up at the next bind. notifyDataSetChanged redraws every row because no finer change
     * information is given.
     */
    fun setPosts(postdate: ArrayList<PostRows>) {
        this.posts = postdate


        notifyDataSetChanged()


    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders skip this block and are not bound here. Because position 3 is always the ad
        // slot, the post at index 3 of the list gets no PostViewHolder.
        if (holder is PostViewHolder) {
            // The !! only runs after setPosts, because with a null list getItemCount is 0 and no
            // row is bound.
            posts!!.let {
                if (!it.isEmpty() && it.size >= position) {
                    val rows = it.get(position)
                    Log.e("onBindViewHolder", "$position : " + rows.name)
                    holder.bind(rows, position)
                }
            }
        }

    }

    /**
     * View type 0 inflates the post layout. Any other type inflates the ad layout and wraps it in
     * HolidayAdapter's NativeAdViewHolder, together with the application instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {

            holder = PostViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_item, parent, false)
            )

        }else{
            val itemView= LayoutInflater.from(parent.context).inflate(R.layout.post_native_ad, parent, false)

            holder= HolidayAdapter.NativeAdViewHolder(
                itemView,
                CalendarApplication.getInstance()
            )
        }
         return holder

    }


    /**
     * Child views are looked up once, when the holder is created, and reused every time the holder
     * is bound to a new row.
     */
    inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnCreateContextMenuListener {

        private val titleView =  itemView.findViewById<TextView>(R.id.post_title)
        private val descView: TextView


        private val tagsRecycler = itemView.findViewById<RecyclerView>(R.id.rc_tag)
        val imageView: ImageView


        private val whatsappCountView: TextView
        private val facebookCountView: TextView
        private val optionsView: TextView

        /**
         * init runs once per holder, so each tag grid gets exactly one spacing decoration. Adding
         * it in bind would pile up another decoration on every rebind.
         */
        init {

            descView = itemView.findViewById(R.id.post_desc)

            imageView = itemView.findViewById(R.id.post_image)
            whatsappCountView = itemView.findViewById(R.id.count)
            facebookCountView = itemView.findViewById(R.id.fb_count)
            optionsView = itemView.findViewById(R.id.textViewOptions)
            val spacingDecoration: SpacingDecoration = SpacingDecoration(
                CalendarApplication.getInstance().getResources()
                    .getDimension(R.dimen.margin_10dp)
            )
            tagsRecycler.addItemDecoration(spacingDecoration)
        }

        /**
         * Logs two analytics events, then fades the tapped view. The WhatsApp path passes
         * RequestParams.tagCode (200) as the share code.
         */
        private fun onWhatsAppClick(
            holder: PostViewHolder,
            rows: PostRows?,
            position: Int,
            view: View?
        ) {
            Analytics.getInstance().logClick(0, "fa_share_post_whatsapp")
            Analytics.getInstance().logClick(0, "fa_share_daily_status")
            holder.startShareAnimation(view, rows, position, RequestParams.tagCode)
        }

        /**
         * Same flow as the WhatsApp click, but it passes RequestParams.categoryCode (100) as the
         * share code.
         */
        private fun onFacebookClick(
            holder: PostViewHolder,
            rows: PostRows?,
            position: Int,
            view: View?
        ) {
            Analytics.getInstance().logClick(0, "fa_share_post_facebook")
            Analytics.getInstance().logClick(0, "fa_share_daily_status")
            holder.startShareAnimation(view, rows, position, RequestParams.categoryCode)
        }

        /**
         * Gives the listener the holder's imageView, which is also the view that was tapped, along
         * with the row and its bind position.
         */
        private fun onImageClick(
            adapter: PostAdapter,
            holder: PostViewHolder,
            rows: PostRows?,
            position: Int,
            view: View?
        ) {
            if (clickListener != null) clickListener!!.onImageClick(
                holder.imageView,
                rows,
                position
            )
        }

        /**
         * Builds a new PopupMenu on every bind and replaces optionsView's click listener. This way
         * the menu always acts on the row and position currently shown.
         */
        private fun showOptionsMenu(rows: PostRows? , position: Int) {
            val popup = PopupMenu(
                optionsView.context,
                optionsView
            )
            optionsView.setOnClickListener { view -> onOptionsClick(popup, view) }
            popup.inflate(R.menu.options_menu)
            popup.setGravity(Gravity.END)
            // This call replaces the gravity set on the line above, so only END combined with
            // RELATIVE_LAYOUT_DIRECTION takes effect.
            popup.setGravity(Gravity.END or Gravity.RELATIVE_LAYOUT_DIRECTION)
            // The anonymous object implements both the platform listener and the AppCompat
            // listener. It returns true for the two share items, even when no listener is set, and
            // false for any other item so that item is not treated as handled.
            popup.setOnMenuItemClickListener(object : android.widget.PopupMenu.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.share -> {
                            Analytics.getInstance().logClick(0, "fa_share_menu_post_whatsapp")
                            Analytics.getInstance().logClick(0, "fa_share_daily_status")
                            // Menu shares go straight to the listener with no fade, and they use
                            // the same codes as the buttons: tagCode for WhatsApp and categoryCode
                            // for Facebook.
                            if (clickListener != null) clickListener!!.onShareSelected(
                                rows,
                                position,
                                RequestParams.tagCode
                            ) else return true
                        }
                        R.id.share_fb -> {
                            Analytics.getInstance().logClick(0, "fa_share_menu_post_facebook")
                            Analytics.getInstance().logClick(0, "fa_share_daily_status")
                            if (clickListener != null) clickListener!!.onShareSelected(
                                rows,
                                position,
                                RequestParams.categoryCode
                            ) else return true
                        }
                        else -> return false
                    }
                    return true
                }

            })
        }

        private fun onOptionsClick(popup: PopupMenu, view: View?) {
            popup.show()
        }


        /**
         * A new TagAdapter and a new layout manager are created on every bind, so the tag grid
         * never shows tags left over from a recycled row.
         */
        private fun setupTags(rows: PostRows?) {
            val adapter =
                TagAdapter(rows?.tags, object : TagAdapter.TagAdapterListener {
                    override fun onTagClick(tag: String) {
                        if (clickListener != null) clickListener!!.onTagSelected(tag)
                    }
                })
            val size: Float? = tagsRecycler.getResources()?.getDimension(R.dimen.size_48)
            // The grid's column size comes from the size_48 dimension. If resources are not
            // available the layout manager is null.
            val tagLayout: AutoFitGridLayoutManager? = if (size != null) AutoFitGridLayoutManager(
                CalendarApplication.getInstance(),
                size.toInt(), GridLayout.HORIZONTAL, false
            ) else null
            tagsRecycler.setLayoutManager(tagLayout)
            tagsRecycler.setAdapter(adapter)
        }


        /**
         * Sizes the image view to the full device width at a 1.77 ratio, then loads the image with
         * Glide. A row without an image gets an empty view instead.
         */
        private fun loadImage(rows: PostRows?) {
            val params1: ViewGroup.LayoutParams? = imageView.getLayoutParams()
            if (rows?.image != null) {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier failed load.
                imageView.setVisibility(View.VISIBLE)
                if (params1 != null) {
                    params1.width = Utils.getDeviceWidth().toInt()
                }
                if (params1 != null) {
                    // Height is the width divided by 1.77. For example, a width of 1080 gives 1080
                    // / 1.77 ≈ 610.17, which is truncated to 610.
                    params1.height = (params1.width / 1.77f).toInt()
                }
                Log.d(
                    "GLIDEIMAGE",
                    "height" + params1?.height + "width" + params1?.width
                );
                if (params1 != null) {

                    // override makes Glide decode the bitmap to the computed box instead of the
                    // image's own size.
                    Glide.with(imageView.context).asBitmap()
                        .override(params1.width, params1.height)
                        .load(rows.image)

                        .listener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide put the bitmap into imageView itself.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed load hides the image so no empty box is left. Returning
                                // false still lets Glide run its own failure handling.
                                imageView.setVisibility(View.GONE)
                                return false
                            }

                        })
                        .into(
                            imageView
                        )
                }
            } else {
                // Clearing cancels any load still running for the previous row, so it cannot
                // finish into this recycled view later.
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }


        /**
         * Fades the tapped view from full alpha to 0.2. The share is reported from onAnimationEnd,
         * so the listener hears of it only after the fade ends.
         */
        private fun startShareAnimation(view: View?, rows: PostRows?, position: Int, code: Int) {
            val alphaAnimation =
                AlphaAnimation(1f, 0.2f)

            view!!.startAnimation(alphaAnimation)
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (clickListener != null) {
                        clickListener!!.onShareSelected(rows, position, code)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        /**
         * Every listener set here captures this call's rows and position, so a recycled holder
         * never reports the row it showed before.
         */
        fun bind(rows: PostRows?, position: Int) {

            titleView.text = rows?.name

            descView.text = Utils.removeHtmlTag(rows?.description)
            // A null row or a null count sets the text to null, which shows as an empty field.
            whatsappCountView.text = rows?.count?.whatsapp
            facebookCountView.text = rows?.count?.facebook
            itemView.findViewById<ImageView>(R.id.img_whatsapp)
                .setOnClickListener { view -> onWhatsAppClick(this, rows, position, view) }
            itemView.findViewById<ImageView>(R.id.img_facebook)
                .setOnClickListener { view -> onFacebookClick(this, rows, position, view) }

            loadImage(rows)


            imageView.setOnClickListener { view ->
                onImageClick(
                    this@PostAdapter,
                    this,
                    rows,
                    position,
                    view
                )
            }

            setupTags(rows)
            showOptionsMenu(rows, position)

        }

        /**
         * Both menu entries use v.id as their item id and Menu.NONE as their order, so they can
         * only be told apart by their titles.
         */
        override fun onCreateContextMenu(
            menu: ContextMenu,
            v: View,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            menu.setHeaderTitle("Select The Action")
            menu.add(
                Menu.NONE, v.id, Menu.NONE,
                "Shar"
            ) //groupId, itemId, order, title
            menu.add(
                Menu.NONE, v.id, Menu.NONE,
                "SMS"
            ) //groupId, itemId, order, title
        }


    }

    /**
     * Adds space below every item in the tag grid. The float margin is rounded to whole pixels, so
     * 10.5f becomes 11.
     */
    class SpacingDecoration(bottomMargin: Float) : RecyclerView.ItemDecoration() {

        private val bottomMargin: Float
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = bottomMargin.roundToInt()

        }

        init {
            this.bottomMargin = bottomMargin.toFloat()
        }
    }

    /**
     * code is one of the RequestParams share codes: 200 on the WhatsApp paths and 100 on the
     * Facebook paths. position is the adapter position at the time of the last bind.
     */
    interface OnPostClickListener {
        fun onTagSelected(tag: String)
        fun onShareSelected(rows: PostRows?, position: Int, code: Int)
        fun onImageClick(imageView: View?, rows: PostRows?, position: Int)
    }
}
