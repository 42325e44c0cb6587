/*
 * Shows one calendar day in a dialog-style fragment. The day record arrives as Gson JSON in the
 * arguments, and onCreate turns it into calendarBean plus a Calendar set to that date.
 * onCreateView then loads the month's emoji marks through CalendarViewModel2, and onViewCreated
 * picks the visible picker button and fills in panchang text, fasting and holiday markers, and a
 * list of notes, checklists and events. Emoji choices are written through the view model, the
 * DataChangeListener is told, and the fragment pops the back stack. The details, day-box and
 * backdrop clicks share one clickLocked flag, so a tap on any of them blocks all three for a
 * second.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.EntityCalendarEvent;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.network.model.CommonEntity;
import com.bravalia.qualetec.panchang.PanchangFragment;
import com.bravalia.qualetec.databinding.CustomLayoutBinding;
import com.bravalia.qualetec.databinding.RemoveEmojiLayoutBinding;
import com.bravalia.qualetec.databinding.EmojiLayoutBinding;
import com.bravalia.qualetec.databinding.ItemEntityGridPopupBinding;
import com.bravalia.qualetec.ui.checklist.ChecklistFragment;
import com.bravalia.qualetec.ui.events.EventsFragment;
import com.bravalia.qualetec.ui.holiday.HolidayFragment;
import com.bravalia.qualetec.ui.notes.NotesFragment;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDayZoomFragment extends DialogFragment implements EmojiCallback, View.OnClickListener, EmojiAdapter.EmojiClickListener {

  @Override
  public int getTheme() {
    return R.style.dialog_animation_fade;
  }


  private EventAdapter eventAdapter;
  /**
   * Drawable ids indexed by emoji number: showEmojiDialog reads a stored EmojiBean.getEmoji()
   * value back as an index into this list, so the add order in onCreateView must stay fixed.
   */
  ArrayList<Integer> emojiIconIds = new ArrayList<>();
  private CustomLayoutBinding binding;
  private CalendarDayEntity calendarBean;
  private Calendar calendar;

  private Context context;

  /**
   * month and year stay -1 when the arguments lack them; dayPosition defaults to 0 and is only
   * written into saved EmojiBeans.
   */
  private int month, year, dayPosition;

  /**
   * Emoji marks for the calendar's month and year, loaded in onCreateView and reloaded in
   * onEmojisLoaded.
   */
  private ArrayList<EmojiBean> emojiBeans =
      new ArrayList<>();

  /**
   * Holds whichever AlertDialog, remove or grid, was shown last; every dismiss call acts on this
   * one.
   */
  private AlertDialog dialog;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Kept for resource and view building; the marker methods return early while it is null.
    this.context = context;
  }

  // Ignores repeated taps for one second after a click
  private boolean clickLocked = false;

  /**
   * Created in onCreateView only when an activity is attached; most later steps use it without a
   * null check.
   */
  private CalendarViewModel2 viewModel;

  /**
   * Notified by onEmojiSelected and onEmojisLoaded when it is set.
   */
  public interface DataChangeListener {

    void onDataChanged();
  }

  private DataChangeListener listener;

  /**
   * The system recreates fragments through this constructor, which leaves listener null; both
   * emoji paths check for that.
   */
  public CalendarDayZoomFragment() {
  }

  /**
   * Used by newInstance; the listener travels by field, not through the arguments Bundle, so it
   * does not survive recreation.
   */
  CalendarDayZoomFragment(DataChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // Each shortcut button replaces the screen with its matching list screen; the cast needs
    // HomeActivity as host or it throws ClassCastException.
    switch (v.getId()) {
      case R.id.btnHoliday:
        ((HomeActivity) requireActivity()).replaceFragment(new HolidayFragment(), "REPLACE_MODE");
        break;
      case R.id.btnEvents:
        ((HomeActivity) requireActivity()).replaceFragment(new EventsFragment(), "REPLACE_MODE");
        break;
      case R.id.btnNotes:
        ((HomeActivity) requireActivity()).replaceFragment(new NotesFragment(), "REPLACE_MODE");
        break;
      case R.id.btnCheckList:
        ((HomeActivity) requireActivity()).replaceFragment(new ChecklistFragment(), "REPLACE_MODE");
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A failure while reading the arguments skips initCalendar, leaving calendar null, and the
    // exception is swallowed.
    try {
      readArguments();
      initCalendar();
    } catch (Exception e) {
      // Do Nothing
    }
  }

  @Nullable @Override
  public View onCreateView(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The root holds customLayout as the backdrop and contentBinding for the day card.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_zoom, container, false);
    if (getActivity() != null)
      viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(CalendarViewModel2.class);

    // Indexes 0 to 4 in this order are the emoji numbers shown by the grid and stored per day.
    emojiIconIds.add(R.drawable.circle_);
    emojiIconIds.add(R.drawable.wrong);
    emojiIconIds.add(R.drawable.square);
    emojiIconIds.add(R.drawable.star);
    emojiIconIds.add(R.drawable.tick);
    // Needs calendar from initCalendar, so onCreate must have succeeded.
    emojiBeans.addAll(viewModel.getEmojis(requireContext(), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));

    binding.executePendingBindings();
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }






  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // emojiBeans holds only this month's marks, so matching on day alone is enough; the first
    // match swaps the grid picker for the emoji (remove) picker, and further matches change
    // nothing.
    int count = 0;
    for(int i=0;i<emojiBeans.size();i++){
      if(emojiBeans.get(i).getDay()==calendarBean.getDay()){
          count++;
          if(count==1) {
              binding.contentBinding.btnEmojiPicker.setVisibility(View.VISIBLE);
              binding.contentBinding.btnGridPicker.setVisibility(View.GONE);
          }
      }
    }

    // If binding fails, the error is logged and the card stays as partly filled.
    try {
      bindDayDetails();
    } catch (Exception e) {
      LogUtil.error("calendardayzoom", "exception occur..");
    }
  }

  /**
   * Keys must match those written by newInstance.
   */
  private void readArguments() {
    Bundle args = getArguments();

    if (args != null) {
      String calendarBeanString = args.getString("calendar_bean");
      calendarBean = (CalendarDayEntity) new Gson().fromJson(calendarBeanString, CalendarDayEntity.class);

      Rect startBound = args.getParcelable("start_bound");
      Rect finalBound = args.getParcelable("final_bound");
      Point globalOffset = args.getParcelable("global_offset");

      month = args.getInt("month", -1);
      year = args.getInt("year", -1);
      dayPosition = args.getInt("positions", 0);
    }
  }

  /**
   * Starts from the current time and moves to the passed date only when both month and year were
   * given; Calendar.set takes a zero-based month, so 0 means January.
   */
  private void initCalendar() {
    calendar = Calendar.getInstance();
    if (month != -1 && year != -1) {
      calendar.set(year, month, calendarBean.getDay());
    }
  }

  private void bindDayDetails() {

    // Hidden first and shown again only for amavasya or pournami below.
    binding.contentBinding.ivTithi.setVisibility(View.GONE);
    // EEEE gives the full weekday name in the user's saved locale.
    String dayOfWeek =
        Utils.getCurrentDateString(calendar, "EEEE", LocaleHelper.getPersistedData(context));
    PanchangEntity panchangBean = calendarBean.getPanchang();

    binding.contentBinding.tvLunarMonth.setText(panchangBean.getLunarMonth());
    binding.contentBinding.tvDate.setText(UiUtils.changeLocalToEnglishNumber(String.valueOf(calendarBean.getDay())));
    binding.contentBinding.tvDayOfWeek.setText(dayOfWeek);
    binding.contentBinding.tvNakshatra.setText(panchangBean.getNakshatra());
    binding.contentBinding.tvTithi.setText(panchangBean.getTithi());

    // The fasting background applies only when the first fasting entry has an icon other than -1.
    if (calendarBean.getFastingList() != null && !calendarBean.getFastingList().isEmpty()
        && calendarBean.getFastingList().get(0).getIcon() != -1) {
      binding.contentBinding.dayLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_state_fasting));
    }

    // Runs after the fasting check, so a government holiday's background replaces the fasting one.
    if (calendarBean.getHolidayList() != null && !calendarBean.getHolidayList().isEmpty()
        && Boolean.TRUE.equals(calendarBean.getHolidayList().get(0).isGoverment())) {
      binding.contentBinding.tvDate.setTextColor(Color.parseColor("#ff0000"));
      binding.contentBinding.dayLayout.setBackground(
          ContextCompat.getDrawable(context, R.drawable.grid_state_gov_holiday));
    }

    if (calendarBean.getPanchang() != null && calendarBean.getPanchang().getTithi() != null) {
      if (UiUtils.getTithyType(calendarBean.getPanchang().getTithi()) == Constants.AMAVASYA) {
        binding.contentBinding.ivTithi.setVisibility(View.VISIBLE);
        binding.contentBinding.ivTithi.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.icon_amavasya_100));
      } else if (UiUtils.getTithyType(calendarBean.getPanchang().getTithi()) == Constants.POURNAMI) {
        binding.contentBinding.ivTithi.setVisibility(View.VISIBLE);
        binding.contentBinding.ivTithi.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.icon_pournima_100));
      }
    }

    // A day whose getDayOfWeek() is 0 also gets a red date, whatever the holiday state.
    if (calendarBean.getDayOfWeek() == 0) {
      binding.contentBinding.tvDate.setTextColor(Color.RED);
    }

    binding.contentBinding.tvSunRise.setText(panchangBean.getSunrise());
    binding.contentBinding.tvSunSet.setText(panchangBean.getSunset());
    binding.contentBinding.tvMoonRise.setText(panchangBean.getMoonrise());
    binding.contentBinding.tvMoonSet.setText(panchangBean.getMoonset());
    binding.contentBinding.dayLayout.setOnClickListener(v -> onPanchangClick(v));
    binding.contentBinding.btnDetails.setOnClickListener(v -> onDetailsClick(v));
    binding.contentBinding.btnEmojiPicker.setOnClickListener(v -> onEmojiPickerClick(v));
    binding.contentBinding.btnGridPicker.setOnClickListener(v -> onGridPickerClick(v));
    binding.customLayout.setOnClickListener(v -> onBackClick(v));
    showDayMarkers(calendarBean.getFastingList());
    // The observer is tied to the view lifecycle; fetchHolidays then fills the LiveData, and each
    // value received calls showHolidayMarkers.
    viewModel.holidayLiveData.observe(getViewLifecycleOwner(), this::onHolidayListChanged);
    viewModel.fetchHolidays(calendar);
    showDayItems();
  }

  private void onHolidayListChanged(List<List<HolidaysDaysBean>> holidayDays) {
    try {
      showHolidayMarkers(holidayDays);
    } catch (Exception e) {
      LogUtil.error("calendardayzoom", "exception occur..");
    }
  }





  /**
   * Adds at most two titled fasting markers, skipping empty titles, with view ids index + 1 and
   * icons from CalendarDrawables.fastingIcons (none when icon is -1). With five titled entries the
   * loop breaks at index 1, so the "...." marker gets id 2; with exactly three entries only two
   * show and no "...." appears.
   */
  private void showDayMarkers(List<FastingEntity> fastingDays) {

    int sizeCounter = 0;
    if (context == null) {
      return;
    }
    if (fastingDays != null && fastingDays.size() > 0) {
      int index = 0;
      for (; index < fastingDays.size(); index++) {
        if (!fastingDays.get(index).getTitle().equalsIgnoreCase("")) {
          sizeCounter++;
          addMarkerView(index + 1, fastingDays.get(index).getTitle(),
              fastingDays.get(index).getIcon() == -1 ? null :
              getResources().getDrawable(CalendarDrawables.fastingIcons[fastingDays.get(index).getIcon()]));
        }
        if (sizeCounter == 2) {
          break;
        }
      }

      // The overflow marker takes the id after the last visited index
      if (fastingDays.size() > 3) {
        index++;
        addMarkerView(index, "....", null);
      }
    }
  }

  /**
   * The day's first HolidayEntity becomes id 0, in red for a government holiday and dark blue
   * otherwise; an icon of -1 makes the container INVISIBLE, which keeps its space. Then the
   * LiveData lists are flattened, entries whose title matches that first title ignoring case are
   * skipped, at most two more titles are added with ids index + 1, and "...." follows when more
   * than three were loaded.
   */
  private void showHolidayMarkers( List<List<HolidaysDaysBean>> holidayDays) {
    int sizeCounter = 0;
    if (context == null) {
      return;
    }

    int color = Color.parseColor("#29327e");
    String blueOne = "";
    List<HolidayEntity> holidayList = calendarBean.getHolidayList();
    if (holidayList != null && !holidayList.isEmpty()) {
      HolidayEntity govtHoliday = holidayList.get(0);
      // blueOne stays empty when the day has no holiday entity, so no flattened title is skipped
      // unless it is empty too.
      blueOne = govtHoliday.getTitle();

      if ((govtHoliday.getIcon()) == -1) {
        binding.contentBinding.holidayContainer.setVisibility(View.INVISIBLE);
      } else {
        binding.contentBinding.holidayContainer.setVisibility(View.VISIBLE);
        if (govtHoliday.isGoverment()) {
          addTitleView(0, govtHoliday.getTitle(),
              getResources().getDrawable(
                  CalendarDrawables.holidayIcons[govtHoliday.getIcon()]),
              Color.parseColor("#ff0000"));
        } else {
          addTitleView(0, govtHoliday.getTitle(),
              getResources().getDrawable(
                  CalendarDrawables.holidayIcons[govtHoliday.getIcon()]), color);
        }
      }
    }

    List<HolidaysDaysBean> allHolidays = new ArrayList<>();
    for (List<HolidaysDaysBean> list : holidayDays) {
      allHolidays.addAll(list);
    }

    int index = 0;
    if (allHolidays.size() > 0) {
      for (; index < allHolidays.size(); index++) {
        if (!allHolidays.get(index).title.equalsIgnoreCase(blueOne)) {
          sizeCounter++;
          addTitleView(index + 1, allHolidays.get(index).getTitle(),
              allHolidays.get(index).getSymbol() == -1 ? null :
              getResources().getDrawable(CalendarDrawables.holidayIcons[allHolidays.get(index).getSymbol()]),
              color);
        }
        if (sizeCounter == 2) {
          break;
        }
      }
    }

    // The overflow marker takes the id after the last visited index
    if (allHolidays.size() > 3) {
      index++;
      addTitleView(index, "....", null, color);
    }
  }

  /**
   * Builds one row list in a fixed order: holidays, notes, checklists, events, then calendar
   * events, skipping null entries. Timed events read like "09:00 AM - 10:30 AM"; EntityEvent
   * all-day rows use the all_day string resource, while EntityCalendarEvent rows use the literal
   * "All day". An empty list hides both the list and its header.
   */
  private void showDayItems() {

    List<CommonEntity> tempList = new ArrayList<>();
    for (EntityHoliday holiday : calendarBean.getEntityHolidays()) {
      if (holiday != null) {
        tempList.add(new CommonEntity(holiday.getTitle(),
            R.drawable.ic_holidays, null));
      }
    }

    for (EntityNotes note : calendarBean.getNotes()) {
      if (note != null) {
        tempList.add(
            new CommonEntity(note.getTitle(), R.drawable.ic_notes, null));
      }
    }

    for (EntityCheckList checkList : calendarBean.getCheckLists()) {
      if (checkList != null) {
        tempList.add(new CommonEntity(checkList.getTitle(),
            R.drawable.ic_check_list, null));
      }
    }

    for (EntityEvent event : calendarBean.getEvents()) {
      if (event != null) {
        String timing = "";
        if (event.isAllDay()) {
          timing = getString(R.string.all_day);
        } else {
          timing = Utils.getStringeByDate(event.getFromTimeDB(), "hh:mm a")
              + " - ";

          timing +=
              Utils.getStringeByDate(event.getToTimeDB(), "hh:mm a");
        }
        tempList.add(new CommonEntity(event.getTitle(),
            R.drawable.ic_event, timing));
      }
    }

    for (EntityCalendarEvent event : calendarBean.getCalendarEvents()) {
      if (event != null) {
        String timing = "";
        if (event.getEventAllDay()) {
          timing = "All day";
        } else {
          timing = Utils.getStringeByDate(event.getDateStart(), "hh:mm a") + " - ";
          timing +=
              Utils.getStringeByDate(event.getDateEnd(), "hh:mm a");
        }
        tempList.add(new CommonEntity(event.getTitle(),
            R.drawable.ic_event, timing));
      }
    }

    if (!tempList.isEmpty()) {
      eventAdapter = new EventAdapter(tempList);
      binding.contentBinding.rvEvents.setAdapter(eventAdapter);
    } else {
      binding.contentBinding.rvEvents.setVisibility(View.GONE);
      binding.contentBinding.eventsHeader.setVisibility(View.GONE);

    }

    binding.contentBinding.btnHoliday.setOnClickListener(this);
    binding.contentBinding.btnNotes.setOnClickListener(this);
    binding.contentBinding.btnEvents.setOnClickListener(this);
    binding.contentBinding.btnCheckList.setOnClickListener(this);
  }

  /**
   * Builds a black fasting label with the given id and an optional 20x20 pixel start icon, and
   * appends it to fastingContainer.
   */
  private void addMarkerView(int id, String text, Drawable icon) {
    if (context == null) {
      return;
    }

    RelativeLayout.LayoutParams params = null;

    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(2, 0, 0, 0);

    TextView textView = new TextView(context);
    textView.setLayoutParams(params);
    textView.setText(text);
    textView.setId(id);
    textView.setTypeface(null, Typeface.NORMAL);
    textView.setTextColor(ContextCompat.getColor(context, R.color.black));
    textView.setMaxLines(2);
    if (icon != null) {
      // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
      // the icon has no size.
      icon.setBounds(0, 0, 20, 20);
      textView.setCompoundDrawables(icon, null, null, null);
      textView.setCompoundDrawablePadding(5);
    }

    binding.contentBinding.fastingContainer.addView(textView);

  }

  /**
   * Like addMarkerView, but trims the text, takes the colour as a parameter and appends to
   * holidayContainer.
   */
  private void addTitleView(int id, String text, Drawable icon, int color) {
    if (context == null) {
      return;
    }
    RelativeLayout.LayoutParams params = null;

    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(2, 0, 0, 0);

    TextView textView = new TextView(context);
    textView.setLayoutParams(params);
    textView.setText(text.trim());
    textView.setId(id);
    textView.setTypeface(null, Typeface.NORMAL);
    textView.setTextColor(color);
    textView.setMaxLines(2);
    if (icon != null) {
      icon.setBounds(0, 0, 20, 20);
      textView.setCompoundDrawables(icon, null, null, null);
      textView.setCompoundDrawablePadding(5);
    }

    binding.contentBinding.holidayContainer.addView(textView);

  }

  /**
   * Shows the remove dialog with the icon of the first mark matching the calendar's day, month and
   * year; tapping that icon sends all matches to onEmojiConfirm. This relies on onViewCreated
   * showing this picker only on days that have a mark.
   */
  private void showEmojiDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    // This local binding hides the fragment's field of the same name inside this method.
    RemoveEmojiLayoutBinding binding =
        RemoveEmojiLayoutBinding.inflate(getLayoutInflater());
    builder.setView(binding.getRoot());
    dialog = builder.create();
    dialog.show();
    ArrayList<EmojiBean> emojiList = new ArrayList<>();
    if (emojiBeans.size() > 0) {
      for (int index = 0; index < emojiBeans.size(); index++) {
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        if (date == emojiBeans.get(index).getDay() && month == emojiBeans.get(index).getMonth() &&
            year == emojiBeans.get(index).getYear()) {
          emojiList.add(emojiBeans.get(index));
        }
      }
      binding.ivSelectedEmoji.setImageDrawable(
          ContextCompat.getDrawable(requireContext(), emojiIconIds.get(emojiList.get(0).getEmoji())));
    }
    binding.btnClose.setOnClickListener(v -> onEmojiDismiss(v));
    binding.ivSelectedEmoji.setOnClickListener(v -> onEmojiConfirm(this, emojiList, v));
  }

  /**
   * Closes the grid dialog, notifies the listener, saves a mark with the chosen position and the
   * current date (Calendar.DATE and DAY_OF_MONTH are the same field), then pops the back stack to
   * close the day view.
   */
  @Override
  public void onEmojiSelected(int position) {

    dialog.dismiss();
    if (listener != null) listener.onDataChanged();
    viewModel.saveEmoji(requireContext(), new EmojiBean(
        calendar.get(Calendar.DATE), position, dayPosition, calendar.get(Calendar.MONTH),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_MONTH)));

    requireActivity().runOnUiThread(() -> popBackStackOnUi());
  }

  /**
   * Reached through onEmojiConfirm with the day's matches; updateEmojiCount uses the first match's
   * emoji number, so the list must not be empty. The month's marks are then reloaded, and the
   * dialog and day view are closed.
   */
  @Override
  public void onEmojisLoaded(@NonNull ArrayList<EmojiBean> emojiBeans) {
    viewModel.updateEmojiCount(requireContext(), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE), emojiBeans.get(0).getEmoji(), calendar.get(Calendar.YEAR));

    this.emojiBeans.clear();
    if (listener != null) listener.onDataChanged();
    this.emojiBeans.addAll(viewModel.getEmojis(requireContext(), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
    dialog.dismiss();

    requireActivity().runOnUiThread(() -> popBackStack());
  }

  private void dismissDialog(View v) {
    dialog.dismiss();
  }

  /**
   * Does the same as popBackStackOnUi; each is used by one emoji path.
   */
  private void popBackStack() {
    requireActivity().getSupportFragmentManager().popBackStack();
  }

  private void popBackStackOnUi() {
    requireActivity().getSupportFragmentManager().popBackStack();
  }

  /**
   * Shows all five icons in a five-column grid, so they fit in one row; the adapter gets this
   * fragment as its click listener.
   */
  private void showGridDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    EmojiLayoutBinding binding =
        EmojiLayoutBinding.inflate(getLayoutInflater());
    builder.setView(binding.getRoot());
    dialog = builder.create();
    dialog.show();
    binding.btnClose.setOnClickListener(v -> dismissDialog(v));
    binding.rvEmojis.setLayoutManager(new GridLayoutManager(requireContext(), 5));
    EmojiAdapter emojiAdapter = new EmojiAdapter(emojiIconIds, this);
    binding.rvEmojis.setAdapter(emojiAdapter);
  }

  /**
   * Close button handler for the remove dialog; dismissDialog does the same for the grid dialog.
   */
  private void onEmojiDismiss(View view) {
    dialog.dismiss();
  }

  /**
   * onEmojisLoaded already dismisses the dialog, so this second dismiss acts on the same one.
   */
  private void onEmojiConfirm(EmojiCallback iEmojiCallBack, ArrayList<EmojiBean> bean, View v) {
    iEmojiCallBack.onEmojisLoaded(bean);
    dialog.dismiss();
  }

  private void onGridPickerClick(View v) {
    showGridDialog();
  }

  private void unlockDetailsClick() {
    clickLocked = false;
  }

  private void onEmojiPickerClick(View v) {
    showEmojiDialog();
  }

  /**
   * Sets the shared lock, so for 1000 ms every later tap on details, the day box or the backdrop
   * is ignored; the delayed unlock runs on the view's handler.
   */
  private void onDetailsClick(View v) {
    if (clickLocked) return;
    clickLocked = true;
    v.postDelayed(() -> unlockDetailsClick(), 1000);
    openPanchangDetails();
  }

  private void unlockPanchangClick() {
    clickLocked = false;
  }

  private void onPanchangClick(View v) {
    if (clickLocked) return;
    clickLocked = true;
    v.postDelayed(() -> unlockPanchangClick(), 1000);
    openPanchangDetails();
  }

  /**
   * A tap on the backdrop goes through the activity's back handling, but only when the host is
   * HomeActivity.
   */
  private void onBackClick(View v) {
    if (clickLocked) return;
    clickLocked = true;
    v.postDelayed(() -> unlockBackClick(), 1000);
    if (getActivity() != null) {
      if (getActivity() instanceof HomeActivity) {
        ((HomeActivity) getActivity()).onBackPressed();
      }
    }
  }

  private void unlockBackClick() {
    clickLocked = false;
  }

  /**
   * Sends the day, month and year as they were received, so month and year may be -1 when the
   * arguments lacked them.
   */
  private void openPanchangDetails() {
    Fragment panchangFragment = new PanchangFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("day", calendarBean.getDay());
    bundle.putInt("month", month);
    bundle.putInt("year", year);
    panchangFragment.setArguments(bundle);
    ((HomeActivity) requireActivity()).replaceFragment(panchangFragment, "REPLACE_MODE");

    Analytics.getInstance().logClick(0, "fa_grid_popup_click");
  }

  /**
   * Bounds and offset go into the Bundle as Parcelables, and the day entity as Gson JSON under
   * calendar_bean; readArguments reads the same keys back.
   */
  public static CalendarDayZoomFragment newInstance(
      Rect startBoundsInt, Rect finalBoundsInt,
      Point globalOffset, DataChangeListener mListener, CalendarDayEntity calendarBean, int month,
      int year, int positions) {
    CalendarDayZoomFragment fragment = new CalendarDayZoomFragment(mListener);
    Bundle args = new Bundle();
    args.putParcelable("start_bound", startBoundsInt);
    args.putParcelable("final_bound", finalBoundsInt);
    args.putParcelable("global_offset", globalOffset);
    String calendarBeanString = new Gson().toJson(calendarBean);
    args.putString("calendar_bean", calendarBeanString);
    args.putInt("month", month);
    args.putInt("year", year);
    args.putInt("positions", positions);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Shows the rows from showDayItems through data binding; it keeps the list it receives rather
   * than copying it.
   */
  class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    private final List<CommonEntity> items;

    public EventAdapter(List<CommonEntity> items) {
      this.items = items;
    }

    @NonNull @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new EventViewHolder(
          ItemEntityGridPopupBinding.inflate(
              LayoutInflater.from(getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
      holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
      // A null list counts as empty.
      return items == null ? 0 : items.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
      private final ItemEntityGridPopupBinding binding;

      public EventViewHolder(@NonNull ItemEntityGridPopupBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }

      public void bind(CommonEntity entity) {
        binding.setItem(entity);
        // Applies the new item at once, so the row has its final content before RecyclerView
        // measures it.
        binding.executePendingBindings();
      }
    }
  }
}
