/*
 * Shows a titled list handed over by the launching screen. onCreate reads a title, a serialized
 * list and a type number from the intent extras. init builds the adapter from that type, and
 * onCreate then fills it with the list. The back button finishes the activity, and every resume
 * asks AdManager to load ads.
 */
package com.bravalia.qualetec.panchang;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.PanchangSubBinding;
import com.bravalia.qualetec.ads.AdManager;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class PanchangSubActivity extends AppCompatActivity implements OnViewClickListener {
	PanchangSubBinding binding;
	PanchangSubAdapter adapter;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.fragment_panchang_sub);
		binding.setClickListener(this);
		// init must run after the binding exists and before updateItems, because it creates the
		// adapter that is filled below.
		init();

		binding.tvTitle.setText(getIntent().getStringExtra("panchangSubBeenTitle"));
		// The cast is unchecked; if the extra is missing, getSerializableExtra returns null and
		// that null goes straight to updateItems.
		List currentList = (List) getIntent().getSerializableExtra("panchangSubBeen");
		adapter.updateItems(currentList);
	}

	private void init() {
		Utils.preventCapture(this);
		// The adapter starts with no items. The type falls back to 0 when the extra is absent;
		// PanchangamActivity sends 0 or 1.
		adapter = new PanchangSubAdapter(null, getIntent().getIntExtra("panchangSubBeentype", 0));
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(PanchangSubActivity.this));
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).loadAds();
	}

}
