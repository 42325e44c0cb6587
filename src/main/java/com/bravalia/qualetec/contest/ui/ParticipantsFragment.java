/*
 * Lists the participants of one contest, named by the "id" argument, and scrolls to the one whose
 * id matches the optional "pid". onViewCreated reads the arguments, builds the listener and
 * refresh callback, creates the adapter and view model, observes the participants LiveData and
 * triggers the first fetch. A vote goes to the view model with the signed-in email and
 * refreshCallback, which reloads the list. Image taps open FullScreenParticipantImageview, and
 * share taps build a link and pass it to Utils.shareLink.
 */
package com.bravalia.qualetec.contest.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.contest.ParticipantsBeen;
import com.app.contest.RefreshCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.contest.viewmodel.ParticipantsViewModel;
import com.bravalia.qualetec.databinding.ParticipantsFragmentBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ParticipantsFragment extends Fragment {

    ParticipantsViewModel viewModel;
    ParticipantsAdapter adapter;
    String contestId;
    String participantId;
    String contestTitle;
    ParticipantsFragmentBinding binding;
    /**
     * Calls reloadParticipants; it is passed to the view model along with each vote.
     */
    RefreshCallback refreshCallback;
    ParticipantsAdapter.ParticipantActionListener actionListener;
    /**
     * The pending delayed scroll and its loading dialog, kept in fields so onDestroy can cancel
     * the one and dismiss the other.
     */
    Runnable scrollRunnable;
    ProgressDialog scrollDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_participants, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Analytics.getInstance().logClick(0, "fa_participant_back_click");
        super.onDestroy();
        refreshCallback = null;
        actionListener = null;
        // Removes the pending scroll so it does not fire after the fragment is destroyed.
        if (scrollRunnable != null) {
            binding.rvParticipants.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
        // Dismisses the non-cancelable dialog if the delayed scroll has not already done so.
        if (scrollDialog != null && scrollDialog.isShowing()) {
            scrollDialog.dismiss();
        }
        scrollDialog = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contestId = requireArguments().getString("id");
        // Optional; when it is null, showList never starts a scroll.
        participantId = requireArguments().getString("pid");
        contestTitle = requireArguments().getString("title");


        // createActionListener must come before setupViews, because the adapter receives
        // actionListener in its constructor. setupViews must come before observeParticipants and
        // reloadParticipants, which use the view model it creates.
        createActionListener();
        setupViews();
        observeParticipants();
        reloadParticipants();

        binding.ivBack.setOnClickListener(this::goBack);
    }

    private void setupViews() {
        viewModel = new ViewModelProvider(this).get(ParticipantsViewModel.class);
        adapter = new ParticipantsAdapter(null, contestTitle, actionListener);
        binding.rvParticipants.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvParticipants.setAdapter(adapter);
    }

    private void observeParticipants() {
        viewModel.participants.observe(getViewLifecycleOwner(), this::onParticipantsLoaded);
    }

    private void createActionListener() {
        actionListener = new ParticipantsAdapter.ParticipantActionListener() {

            @Override
            public void onImageClick(String url) {
                Analytics.getInstance().logClick(0, "fa_participant_image_click");
                startActivity(new Intent(requireContext(), FullScreenParticipantImageview.class).putExtra("imageurl", url));
            }



            @Override
            public void onVoteClick(String participantId) {

                    // With no signed-in account nothing happens; with an account but no email, a
                    // generic error toast appears.
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(requireActivity());

                    if(account != null){
                        String id = account.getEmail();

                        if (id != null) {
                            // The tapped participant's id and the email are passed together with
                            // refreshCallback, whose only action is reloadParticipants.
                            viewModel.fetchParticipantsWithCallback(participantId, id, refreshCallback);
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.somting_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }

            }

            @Override
            public void onShareClick(ParticipantsBeen participant, Bitmap bitmap) {

                Analytics.getInstance().logClick(0, "fa_participant_share");

                // The share text is the heading string, the participant's name and
                // getParticipantId, one per line; the link follows after a blank line.
                String dis = getString(R.string.comtest_share_head) + "\n" + participant.getName() + "\n" + participant.getParticipantId();
                // The link carries the contest id plus "&pid=", "&title=" and "&from=" parameters,
                // e.g. prefix + "42&pid=7&title=...&from=from%20contest".
                String link = getString(R.string.link_prefix) + contestId + "&pid=" + participant.getId() + "&title=" + Uri.encode(contestTitle) + "&from=" + Uri.encode("from contest");
                Utils.shareLink(requireActivity(), dis + "\n\n" + link, bitmap);
            }

        };

        refreshCallback = () -> {
            reloadParticipants();
        };
    }

    public void scrollToParticipant(final int position) {
        Log.e("position", "" + position);
        // The dialog cannot be cancelled, so it stays up until scrollToPosition runs or onDestroy
        // dismisses it.
        final ProgressDialog dialog = new ProgressDialog(requireActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.loading));
        dialog.show();
        scrollDialog = dialog;

        scrollRunnable = () -> scrollToPosition(position, dialog);

        // Posting on the RecyclerView delays the scroll by 2000 ms after the adapter update in
        // showList.
        binding.rvParticipants.postDelayed(scrollRunnable, 2000);
    }

    private void scrollToPosition(int position, ProgressDialog dialog) {

        binding.rvParticipants.scrollToPosition(position);
        dialog.dismiss();
    }

    private void onParticipantsLoaded(List<ParticipantsBeen> list) {
        // Null and empty lists both end in the empty state.
        if (list != null && list.size() > 0) {
            showList(list);
        } else {
            showEmptyState();

        }
    }

    private void showEmptyState() {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.rvParticipants.setVisibility(View.GONE);
    }

    private void showList(List<ParticipantsBeen> list) {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.rvParticipants.setVisibility(View.VISIBLE);
        adapter.updateParticipants(list);
        // Every participant whose getId equals pid, ignoring case, starts a scroll; indexOf finds
        // that bean's position in the delivered list.
        if (participantId != null) {
            for (ParticipantsBeen been : list) {
                if (been.getId().equalsIgnoreCase(participantId)) {
                    scrollToParticipant(list.indexOf(been));
                }

            }
        }
    }

    private void reloadParticipants() {
        // Without a contest id nothing is fetched, and the empty state shows right away.
        if (contestId != null) {
            viewModel.fetchParticipants(contestId);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvParticipants.setVisibility(View.GONE);
        }
    }

    private void goBack(View view) {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

}
