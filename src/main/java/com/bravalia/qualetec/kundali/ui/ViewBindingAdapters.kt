/*
 * Static helpers write numbers, booleans, Profile dates and times, and image URLs into views.
 * @JvmStatic exposes them as static methods to Java and to generated binding code. Every helper
 * except bindProgress returns without touching the view when its value is null, or, for the URL,
 * null or empty.
 */
package com.bravalia.qualetec.kundali.ui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.panchang.malayalamcalender.R

class ViewBindingAdapters {
    companion object ViewBindingHelper {

        @JvmStatic
        fun bindDecimal(view: TextView, value: Double?) {
            value?.let {
                view.text = it.toString()
            }
        }

        @JvmStatic
        fun bindInteger(view: TextView, value: Int?) {
            value?.let {
                view.text = it.toString()
            }
        }

        /**
         * There is no zero padding: day 5, month 3, year 2020 gives "5/3/2020".
         */
        @JvmStatic
        fun bindDate(view: TextView, value: Profile?) {
            value?.let {
                view.text = "${it.day}/${it.month}/${it.year}"
            }
        }

        /**
         * In the same way, hour 9 and min 5 give "9:5", not "09:05".
         */
        @JvmStatic
        fun bindTime(view: TextView, value: Profile?) {
            value?.let {
                view.text = "${it.hour}:${it.min}"
            }
        }

        @JvmStatic
        fun bindImageUrl(view: ImageView, url: String?) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(view.context)
                    .load(url)
                    .into(view)
            }
        }

        @JvmStatic
        fun bindYesNo(view: TextView, value: Boolean?) {
            value?.let {
                view.text = if (it) view.context.resources.getString(R.string.lbl_yes) else view.context.resources.getString(R.string.lbl_no)
            }
        }

        @JvmStatic
        fun bindCheckIcon(view: ImageView, value: Boolean?) {
            value?.let {
                // True shows the tick drawable and false shows the close drawable.
                val resId = if (it) R.drawable.ic_tick_mark else R.drawable.com_facebook_close
                val drawable = view.context.resources.getDrawable(resId)
                view.setImageDrawable(drawable)
            }
        }

        /**
         * toInt truncates toward zero, so 72.9 sets the progress to 72.
         */
        @JvmStatic
        fun bindProgress(view: ProgressBar, value: Double) {
            view.progress = value.toInt()
        }
    }
}
