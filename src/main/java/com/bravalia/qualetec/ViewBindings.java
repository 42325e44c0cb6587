/*
 * Static view helpers that show or hide views depending on whether a list of entities is empty.
 * They also set text, colors, images, errors and strike-through from entity data. Most helpers
 * reset the view first by clearing visibility, text, background or drawable, so a reused view does
 * not keep state from an earlier item.
 */
package com.bravalia.qualetec;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.bravalia.qualetec.database.entities.EntityCalendarEvent;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityCheckListItem;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.ui.checklist.CheckListEntityAdapter;
import com.bravalia.qualetec.ui.events.MediaFile;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ViewBindings {
    /**
     * The list must not be null. The view is GONE for an empty list and VISIBLE otherwise, and the
     * other visibility helpers below follow the same rule.
     */
    public static void setCheckListVisibility(View view,List<EntityCheckList> checkLists) {
        view.setVisibility(View.GONE);
        if(!checkLists.isEmpty()){
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the visibility helpers it accepts null, which, like an empty list, leaves the
     * RecyclerView without an adapter.
     */
    public static void setCheckListItems(RecyclerView view,List<EntityCheckListItem> checkListItems) {
        view.setAdapter(null);
        if(checkListItems != null && !checkListItems.isEmpty()){
            view.setAdapter(new CheckListEntityAdapter(view.getContext(),checkListItems));
        }
    }

    /**
     * The base color is red when maskId is 0 and black otherwise. Any government holiday then
     * forces red, so maskId 5 with one government entry gives red.
     */
    public static void setHolidayTextColor(TextView view, List<HolidayEntity> holidayEntities,long startDate, long endDate,int maskId) {
        view.setBackground(null);
        if(maskId == 0){

            view.setTextColor(Color.RED);
        }else {
            view.setTextColor(Color.BLACK);
        }

        if(!holidayEntities.isEmpty()){
            for(HolidayEntity entity : holidayEntities){
                // Boolean.TRUE.equals treats a null flag as not government.
                Boolean gundays = entity.isGoverment();
                if(Boolean.TRUE.equals(gundays)){
                    view.setTextColor(Color.RED);
                    break;
                }

            }
        }
    }

    public static void setEventsVisibility(View view,List<EntityEvent> events) {
        view.setVisibility(View.GONE);
        if(!events.isEmpty()){
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first entry's title. The view stays INVISIBLE, keeping its space, when the list is
     * empty or that entry's icon is -1.
     */
    public static void setFastingText(TextView view, List<FastingEntity> fastingEntities) {
        view.setText(null);
        view.setVisibility(View.INVISIBLE);
        if(!fastingEntities.isEmpty()){

            FastingEntity entity = fastingEntities.get(0);
            view.setText(entity.getTitle());
            view.setVisibility(entity.getIcon() != -1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setCalendarEventVisibility(View view,List<EntityCalendarEvent> calendarEvents) {
        view.setVisibility(View.GONE);
        if(!calendarEvents.isEmpty()){
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setHolidaysVisibility(View view,List<EntityHoliday> holidays) {
        view.setVisibility(View.GONE);
        if(!holidays.isEmpty()){
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility ends up depending only on the first holiday's icon. The text color is set even
     * when the view stays INVISIBLE, with one color for government holidays and another for the
     * rest.
     */
    public static void setHolidayText(TextView view, List<HolidayEntity> holidays) {
        view.setText(null);
        view.setVisibility(View.INVISIBLE);
        if(!holidays.isEmpty()){
            view.setVisibility(View.VISIBLE);
            HolidayEntity holiday = holidays.get(0);
            view.setText(holiday.getTitle());
            view.setVisibility(holiday.getIcon() != -1 ? View.VISIBLE : View.INVISIBLE);
            view.setTextColor(Color.parseColor(holiday.isGoverment() ? "#ff0000" : "#2685d3"));
        }
    }


    /**
     * Type 1 loads the URI through Glide, and types 0 and 2 use fixed drawables. Any other type
     * leaves the view empty because the drawable was cleared first, and null arguments make the
     * method do nothing.
     */
    public static void setMediaIcon(AppCompatImageView imageView, MediaFile mediaFile) {
        if(imageView != null && mediaFile != null){
            imageView.setImageDrawable(null);

            switch (mediaFile.getMediaType()){
                case 1 :
                    Glide.with(imageView).load(mediaFile.getUri()).into(imageView);
                    break;

                case 0:
                    int videoIcon = R.drawable.ic_description_white;
                    imageView.setImageResource(videoIcon);
                    break;
                case 2:
                    videoIcon = R.drawable.ic_audio;
                    imageView.setImageResource(videoIcon);
                    break;
            }
        }
    }


    public static void setNotesVisibility(View view,List<EntityNotes> notes) {
        view.setVisibility(View.GONE);
        if(!notes.isEmpty()){
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Copies the LiveData's current value once, and a null value clears the error.
     */
    public static void setError(TextInputLayout textInputLayout, MutableLiveData<String> liveData) {
        if(textInputLayout != null && liveData != null){
            textInputLayout.setError(liveData.getValue());
        }
    }
    /**
     * res must be a valid drawable resource ID, and the old drawable is cleared first.
     */
    public static void setImageRes(AppCompatImageView imageView,int res) {

        imageView.setImageDrawable(null);
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), res));
    }

    /**
     * isDone is unboxed, so it must not be null. Only the strike-through bit changes, and all
     * other paint flags are kept.
     */
    public static void setStrikeThrough(TextView textView, Boolean isDone) {
        textView.setPaintFlags(isDone ? textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }
}
