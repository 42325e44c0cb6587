/*
 * Finds the holiday screen's parts by id under the given root. The header and tabs get their own
 * bindings, and the four holiday groups and the fasting part get small holder classes. The root,
 * the clickable ids and the two child bindings then go to init in ClickHandlerBinding. setHandler
 * only forwards the handler to handlerChanged.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * activity_holiday: the month header, the holiday/fasting tabs, the four holiday groups
 * (holiday_group) and the fasting list, found by id. The arrows, tabs, close and share send their
 * clicks to the handler.
 */
public class ActivityHolidayBinding extends ClickHandlerBinding {

    /** One included holiday_group: its title, list and "no holiday" text. */
    public static class HolidayGroup {
        @NonNull
        public final TextView tvTitle;
        @NonNull
        public final RecyclerView rvHoliday;
        @NonNull
        public final TextView tvNoHoliday;

        HolidayGroup(View root) {
            // Looked up inside the group's own root, so the same three ids repeat in all four
            // groups without clashing.
            tvTitle = root.findViewById(R.id.tv_title);
            rvHoliday = root.findViewById(R.id.rv_holiday);
            tvNoHoliday = root.findViewById(R.id.tv_no_holiday);
        }
    }

    /** The fasting part: its list. */
    public static class FastingGroup {
        @NonNull
        public final RecyclerView rvFasting;

        FastingGroup(View root) {
            rvFasting = root.findViewById(R.id.rv_fasting);
        }
    }

    /**
     * Ids handed to init as the views whose clicks go to the handler.
     */
    private static final int[] CLICKABLE = {R.id.iv_prev, R.id.iv_next, R.id.iv_close, R.id.iv_share,
            R.id.tv_fasting, R.id.tv_holiday};

    @NonNull
    public final MuhuratHeaderBinding header;
    @NonNull
    public final CalendarPageTabLayoutBinding tabs;
    @NonNull
    public final LinearLayout lyHoliday;
    @NonNull
    public final HolidayGroup government, hindu, christian, islamic;
    @NonNull
    public final FastingGroup fasting;

    public ActivityHolidayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        header = new MuhuratHeaderBinding(bindingComponent, root.findViewById(R.id.header));
        tabs = new CalendarPageTabLayoutBinding(bindingComponent, root.findViewById(R.id.tabs));
        lyHoliday = root.findViewById(R.id.ly_holiday);
        // Each group is found by its own id under the screen root, and findViewById returns the
        // first match, so these four ids must be distinct.
        government = new HolidayGroup(root.findViewById(R.id.government));
        hindu = new HolidayGroup(root.findViewById(R.id.hindu));
        christian = new HolidayGroup(root.findViewById(R.id.christian));
        islamic = new HolidayGroup(root.findViewById(R.id.islamic));
        fasting = new FastingGroup(root.findViewById(R.id.fasting));
        // init gets the header and tabs bindings already stored in the fields above.
        init(root, CLICKABLE, header, tabs);
    }

    public void setHandler(@Nullable OnViewClickListener handler) {
        // The handler is not stored in this class; handlerChanged receives it as given, null
        // included.
        handlerChanged(handler);
    }
}
