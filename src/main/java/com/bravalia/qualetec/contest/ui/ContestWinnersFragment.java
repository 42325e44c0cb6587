/*
 * Lists a contest's winners: it reads the contest id, prize text, winner count and titles from the
 * fragment arguments, asks ParticipantsByContestViewModel for that contest's participants, and
 * shows at most winner-count of them in a WinnersAdapter. onViewCreated fixes the order of steps:
 * the image listener is built before the adapter that receives it, and the ViewModel is created
 * before it is observed and asked to fetch. Tapping a winner's image opens
 * FullScreenParticipantImageview with the image URL.
 */
package com.bravalia.qualetec.contest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.contest.ParticipantsBeen;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.contest.viewmodel.ParticipantsByContestViewModel;
import com.bravalia.qualetec.databinding.ProgressListBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ContestWinnersFragment extends Fragment {

    ParticipantsByContestViewModel viewModel;
    WinnersAdapter adapter;
    String contestId;
    ProgressListBinding binding;
    String prizes;
    /**
     * From "winnersize": 0, also the default when the argument is missing, always shows the empty
     * state; -1 shows every participant; a positive value caps the list.
     */
    int winnerSize;
    String contestTitle;
    WinnersAdapter.WinnerActionListener imageClickListener;

    /**
     * Hides the spinner and the list and shows the title text in their place.
     */
    private void showEmptyState() {
        binding.loadingBar.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        viewModel = new ViewModelProvider(this).get(ParticipantsByContestViewModel.class);
        // The adapter starts with no winners; the observer fills it once participants arrive.
        adapter = new WinnersAdapter(null, contestTitle, winnerSize, prizes, imageClickListener);


        binding.itemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.itemList.setAdapter(adapter);
    }

    private void openFullScreenImage(String url) {
        // The click is logged before the image activity starts.
        Analytics.getInstance().logClick(0, "fa_winners_image_clickw");

        Intent intent = new Intent(requireContext(), FullScreenParticipantImageview.class)
                .putExtra("imageurl", url);
        startActivity(intent);
    }

    private void observeParticipants() {
        // Observing with the view's lifecycle owner stops updates once the fragment's view is
        // destroyed, so binding is not touched after that.
        viewModel.participants.observe(
                getViewLifecycleOwner(),
                new Observer<List<ParticipantsBeen>>() {
                    @Override
                    public void onChanged(List<ParticipantsBeen> particpants) {
                        // For example, with winnerSize 3, five participants show the first three
                        // through subList, and two participants show both.
                        if (winnerSize == 0) {
                            showEmptyState();
                        } else if (particpants.size() > 0) {
                            showList();

                            // A winner size of -1 shows every participant
                            if (winnerSize == -1) {
                                adapter.updateWinners(particpants);
                            } else {
                                if (particpants.size() > winnerSize) {
                                    adapter.updateWinners(particpants.subList(0, winnerSize));
                                } else
                                    adapter.updateWinners(particpants);
                            }

                        } else
                            showEmptyState();
                    }
                }
        );
    }

    private void setupImageClick() {
        // Must run before setupRecyclerView, since the adapter gets this reference at
        // construction.
        imageClickListener = path -> openFullScreenImage(path);
    }

    private void loadParticipants() {
        // Called after observeParticipants, so the result reaches the list through the observer.
        viewModel.fetchParticipantsOf(contestId);
    }

    private void showList() {
        binding.loadingBar.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_winner, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageClickListener = null;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here and is expected to carry "id", "prizes",
        // "winnersize", "contest_title" and "title".
        contestId = getArguments().getString("id");
        prizes = getArguments().getString("prizes");
        winnerSize = getArguments().getInt("winnersize", 0);
        contestTitle = getArguments().getString("contest_title");
        // "title" becomes the subtitle on screen, while "contest_title" goes to the adapter.
        binding.subtitleText.setText(getArguments().getString("title"));
        setupImageClick();
        setupRecyclerView();
        observeParticipants();

        loadParticipants();
        // The back icon pops this fragment off the activity's back stack.
        binding.imageView.setOnClickListener(
                v -> requireActivity().getSupportFragmentManager().popBackStack());
    }
}
