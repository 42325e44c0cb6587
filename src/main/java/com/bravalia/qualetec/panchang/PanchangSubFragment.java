/*
 * Shows a titled list of panchang detail entries taken from its arguments: the list under
 * "panchangSubBeen", the layout mode under "panchangSubBeentype" and the title under
 * "panchangSubBeenTitle". onCreateView inflates the layout, and onViewCreated builds the adapter
 * with the mode, sets the title and passes the list to the adapter. The back button pops the
 * fragment back stack.
 */
package com.bravalia.qualetec.panchang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.PanchangSubBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class PanchangSubFragment extends Fragment implements OnViewClickListener {
    PanchangSubBinding binding;
    PanchangSubAdapter adapter;

    private void setupRecyclerView() {
        // The adapter starts with no items and gets the list in onViewCreated. requireArguments
        // throws if no bundle was set, so every caller has to supply one.
        adapter = new PanchangSubAdapter(null,requireArguments().getInt("panchangSubBeentype", 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_panchang_sub, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        binding.tvTitle.setText(requireArguments().getString("panchangSubBeenTitle"));
        // This is a raw cast; the element types are not checked here.
        List panchangSubBeens = (List) requireArguments().getSerializable("panchangSubBeen");
        adapter.updateItems(panchangSubBeens);
    }
}
