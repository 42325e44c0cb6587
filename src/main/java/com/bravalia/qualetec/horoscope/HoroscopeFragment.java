/*
 * Shows the horoscope for one rashi and one period (today, tomorrow, month or year), and lets the
 * user switch either one. onViewCreated runs setupViews, which picks the saved sign and gets the
 * activity-scoped HoroscopeViewModel, then observeHoroscope, then loadHoroscope. Tab clicks in
 * onClick and spinner changes in onItemSelected set PERIOD or selectedRashi and ask the ViewModel
 * again. Results come back only through horoscopeLiveData, and onHoroscopeLoaded turns each one
 * into the horoscope view, a no-data message or a no-network message. The calendar field is
 * shared: loadHoroscope sets it for the period and the date header, and onItemSelected reuses it
 * as left.
 */
package com.bravalia.qualetec.horoscope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.CalendarApplication;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FragmentHoroscopeBinding;
import com.j.horoscope.DateFormatter;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;
import java.util.List;

public class HoroscopeFragment extends Fragment
    implements OnViewClickListener, AdapterView.OnItemSelectedListener {
  
  /**
   * Date the shown horoscope belongs to. loadHoroscope rebuilds it for each period, one day ahead
   * for tomorrow, and updateDateText and onItemSelected read it as it was left.
   */
  Calendar calendar;
  HoroscopeViewModel viewModel;
  FragmentHoroscopeBinding binding;
  List<HoroscopeData> horoscopes;
  /**
   * Index from 0 to 11, used for the spinner position, rashiDrawables, getRashiName and the share
   * text. setupViews overwrites this default from preferences before any load.
   */
  int selectedRashi = 1;
  // 1 = daily, 2 = monthly, 3 = yearly, 4 = tomorrow
  int PERIOD = 1;
  /**
   * Period label that shareHoroscope builds into its analytics event name.
   */
  String selectedPeioid = "daily";
  RemoteConfigUtil remoteConfig;
  
  private void observeHoroscope() {
    // Observation is tied to the view lifecycle, so results stop arriving once the view is
    // destroyed, even though the ViewModel lives on with the activity.
    // A result retained from an earlier view is skipped, since this view starts its own load.
    final HoroscopeData retained = viewModel.horoscopeLiveData.getValue();
    // A one-element array gives the lambda a flag it can change, since captured locals must be
    // effectively final.
    final boolean[] firstDelivery = {true};
    viewModel.horoscopeLiveData.observe(getViewLifecycleOwner(), horoscopeData -> {
      // Only the very first delivery is compared, and by identity. If it is the same object that
      // was held before observing, it is old data. Any later value, even an equal one, is shown.
      boolean stale = firstDelivery[0] && retained != null && horoscopeData == retained;
      firstDelivery[0] = false;
      if (!stale) onHoroscopeLoaded(horoscopeData);
    });
  }
  
  private void showNoData() {
    binding.layoutContent.setVisibility(View.GONE);
    binding.layoutDetails.setVisibility(View.GONE);
    binding.tvMessage.setVisibility(View.VISIBLE);
    binding.tvMessage.setText(getString(R.string.no_data));
    binding.progressBar.setVisibility(View.GONE);
  }
  
  // Maps the zodiac index to the English sign name sent to the server.
  private String getRashiName(Context context, int rashi) {
    // The initial value makes any index outside 0 to 11 fall back to Aries.
    String rashiName = "Aries";
    switch (rashi) {
      case 0:
        rashiName = "Aries";
        break;
      case 1:
        rashiName = "Taurus";
        break;
      case 2:
        rashiName = "Gemini";
        break;
      case 3:
        rashiName = "Cancer";
        break;
      case 4:
        rashiName = "Leo";
        break;
      case 5:
        rashiName = "Virgo";
        break;
      case 6:
        rashiName = "Libra";
        break;
      case 7:
        rashiName = "Scorpio";
        break;
      case 8:
        rashiName = "Sagittarius";
        break;
      case 9:
        rashiName = "Capricorn";
        break;
      case 10:
        rashiName = "Aquarius";
        break;
      
      case 11:
        rashiName = "Pisces";
        break;
    }
    return rashiName;
  }
  
  private void showNoNetwork() {
    binding.tvMessage.setVisibility(View.VISIBLE);
    binding.tvMessage.setText(getString(R.string.no_net_des));
    binding.layoutContent.setVisibility(View.GONE);
    binding.layoutDetails.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.GONE);
    
  }
  
  /**
   * Marks one of the four period tabs as selected, with the filled box and white text, and the
   * rest with the plain box and black text. The selected tab is also disabled, so tapping it again
   * sends no click and starts no reload.
   */
  private void updatePeriodTabs(int period) {
  
    PERIOD=period;
    // Clearing the prediction means a share made before the new result arrives carries an empty
    // prediction rather than one from the previous period or sign.
    binding.tvPrediction.setText("");
    binding.periodTabs.tvYearly.setEnabled(period != 3);
    binding.periodTabs.tvMonthly.setEnabled(period != 2);
    binding.periodTabs.tvDaily.setEnabled(period != 1);
    binding.periodTabs.tvTommorrow.setEnabled(period !=4);
    binding.periodTabs.tvYearly.setBackground(
        period == 3 ? requireActivity().getDrawable(R.drawable.selected_box)
            : requireActivity().getDrawable(R.drawable.box));
    binding.periodTabs.tvMonthly.setBackground(
        period == 2 ? requireActivity().getDrawable(R.drawable.selected_box)
            : requireActivity().getDrawable(R.drawable.box));
    binding.periodTabs.tvDaily.setBackground(
        period == 1 ? requireActivity().getDrawable(R.drawable.selected_box)
            : requireActivity().getDrawable(R.drawable.box));
  
    binding.periodTabs.tvTommorrow.setBackground(
        period == 4 ? requireActivity().getDrawable(R.drawable.selected_box)
            : requireActivity().getDrawable(R.drawable.box));
    
    binding.periodTabs.tvYearly.setTextColor(
        period == 3 ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.black));
    binding.periodTabs.tvMonthly.setTextColor(
        period == 2 ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.black));
    binding.periodTabs.tvDaily.setTextColor(
        period == 1 ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.black));
  
    binding.periodTabs.tvTommorrow.setTextColor(
        period == 4 ? getResources().getColor(R.color.white)
            : getResources().getColor(R.color.black));
    
  }
  
  private void updateTomorrowTab() {
    // The tomorrow tab is shown only while the remote config flag is true. While it is hidden,
    // PERIOD 4 cannot be picked from the tabs.
    binding.periodTabs.tvTommorrow.setVisibility(remoteConfig.grtTommorrowHoroStatus()?View.VISIBLE:View.GONE);
  }
  
  private void setupViews() {
    calendar = Calendar.getInstance();
    // Scoping to the activity keeps the ViewModel, and its last posted value, alive across
    // recreations of this fragment's view. This is why observeHoroscope has to skip a retained
    // result.
    viewModel = new ViewModelProvider(requireActivity()).get(HoroscopeViewModel.class);
    selectedRashi = PreferenceUtills.getInstance(requireContext()).getUserZodaicSign() < 12 ? PreferenceUtills
        .getInstance(requireContext()).getUserZodaicSign() : 0;
    binding.ivRashi.setImageDrawable(ContextCompat.getDrawable(requireContext(),
        PreferenceUtills.getInstance(requireContext())
            .getUserZodaicSign() < 12 ? Constants.horoscope.rashiDrawables[selectedRashi]
            : Constants.horoscope.rashiDrawables[0]));
    // The spinner listener is not attached yet at this point; showHoroscope attaches it.
    binding.spinnerRashi.setSelection(selectedRashi);
    
    
    // Placeholder header; loadHoroscope rewrites it with the pattern of the chosen period.
    updateDateText("dd MMMM yyyy EEEE");
    remoteConfig = RemoteConfigUtil.getInstance();
    updateTomorrowTab();
    binding.ivShare.setOnClickListener(this::shareHoroscope);
    binding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requireActivity().onBackPressed();
      }
    });
  }
  
  /**
   * A null value is what the ViewModel posts on a failed fetch. It is split by the current
   * connection into a no-data or a no-network message.
   */
  private void onHoroscopeLoaded(HoroscopeData horoscopeData) {
    if (horoscopeData != null) showHoroscope(horoscopeData);
    else if (Utils.isOnline(requireContext())) {
      showNoData();
    } else {
      showNoNetwork();
    }
    
  }
  
  private void shareHoroscope(View view) {
    
    // The event name is built from the period label, for example "fa_share_monthly_horoscope" when
    // the monthly tab is selected.
    Analytics.getInstance().logClick(1, "fa_share_" + selectedPeioid + "_horoscope");
    Analytics.getInstance().logClick(1, "fa_share_horoscope");
    
    String[] rashiNames = getResources().getStringArray(R.array.rashi);
    Activity activity = requireActivity();
    // The rashi name comes from the localized rashi array at selectedRashi. The prediction is
    // whatever tvPrediction holds at that moment.
    String shareText =
        getResources().getString(R.string.rasi) + " : " +
            rashiNames[selectedRashi] + "\n\n" + getResources().getString(R.string.prediction)
            +" : " + binding.tvPrediction.getText();
    Utils.openWhatsApp(activity, shareText);
  }
  
  private void updateDateText(String pattern) {
  
    // Formats the calendar in the persisted language, so calendar must already hold the wanted
    // date when this is called.
    binding.tvDate.setText(Utils
        .getStringByCalendar(calendar, pattern, LocaleHelper.getPersistedData(requireContext())));
    

  }
  
  private void loadHoroscope() {
    // Content stays hidden and the progress bar shows until the observer receives a result;
    // showHoroscope reverses both.
    binding.layoutContent.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.VISIBLE);
    String rashi = "";
    String pattern = "dd MMMM yyyy EEEE";
    
    String url = "";
    
    // The empty url and this package name are passed unchanged to every fetch below.
    String packageName = "com.panchang.malayalamcalender";
    
    if (PERIOD == 1) {
      // Every period resets the calendar to now; tomorrow then advances it by a day.
      calendar = Calendar.getInstance();
      Log.e("DAILY", "daily");
      rashi = getRashiName(requireContext(), selectedRashi);
      // Server period keys are always formatted in English: day-month-year for daily and tomorrow,
      // short month name and two-digit year for monthly, and the four-digit year for yearly.
      String period = DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en");
      if (Utils.isOnline(requireContext())) {
        viewModel.fetchDailyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
      } else {
        showNoNetwork();
      }
      // Tabs are updated even when offline, so the selected tab matches PERIOD whether or not a
      // fetch was sent.
      updatePeriodTabs(1);
    } else if (PERIOD == 2) {
      pattern = "MMMM yyyy";
      Log.e("month", "month");
      calendar = Calendar.getInstance();
      rashi = getRashiName(requireContext(), selectedRashi);
      String period = DateFormatter.formatDate(calendar, "MMM-yy", "en");
      if (Utils.isOnline(requireContext())) {
        viewModel.fetchMonthlyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
      } else {
        showNoNetwork();
      }
      updatePeriodTabs(2);
      
    } else if (PERIOD == 3) {
      pattern = "yyyy";
      
      Log.e("Year", "year");
      calendar = Calendar.getInstance();
      rashi = getRashiName(requireContext(), selectedRashi);
      String period = DateFormatter.formatDate(calendar, "yyyy", "en");
      if (Utils.isOnline(requireContext())) {
        viewModel.fetchYearlyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
      } else {
        showNoNetwork();
      }
      updatePeriodTabs(3);
    }else if (PERIOD==4){
      calendar = Calendar.getInstance();
  
      // Calendar.add rolls over month and year ends, so the last day of a month moves to the first
      // day of the next. Tomorrow is then fetched as a daily horoscope for that date, and the
      // header shows it too.
      calendar.add(Calendar.DATE,1);
      
      String date = DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en");
      rashi = getRashiName(requireContext(), selectedRashi);
      Log.e("Tommorrow", "tommorrow");
      if (Utils.isOnline(requireContext())) {
        viewModel.fetchDailyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), date, rashi);
      } else {
        showNoNetwork();
      }
      updatePeriodTabs(4);
    } else {
      // Any other PERIOD returns without fetching, updating the tabs or changing the date header.
      return;
    }
    // The pattern chosen above matches the header to the period: full date for daily and tomorrow,
    // month and year for monthly, or the year alone for yearly.
    updateDateText(pattern);
    
  }
  
  public void showHoroscope(HoroscopeData horoscopeData) {
    Log.e("horo data", horoscopeData.rashiDescription);
    
    binding.layoutContent.setVisibility(View.VISIBLE);
    binding.layoutDetails.setVisibility(View.VISIBLE);
    binding.progressBar.setVisibility(View.GONE);
    binding.tvMessage.setVisibility(View.GONE);
    binding.tvMessage.setVisibility(View.GONE);
    // This text and the monetary gains text have the two-character sequence backslash-n replaced
    // by a space and their double quotes removed. The remaining fields are shown as received.
    binding.tvPrediction.setText(
        horoscopeData.rashiDescription.replace("\\n", " ").replace("\"", ""));
    binding.tvMonetaryGains.setText(horoscopeData.rashiDescriptionMonetaryGains.replace("\\n", " ").replace("\"", ""));
    binding.tvLoveLife.setText(horoscopeData.rashiDescriptionLoveLife);
    binding.tvHealth.setText(horoscopeData.rashiDescriptionHealth);
    binding.tvLuckyNumber.setText(horoscopeData.rashiDescriptionLuckyNumber);
    binding.tvLuckyColour.setText(horoscopeData.rashiDescriptionLuckyColour);
    // Attaching the listener here means spinner changes are handled only after a horoscope has
    // been shown.
    binding.spinnerRashi.setOnItemSelectedListener(this);
    
  }
  
  @Override
  public void onClick(View view) {
    
    // Each tab sets the label and PERIOD before calling loadHoroscope, which reads PERIOD to
    // choose the fetch.
    if (view.getId() == R.id.tv_daily) {
      Analytics.getInstance().logClick(0, "fa_today_horoscope_detail");
      selectedPeioid = "daily";
      PERIOD = 1;
      loadHoroscope();
    } else if (view.getId() == R.id.tv_monthly) {
      Analytics.getInstance().logClick(0, "fa_monthly_horoscope_detail");
      selectedPeioid = "monthly";
      PERIOD = 2;
      loadHoroscope();
    } else if (view.getId() == R.id.tv_yearly) {
      Analytics.getInstance().logClick(0, "fa_yearly_horoscope_detail");
      selectedPeioid = "yearly";
      PERIOD = 3;
      loadHoroscope();
    }else if (view.getId() ==R.id.tv_tommorrow){
      Analytics.getInstance().logClick(0, "fa_tomorrow_horoscope_detail");
      selectedPeioid = "tommorrow";
      PERIOD = 4;
      loadHoroscope();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, container, false);
    // Binding this fragment as the layout's click listener routes the period tab clicks into
    // onClick.
    binding.setClickListener(this);
    return binding.getRoot();
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
  
    Analytics.getInstance().logClick(0, "fa_rashi_selected_horoscope");
    Analytics.getInstance().logClick(0, "fa_rashi_select_horoscope_clicked");
    selectedRashi = position;
    binding.ivRashi.setImageDrawable(ContextCompat.getDrawable(requireContext(),
        Constants.horoscope.rashiDrawables[selectedRashi]));
    if (horoscopes != null) {
      showHoroscope(horoscopes.get(position));
    } else {
      // Reuses calendar as loadHoroscope left it, so a sign change under tomorrow still asks for
      // the next day. Unlike loadHoroscope, this path checks no connection and shows no progress
      // bar. A failed fetch reaches onHoroscopeLoaded as the null posted on error.
      String rashi = "";
      String pattern = "dd MMMM yyyy EEEE";
      
      String url = "";
      
      String packageName = "com.panchang.malayalamcalender";
      if (PERIOD == 1) {
        rashi = getRashiName(requireContext(), selectedRashi);
        String period = DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en");
        viewModel.fetchDailyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
        updatePeriodTabs(1);
      } else if (PERIOD == 2) {
        pattern = "MMMM yyyy";
        selectedPeioid = "monthly";
        rashi = getRashiName(requireContext(), selectedRashi);
        String period = DateFormatter.formatDate(calendar, "MMM-yy", "en");
        viewModel.fetchMonthlyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
        updatePeriodTabs(2);
        
      } else if (PERIOD == 3) {
        pattern = "yyyy";
        selectedPeioid = "yearly";
        rashi = getRashiName(requireContext(), selectedRashi);
        String period = DateFormatter.formatDate(calendar, "yyyy", "en");
        viewModel.fetchYearlyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
        updatePeriodTabs(3);
      }else if (PERIOD == 4) {
        rashi = getRashiName(requireContext(), selectedRashi);
        selectedPeioid="tommorrow";
        String period = DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en");
        viewModel.fetchDailyHoroscope(CalendarApplication.getInstance(), url, packageName,
            Utils.getLanguageForServer(1), period, rashi);
        updatePeriodTabs(4);
      } else {
        return;
      }
      updateDateText(pattern);
    }
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Only logs; the shown sign and horoscope stay as they were.
    Analytics.getInstance().logClick(0, "fa_rashi_select_horoscope_clicked");
    Analytics.getInstance().logClick(0, "fa_rashi_not_selected_horoscope");
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupViews must run first because it creates viewModel, calendar and remoteConfig, which the
    // next two calls use. Observing before loading lets observeHoroscope note the value retained
    // from an earlier view before a new fetch can replace it.
    setupViews();
    observeHoroscope();
    loadHoroscope();
  }
}
