/*
 * Offers twelve rashi tiles. Tapping one stores its value as the user's sign, turns on horoscope
 * notifications, returns RESULT_OK and closes. The close button finishes without a result. The
 * screen is drawn in the persisted language through attachBaseContext, and a banner ad is
 * requested on each resume.
 */
package com.bravalia.qualetec.horoscope;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants.Rashi;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.ActivityHoroscopeTabBinding;
import com.panchang.malayalamcalender.R;

public class RashiListActivity extends AppCompatActivity implements OnViewClickListener {
  
  ActivityHoroscopeTabBinding binding;
  AdManager adManager;
  
  // Stores the chosen rashi, turns on horoscope notifications and closes the screen.
  private void saveRashi(int rashi) {
    
    Analytics.getInstance().logClick(0, "fa_settings_rashi_saved");
    // The sign is written before finishing, so a caller reacting to RESULT_OK can read the new
    // value from preferences.
    PreferenceUtills.getInstance(this).setUserZodaicSign(rashi);
    PreferenceUtills.getInstance(this).setHoroNotofication(true);
    Toast.makeText(getApplicationContext(), getString(R.string.rashi_change_success), Toast.LENGTH_SHORT).show();
    // No data intent is sent, so the caller learns only that a change happened, not which sign was
    // chosen.
    setResult(RESULT_OK, null);
    finish();
  }
  
  
  @Override
  protected void attachBaseContext(Context base) {
    // Wrapping the base context makes this screen's resources and strings follow the persisted app
    // language.
    super.attachBaseContext(LocaleHelper.onAttach(base));
  }
  
  @Override
  public void onClick(View v) {
    // Each tile id maps to its Rashi constant's value(). iv_close finishes without setResult, so
    // the caller gets the default RESULT_CANCELED.
    switch (v.getId()) {
      case R.id.tula_layout:
        saveRashi(Rashi.Thula.value());
        break;
      case R.id.kanya_layout:
        saveRashi(Rashi.Kanya.value());
        break;
      case R.id.makar_layout:
        saveRashi(Rashi.Makara.value());
        break;
      case R.id.kumbh_layout:
        saveRashi(Rashi.Kumba.value());
        break;
      case R.id.kark_layout:
        saveRashi(Rashi.Karkataka.value());
        break;
      case R.id.meen_layout:
        saveRashi(Rashi.Meena.value());
        break;
      case R.id.mesh_layout:
        saveRashi(Rashi.Mesha.value());
        break;
      case R.id.mithun_layout:
        saveRashi(Rashi.Mithuna.value());
        break;
      case R.id.rishabh_layout:
        saveRashi(Rashi.Vrishabha.value());
        break;
      case R.id.singh_layout:
        saveRashi(Rashi.Simha.value());
        break;
      case R.id.dhanu_layout:
        saveRashi(Rashi.Dhanu.value());
        break;
      case R.id.viruchik_layout:
        saveRashi(Rashi.Vrishchika.value());
        break;
      case R.id.iv_close:
        finish();
        break;
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    binding = DataBindingUtil.setContentView(this, R.layout.activity_horoscope_tab);
    binding.setClickListener(this);
    adManager = new AdManager(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // The banner is requested on every resume, not only on creation. adManager exists because
    // onCreate always runs before onResume.
    adManager.showDefaultBanner();
  }
}
