/*
 * Fills one calendar day cell from a CalendarDayEntity and a date id. The day's PanchangEntity
 * supplies the day label, lunar month, nakshatra and tithi texts. The day's lists drive the
 * fasting and holiday texts, the holiday text colour, and the visibility of the checklist, event,
 * calendar-event, holiday and notes markers through ViewBindings. setCalendarDay and setDateId
 * store a value, set a dirty bit and request a rebind; executeBindings then reads both and updates
 * only the groups of views whose bits are set. The PanchangEntity is observed as local field 0, so
 * a change it reports re-runs the text bindings without a new calendar day.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravalia.qualetec.ViewBindings;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.EntityCalendarEvent;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;
import com.panchang.malayalamcalender.R;

import java.util.Date;
import java.util.List;

public class EventDetailBinding extends CalendarGridItemBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * These four ids fill slots 12 to 15 of the sixteen-slot array. Slots 0 to 11 hold views with
     * binding expressions, and the constructor clears their tags.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.parent, 12);
        VIEW_IDS.put(R.id.iv_moon, 13);
        VIEW_IDS.put(R.id.layoutEvent, 14);
        VIEW_IDS.put(R.id.ivEmoji, 15);
    }

    // 0x1 day info changed, 0x2 calendar day set, 0x4 date id set, 0x8 full rebind
    private long dirtyFlags = -1L;

    public EventDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for the PanchangEntity that
        // executeBindings registers.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[8],
                (android.view.View) bindings[11],
                (android.view.View) bindings[10],
                (android.view.View) bindings[7],
                (android.view.View) bindings[9]);

        this.tvDate.setTag(null);
        this.tvFasting.setTag(null);
        this.tvHoliday.setTag(null);
        this.tvLunarMonth.setTag(null);
        this.tvNakshatra.setTag(null);
        this.mainView.setTag(null);
        this.tvTithi.setTag(null);
        this.checkListView.setTag(null);
        this.eventView.setTag(null);
        this.calendarEventView.setTag(null);
        this.holidayView.setTag(null);
        this.notesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDateId(java.lang.Long dateId) {
        this.dateId = dateId;
        synchronized(this) {
             // Bit 0x4 falls only inside the 0xf mask. For example, a date-id change alone gives
             // 0x4 & 0xb = 0 and 0x4 & 0xa = 0, so only setHolidayTextColor runs again.
             dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setCalendarDay(CalendarDayEntity calendarDay) {
        this.calendarDay = calendarDay;
        synchronized(this) {
             // Bit 0x2 is in all three masks: 0x2 & 0xb, 0x2 & 0xa and 0x2 & 0xf are all nonzero.
             // A new calendar day therefore refreshes the texts, the colour and every marker.
             dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is also in 0xb, 0xa and 0xf, so a full invalidation runs every group of view
            // updates.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the PanchangEntity passed to updateRegistration(0, ...), which
                // is why the object can be cast here.
                return onChangeDayInfo((PanchangEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayInfo(PanchangEntity DayInfo, int fieldId) {
        // Field id 0 is the data-binding id for a change of the whole object. Changes reported for
        // any single property return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls in 0xb and 0xf but not in 0xa. A panchang change therefore
                // refreshes the four texts and the holiday colour, while the list-driven texts and
                // markers stay as they are.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarDayEntity calendarDay = this.calendarDay;
        java.lang.Long dateId = this.dateId;
        List<HolidayEntity> holidays = null;
        PanchangEntity dayInfo = null;
        int calendarMonth = 0;
        long dateIdLong = 0;
        long dayTime = 0;
        String weekName = null;
        String nakshatra = null;
        String tithi = null;
        String sunrise = null;
        List<EntityEvent> eventList = null;
        List<EntityCheckList> checkListList = null;
        List<EntityNotes> notesList = null;
        List<EntityHoliday> entityHolidays = null;
        List<EntityCalendarEvent> calendarEvents = null;
        List<FastingEntity> fastingEntities = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (calendarDay != null) {
                calendarMonth = calendarDay.getWeekDay();
                holidays = calendarDay.getHolidayList();
                dayInfo = calendarDay.getPanchang();
            }
            // Registration runs on every pass, so the observer follows the panchang of the current
            // calendar day. When there is no calendar day, dayInfo is null and the previous
            // panchang stops being observed.
            updateRegistration(0, dayInfo);
            // A null dateId becomes 0 here before it reaches setHolidayTextColor.
            dateIdLong = safeUnbox(dateId);
            // The four texts are read only when a bit that updates them is set; otherwise they
            // stay null and are not applied either.
            if ((dirtyFlags & 0xbL) != 0 && dayInfo != null) {
                weekName = dayInfo.getDisplayDay();
                nakshatra = dayInfo.getNakshatra();
                tithi = dayInfo.getTithi();
                // The value from getDisplayLunarMonth is held in sunrise and ends up in
                // tvLunarMonth.
                sunrise = dayInfo.getDisplayLunarMonth();
            }
            Date date = null;
            if (dayInfo != null) {
                date = dayInfo.getDisplayDate();
            }
            // dayTime stays 0 when there is no panchang or it has no display date, and that 0 is
            // what setHolidayTextColor receives.
            if (date != null) {
                dayTime = date.getTime();
            }
            // The lists are read only on a calendar-day change or a full rebind. These are the
            // same bits that apply them below, so they are not left null when applied.
            if ((dirtyFlags & 0xaL) != 0 && calendarDay != null) {
                eventList = calendarDay.getEvents();
                checkListList = calendarDay.getCheckLists();
                notesList = calendarDay.getNotes();
                entityHolidays = calendarDay.getEntityHolidays();
                calendarEvents = calendarDay.getCalendarEvents();
                fastingEntities = calendarDay.getFastingList();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, weekName);
            TextViewBindingAdapter.setText(this.tvLunarMonth, sunrise);
            TextViewBindingAdapter.setText(this.tvNakshatra, nakshatra);
            TextViewBindingAdapter.setText(this.tvTithi, tithi);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // calendarMonth holds getWeekDay(). It is passed together with the holiday list, the
            // display time and the date id, so a change to any of the three inputs re-runs this
            // call.
            ViewBindings.setHolidayTextColor(this.tvDate, holidays, dayTime, dateIdLong, calendarMonth);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.setFastingText(this.tvFasting, fastingEntities);
            ViewBindings.setHolidayText(this.tvHoliday, holidays);
            ViewBindings.setCheckListVisibility(this.checkListView, checkListList);
            ViewBindings.setEventsVisibility(this.eventView, eventList);
            ViewBindings.setCalendarEventVisibility(this.calendarEventView, calendarEvents);
            ViewBindings.setHolidaysVisibility(this.holidayView, entityHolidays);
            ViewBindings.setNotesVisibility(this.notesView, notesList);
        }
    }
}
