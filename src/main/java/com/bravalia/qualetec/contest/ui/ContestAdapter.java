/*
 * Shows contests in a RecyclerView, using one of three item layouts (running, upcoming or
 * completed) picked by a single type string for the whole list rather than per item. When a row is
 * bound, the contest's timestamp strings are parsed, formatted display strings are written back
 * onto that same contest object, and the object is handed to the row's data binding. Each button
 * is then wired to a private handler that forwards to the optional ContestActionListener.
 * updateContests swaps the list and the type string together and redraws every row, so rows never
 * mix layouts from two tabs.
 */
package com.bravalia.qualetec.contest.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.app.contest.ContestBeen;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.ContestItemBinding;
import com.bravalia.qualetec.databinding.RunningContestItemBinding;
import com.bravalia.qualetec.databinding.UpcomingContestItemBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private static final int VIEW_TYPE_RUNNING = 0;
    private static final int VIEW_TYPE_UPCOMING = 1;
    private static final int VIEW_TYPE_COMPLETED = 2;
    /**
     * May be null; every click handler checks it before calling, so a list without a listener
     * still renders and simply ignores taps.
     */
    ContestActionListener listener;
    /**
     * Read by getItemViewType: "upcoming" gives the upcoming layout, "past" gives the completed
     * layout, and any other non-null value gives the running layout; switching on a null String
     * throws NullPointerException.
     */
    String contestType;
    /**
     * The constructor and updateContests store the caller's list reference as is; a null list is
     * treated as empty by getItemCount.
     */
    private List<ContestBeen> contests = new ArrayList<>();

    public ContestAdapter(List<ContestBeen> contests, ContestActionListener listener, String
            contesttype) {
        this.contests = contests;
        this.listener = listener;
        this.contestType = contesttype;
    }

    @Override
    public int getItemViewType(int position) {
        // All items share the view type of the current contest tab
        switch (contestType) {
            // For example, a tab type of "upcoming" makes every position return 1, so every row
            // gets an UpcomingViewHolder.
            case "upcoming":
                return VIEW_TYPE_UPCOMING;
            case "past":
                return VIEW_TYPE_COMPLETED;
            default:
                return VIEW_TYPE_RUNNING;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.debug("visible", "holiday");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Every other view type inflates the completed layout.
        if (viewType == VIEW_TYPE_UPCOMING) {
            Log.e("contest_type2", "up");
            UpcomingContestItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout
                    .upcoming_contest_item, parent, false);
            return new UpcomingViewHolder(binding);
        } else if (viewType == VIEW_TYPE_RUNNING) {
            Log.e("contest_type2", "running");
            RunningContestItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout
                    .running_contest_item, parent, false);
            return new RunningViewHolder(binding);
        } else {
            Log.e("contest_type2", "else");
            ContestItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout
                    .completed_contest_item, parent, false);
            return new CompletedViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the list, so it must match the list last reported
        // through getItemCount.
        ContestBeen contest = contests.get(position);
        // All five timestamps share this pattern, in which T and Z are quoted and so match as
        // literal characters.
        Date startDate = Utils.getDateByString(contest.startdate
                , "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date endDate = Utils.getDateByString(contest.enddate
                , "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date registrationDate = Utils.getDateByString(contest.registrationEndDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date votingDate = Utils.getDateByString(contest.votingEndDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date dispWinnerTime = Utils.getDateByString(contest.winnerAnnouncingDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Display fields are stored on the shared ContestBeen and recomputed on every bind; the
        // start text puts the month and day on the first line and the 12-hour time in parentheses
        // on the second.
        contest.dispStartDate = Utils.getStringeByDate(startDate, "MMM dd",
                LocaleHelper.getPersistedData(CalendarApplication.getInstance()
                )) + "\n(" + Utils.getStringeByDate(startDate, "hh:mm a",
                LocaleHelper.getPersistedData(CalendarApplication.getInstance())) + ")";
        // Unlike the start text, the end text includes the year.
        contest.dispEndDate = Utils.getStringeByDate(endDate, "MMM dd, yyyy",
                LocaleHelper.getPersistedData(CalendarApplication.getInstance()
                )) + "\n(" + Utils.getStringeByDate(endDate, "hh:mm a",
                LocaleHelper.getPersistedData(CalendarApplication.getInstance())) + ")";
        // The label and the count are joined directly, so any spacing must come from the string
        // resource.
        contest.dispNumberOfWinners = CalendarApplication.getInstance().getString(R
                .string.noofwinners) + contest.numberofwinners;
        contest.dispregistrationEndDate = CalendarApplication.getInstance().getString(R
                .string.last_date_of_regestration) + Utils.getStringeByDate(registrationDate,
                "MMM dd, yyyy", LocaleHelper.getPersistedData(CalendarApplication
                        .getInstance()));
        contest.dispvotingEndDate = CalendarApplication.getInstance().getString(R
                .string.last_date_of_vote) + Utils.getStringeByDate(votingDate, "MMM dd, yyyy",
                LocaleHelper.getPersistedData(CalendarApplication
                        .getInstance()));
        contest.dispwinnerAnnouncingTime = CalendarApplication.getInstance().getString(R
                .string.result_will_be_announced_on) + Utils.getStringeByDate(dispWinnerTime,
                "MMM dd, yyyy", LocaleHelper.getPersistedData(CalendarApplication
                        .getInstance()));
        // Holder class decides which buttons exist; the display fields above are computed for all
        // three kinds regardless.
        if (holder instanceof RunningViewHolder) {
            Log.e("contest_type3", "current");
            RunningViewHolder runningHolder = (RunningViewHolder) holder;
            // Setting the contest first lets the layout's binding expressions read the display
            // fields written above.
            runningHolder.binding.setContest(contest);

            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the contest at this position, so a reused row never reports its previous
            // contest.
            runningHolder.binding.detailsButton.setOnClickListener(view -> onRunningDetailsClick
                    (contest, view));
            // Info and details both end in onDetailsClick.
            runningHolder.binding.infoButton.setOnClickListener(view -> onRunningInfoClick
                    (contest, view));
            runningHolder.binding.shareButton.setOnClickListener(view -> onRunningShareClick
                    (contest, view));
            runningHolder.binding.rulesButton.setOnClickListener(view -> onRunningRulesClick
                    (contest, view));

        } else if (holder instanceof UpcomingViewHolder) {

            Log.e("contest_type3", "up");
            UpcomingViewHolder upcomingHolder = (UpcomingViewHolder) holder;
            upcomingHolder.binding.setContest(contest);


            upcomingHolder.binding.shareButton.setOnClickListener(view -> onUpcomingShareClick
                    (contest, view));

            upcomingHolder.binding.rulesButton.setOnClickListener(view -> onUpcomingRulesClick
                    (contest, view));
        } else if (holder instanceof CompletedViewHolder) {
            Log.e("contest_type3", "complete");
            CompletedViewHolder completedHolder = (CompletedViewHolder) holder;
            completedHolder.binding.setContest(contest);

            // On completed rows, buttonFirst reports registration, buttonSecond shares, and both
            // buttonThird and a tap on the whole card report a vote.
            completedHolder.binding.buttonSecond.setOnClickListener(
                    view -> onCompletedShareClick(contest, view));
            completedHolder.binding.buttonFirst.setOnClickListener(
                    view -> onCompletedDetailsClick(contest, view));
            completedHolder.binding.buttonThird.setOnClickListener(view
                    -> onCompletedVoteClick(contest, view));
            completedHolder.binding.cardView.setOnClickListener(view
                    -> onCompletedResultClick(contest, view));
        }
    }

    /**
     * Handlers ignore the clicked View and pass only the contest on.
     */
    private void onRunningDetailsClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onDetailsClick(contest);
        }
    }

    private void onRunningInfoClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onDetailsClick(contest);
        }
    }

    private void onRunningShareClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onShareClick(contest);
        }
    }

    private void onRunningRulesClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onRulesClick(contest);
        }
    }

    private void onUpcomingShareClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onShareClick(contest);
        }
    }

    private void onUpcomingRulesClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onRulesClick(contest);
        }
    }

    private void onCompletedShareClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onShareClick(contest);
        }
    }

    /**
     * Forwards to onRegisterClick, not onDetailsClick.
     */
    private void onCompletedDetailsClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onRegisterClick(contest);
        }
    }

    private void onCompletedVoteClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onVoteClick(contest);
        }
    }

    /**
     * Uses the same callback as the vote button, so the listener cannot tell a card tap from a
     * vote tap.
     */
    private void onCompletedResultClick(ContestBeen contest, View view) {
        if (listener != null) {
            listener.onVoteClick(contest);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return contests != null ? contests.size() : 0;
    }

    /**
     * A full notifyDataSetChanged is used because a new type string can change the view type of
     * every row at once.
     */
    public void updateContests(List<ContestBeen> newCont, String contestType) {
        this.contests = newCont;
        this.contestType = contestType;
        notifyDataSetChanged();
        Log.e("contest_type", contestType);
    }

    /**
     * Callbacks receive only the contest, already carrying its display fields from the last bind.
     */
    public interface ContestActionListener {
        void onShareClick(ContestBeen contest);

        void onRegisterClick(ContestBeen contest);

        void onVoteClick(ContestBeen contest);

        void onDetailsClick(ContestBeen contest);

        void onRulesClick(ContestBeen contest);

    }

    /**
     * Holders just keep the binding so onBindViewHolder can reach its views and set the contest.
     */
    static class RunningViewHolder extends RecyclerView.ViewHolder {
        RunningContestItemBinding binding;

        RunningViewHolder(RunningContestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        UpcomingContestItemBinding binding;

        UpcomingViewHolder(UpcomingContestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CompletedViewHolder extends RecyclerView.ViewHolder {
        ContestItemBinding binding;

        CompletedViewHolder(ContestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
