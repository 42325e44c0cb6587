/*
 * Asks the shared ContestRepository for contests of a given type and app URL and publishes the
 * result through the contests LiveData. A failure is published as null rather than an empty list,
 * so observers must treat null as the failure case.
 */
package com.bravalia.qualetec.contest.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.CalendarApplication;
import com.app.contest.ContestBeen;
import com.app.contest.ContestCallback;
import com.app.contest.repository.ContestRepository;

import java.util.List;

public class ContestListViewModel extends ViewModel
{
    public MutableLiveData<List<ContestBeen>> contests = new MutableLiveData<>();

    public void fetchContests(String type, String appUrl) {
        ContestRepository.getInstance().getContests(
                type,
                appUrl,
                "",
                "com.panchang.malayalamcalender",
                new ContestCallback() {
                    @Override
                    public void onFailure() {
                        // setValue must run on the main thread, so the repository has to deliver
                        // this callback there.
                        contests.setValue(null);
                    }

                    @Override
                    public void onContestsLoaded(List<ContestBeen> contestBeen) {
                        contests.setValue(contestBeen);
                    }
                },
                CalendarApplication.getInstance());
    }
}
