/*
 * Shows category Data items with number badges on chosen positions, picked by a cycle value that
 * advances each time setItems runs. The cycle is stored in shared preferences and copied into the
 * static notificationCount, which every holder reads while binding and when clicked. bind sets the
 * badge for the current cycle and attaches a click handler that reports whether the tapped
 * position had a badge in this cycle, then hides that badge. setItems and setListener store
 * references without notifying the RecyclerView.
 */
package com.bravalia.qualetec.dailyshare.ui.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bravalia.qualetec.dailyshare.data.model.response.Data;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class NotificationCategoryAdapter extends RecyclerView.Adapter<NotificationCategoryAdapter.NotificationViewHolder> {
   /**
    * Static, so all adapter instances and holders share the value set by the latest setItems.
    */
   static int notificationCount;
    static Boolean selected;
    private ArrayList<Data> items;
    private OnNotificationClickListener listener;

    // Advances the stored counter and returns the current badge cycle (1 to 3, or 0 for an unexpected stored value).
    private static int updateNotificationCount() {


        // Stored 0 saves 1 and returns 1; 1 saves 2 and returns 2; 2 saves 3 and returns 3; 3
        // saves 0 and returns 1. From a fresh start the calls return 1, 2, 3, 1, 1, 2. Any other
        // stored value is left as is and returns 0, where bind runs no badge branch and badges
        // keep their old visibility.
        notificationCount = CalendarApplication.getInstance().getSharedPreferences("notificationCount", Context.MODE_PRIVATE).getInt("count", 0);
        if (notificationCount != 0) {
            if (notificationCount == 1 || notificationCount == 2) {
                CalendarApplication.getInstance().getSharedPreferences("notificationCount", Context.MODE_PRIVATE).edit().putInt("count", notificationCount + 1).apply();
                return notificationCount + 1;
            } else if (notificationCount == 3) {
                CalendarApplication.getInstance().getSharedPreferences("notificationCount", Context.MODE_PRIVATE).edit().putInt("count", 0).apply();
               notificationCount = 1;
               return notificationCount;
            }
        } else {

            CalendarApplication.getInstance().getSharedPreferences("notificationCount", Context.MODE_PRIVATE).edit().putInt("count", notificationCount + 1).apply();
            notificationCount = CalendarApplication.getInstance().getSharedPreferences("notificationCount", Context.MODE_PRIVATE).getInt("count", 0);

            notificationCount = 1;
            return notificationCount;
        }
        return 0;
    }

    public NotificationCategoryAdapter() {



    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        if (items != null && items.size() >= position) {
            Data item = items.get(position);
            // The holder is passed so its click handler can hide this holder's badge.
            holder.bind(item, position, holder);
            holder.setListener(listener);

        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_v2, parent, false);
        return new NotificationViewHolder(view);

    }


    /**
     * Advances the cycle on every call, even when the same list is set again.
     */
    public void setItems(ArrayList<Data> items) {
        this.items = items;
        notificationCount = updateNotificationCount();
    }

    public void setListener(OnNotificationClickListener listener) {
        this.listener = listener;


    }

    /**
     * Badges depend only on the static cycle and the bound position, not on the item.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView nameView;
        TextView badgeView;
        Data item;
        private OnNotificationClickListener listener;


        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            final int radius = itemView.getResources().getDimensionPixelSize(R.dimen.category_image_radius);
            image = itemView.findViewById(R.id.img_category);
            nameView = itemView.findViewById(R.id.txt_category);
            badgeView = itemView.findViewById(R.id.tv_notification);

        }

        /**
         * True exactly at badge positions: cycle 1 marks 0 and 2, cycle 2 marks 1 and 3, cycle 3
         * marks 0 and 3. For example, cycle 2 at position 3 gives true and at position 0 false. &&
         * binds tighter than ||, which gives this grouping.
         */
        private void onImageClick(int position, NotificationViewHolder holder, View view) {

            if ((notificationCount == 1) && (position == 0 || position == 2) || (notificationCount == 2) && (position == 1 || position == 3) || (notificationCount == 3) && (position == 0 || position == 3)) {
                selected = true;
            } else {
                selected = false;
            }
            listener.onItemClick(view, item, selected);
            // Only this view is hidden; the next bind of the position in the same cycle shows it
            // again.
            holder.badgeView.setVisibility(View.GONE);

        }

        public void bind(Data item, int position, NotificationViewHolder holder) {
            if (item != null) {
                this.item = item;
                if (item.getImage() != null) {
                    Glide.with(CalendarApplication.getInstance()).load(item.getImage()).fitCenter().into(image).clearOnDetach();
                } else {
                    // Clearing cancels any load still pending for this view from an earlier bind.
                    Glide.with(CalendarApplication.getInstance()).clear(image);
                }
                if (!TextUtils.isEmpty(item.getName()))
                    nameView.setText(item.getName());
                // Badge numbers: cycle 1 shows 2 at position 0 and 4 at position 2; cycle 2 shows
                // 4 at position 1 and 2 at position 3. Other positions hide the badge.
                if (notificationCount == 1) {
                    if (position == 0) {int newNotificationCount = notificationCount + 1;
                        badgeView.setVisibility(View.VISIBLE);
                        badgeView.setText(String.valueOf(newNotificationCount));
                    } else if (position == 2) {
                        badgeView.setVisibility(View.VISIBLE);
                        int test = notificationCount + 3;
                        badgeView.setText(String.valueOf(test));
                    } else badgeView.setVisibility(View.GONE);
                }

                if (notificationCount == 2) {

                    if (position == 1) {
                        badgeView.setVisibility(View.VISIBLE);
                        int test = notificationCount + 2;
                        badgeView.setText(String.valueOf(test));
                    } else if (position == 3) {
                        badgeView.setVisibility(View.VISIBLE);
                        int test = notificationCount;
                        badgeView.setText(String.valueOf(test));
                    } else badgeView.setVisibility(View.GONE);
                }


                // Cycle 3 shows 3 at position 0; at most one of the three cycle checks matches,
                // since binding does not change notificationCount.
                if (notificationCount == 3) {

                    if (position == 0) {
                        int test = notificationCount;
                        badgeView.setVisibility(View.VISIBLE);
                        badgeView.setText(String.valueOf(test));
                    } else if (position == 3) {
                        badgeView.setVisibility(View.VISIBLE);
                        // Shows 2 while the shared count stays at 3 for later binds and clicks.
                        int test = notificationCount - 1;
                        badgeView.setText(String.valueOf(test));
                    } else badgeView.setVisibility(View.GONE);
                }

                // Captures this bind's position, so the click uses it even if the item has moved
                // since.
                image.setOnClickListener(view -> onImageClick(position, holder, view));
            }
        }

        public void setListener(OnNotificationClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * isActive carries the value computed in onImageClick.
     */
    public interface OnNotificationClickListener {
        void onItemClick(View view, Data item, Boolean isActive);
    }


}
