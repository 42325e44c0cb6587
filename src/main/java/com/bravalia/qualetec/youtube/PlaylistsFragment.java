/*
 * Lists playlists in a two-column grid with a banner row above it, and pages through them as the
 * grid scrolls. Each loaded page is reordered so the playlists titled "Mahabharat" and "Ramayan"
 * take fixed slots. If the page then has more than three items, the first three replace the
 * banner's content and the rest are appended to the grid. Otherwise the whole page goes to the
 * grid. A tap in either list opens PlaylistItemsFragment with that playlist's id, title and item
 * count.
 */
package com.bravalia.qualetec.youtube;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youtube.beens.PlaylistBeen;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FragmentYoutubePlaylistBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;
import com.youtube.api.PlaylistFetcher.PlaylistListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PlaylistsFragment extends Fragment implements OnViewClickListener, PlaylistListener, PlaylistAdapter.PlaylistClickListener, BannerPlaylistAdapter.BannerClickListener {
    FragmentYoutubePlaylistBinding binding;
    PlaylistAdapter playlistAdapter;
    BannerPlaylistAdapter bannerAdapter;
    YoutubeViewModel viewModel;
    /**
     * Null for the first request and replaced by each loaded page.
     */
    String nextPageToken;
    /**
     * Set from pageInfo's total results; while it is 0 the scroll check never pages.
     */
    int totalCount = 0;
    private boolean loading = false;


    private void setupViews() {
        viewModel = new ViewModelProvider(requireActivity())
                .get(YoutubeViewModel.class);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvPlaylists.setLayoutManager(layoutManager);
        playlistAdapter = new PlaylistAdapter(new ArrayList<>(), this);
        binding.rvPlaylists.setAdapter(playlistAdapter);
        // A null list shows no banner cards until a page supplies them.
        bannerAdapter = new BannerPlaylistAdapter(null,  this);
        binding.rvBanner.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rvBanner.setAdapter(bannerAdapter);
        binding.rvPlaylists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                Log.e("countss", totalItemCount + " : " + totalCount);
                // With totalCount 50, a grid of 44 gives 47 < 50 and loads the next page, while a
                // grid of 47 gives 50 and stops.
                if (!loading && nextPageToken != null && totalItemCount + 3 < totalCount) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    private void loadNextPage() {
        // The progress bar is shown for every page and hidden by updateVisibility or onError.
        binding.progressBar.setVisibility(View.VISIBLE);
        loading = true;
        viewModel.loadPlaylists(this, nextPageToken);
    }


    private void updateVisibility(List<PlaylistBeen.Item> items) {
        // Results may arrive after the fragment has left its activity, and then nothing is
        // updated.
        if (getActivity() == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        if (items != null && items.size() > 0) {
            binding.rvBanner.setVisibility(View.VISIBLE);
            binding.rvPlaylists.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            if (!Utils.isOnline(requireContext())) {
                binding.rvBanner.setVisibility(View.GONE);
                binding.rvPlaylists.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.GONE);
                binding.layoutNoInternet.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.rvBanner.setVisibility(View.GONE);
                binding.rvPlaylists.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
        binding.layoutNoInternet.setVisibility(View.GONE);

    }


    @Override
    public void onPlaylistsLoaded(PlaylistBeen playlistsBeen) {
        // A fresh counter and slot array per page, so the featured search starts over for each
        // page.
        AtomicInteger count = new AtomicInteger();
        PlaylistBeen.Item[] spItem = new PlaylistBeen.Item[2];
        Log.e("playlistonsuccess", "in");
        // Posts the arrangement as a message on the calling thread's looper instead of running it
        // inline.
        new Handler().post(() -> arrangePlaylists(playlistsBeen, spItem, count));
    }

    // Moves the two featured playlists to fixed positions, then splits the page between banner and grid
    private void arrangePlaylists(PlaylistBeen playlistsBeen, PlaylistBeen.Item[] spItem, AtomicInteger count) {
        for (PlaylistBeen.Item item : playlistsBeen.getItems()) {
            Log.e("playlisthand", item.getSnippet().getTitle());
            // Titles match case-insensitively; a second playlist with the same title overwrites
            // its slot and still adds to the count, so one slot can be null when the count reaches
            // 2.
            if (item.getSnippet().getTitle().equalsIgnoreCase("Mahabharat")) {
                spItem[0] = item;
                count.getAndIncrement();
            } else if (item.getSnippet().getTitle().equalsIgnoreCase("Ramayan")) {
                spItem[1] = item;
                count.getAndIncrement();
            }

            // Reordering happens only when two matches have been counted; with one or none the
            // page keeps the order it arrived in.
            if (count.get() == 2) {
                if (spItem[0] != null) {
                    playlistsBeen.getItems().remove(spItem[0]);
                    playlistsBeen.getItems().add(0, spItem[0]);
                }
                if (spItem[1] != null) {
                    playlistsBeen.getItems().remove(spItem[1]);
                    // After removal, the second featured item goes to index 3, the first grid cell
                    // when the page is long enough; in a three-item page it goes to index 2, the
                    // end.
                    playlistsBeen.getItems().add(Math.min(3, playlistsBeen.getItems().size()), spItem[1]);
                }
                // The list was just changed inside the for-each loop, so leaving it at once avoids
                // a ConcurrentModificationException on the next step.
                break;
            }
        }
        nextPageToken = playlistsBeen.getNextPageToken();
        if (playlistsBeen.getPageInfo() != null) {
            totalCount = playlistsBeen.getPageInfo().getTotalResults();
        }
        // With 10 items, indices 0–2 replace the banner and the other 7 are appended to the grid;
        // the sublists are views of the page's list.
        if (playlistsBeen.getItems().size() > 3) {
            bannerAdapter.replaceItems(playlistsBeen.getItems().subList(0, 3));
            playlistAdapter.appendItems(playlistsBeen.getItems().subList(3, playlistsBeen.getItems().size()));
        } else {
            playlistAdapter.appendItems(playlistsBeen.getItems());
        }

        loading = false;
        updateVisibility(playlistsBeen.getItems());


    }

    @Override
    public void onError() {
        loading = false;
        // When the grid already has playlists, an error hides only the progress bar.
        if (playlistAdapter.getItemCount() == 0) {
            updateVisibility(null);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBannerClicked(PlaylistBeen.Item item) {
        Fragment fragment = new PlaylistItemsFragment();
        Bundle bundle = new Bundle();
        Log.e("playlistid", item.getId());
        bundle.putString("playlistid", item.getId());
        bundle.putString("title", item.getSnippet().getTitle());
        // contentDetails must be non-null; these keys are read back in
        // PlaylistItemsFragment.onViewCreated.
        bundle.putInt("itemCount", item.getContentDetails().getItemCount());
        fragment.setArguments(bundle);
        ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentYoutubePlaylistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_youtube_playlist, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).prepareAd();
        setupViews();
        // First request, sent with a null page token.
        loadNextPage();
    }


}
