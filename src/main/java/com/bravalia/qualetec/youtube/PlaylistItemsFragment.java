/*
 * Shows the videos of one playlist, whose id, title and expected item count come from the fragment
 * arguments. A page loads in two steps. loadNextPage asks the view model for playlist items, and
 * onPlaylistItemsLoaded joins their video ids with commas and requests the video details.
 * onVideoLoaded then appends those videos and clears the loading flag. A scroll listener asks for
 * the next page when the end of the list is visible, a page token remains and fewer videos are
 * shown than expected. A tap plays embeddable videos in YoutubePlayerActivity and sends the others
 * to an external view intent.
 */
package com.bravalia.qualetec.youtube;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youtube.beens.PlaylistItemBeen;
import com.example.youtube.beens.videoBeen;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FragmentPlaylistItemBinding;
import com.panchang.malayalamcalender.R;
import com.youtube.api.PlaylistFetcher.PlaylistItemListener;
import com.youtube.api.PlaylistFetcher.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class PlaylistItemsFragment extends Fragment implements OnViewClickListener, PlaylistItemListener, VideoAdapter.VideoClickListener, VideoListener {
    FragmentPlaylistItemBinding binding;
    VideoAdapter videoAdapter;
    LinearLayoutManager layoutManager;
    YoutubeViewModel viewModel;
    /**
     * True from a page request until its video details arrive or an error comes back, so scrolling
     * during that time does not send a second request.
     */
    private boolean loading = false;
    String playlistId;
    /**
     * Null for the first request; each loaded page stores the token for the one after it.
     */
    String nextPageToken;
    String title;
    /**
     * Expected total from the arguments; paging stops once the adapter holds this many videos.
     */
    int itemCount;


    private void setupViews() {
        viewModel = new ViewModelProvider(requireActivity())
                .get(YoutubeViewModel.class);
        layoutManager = new LinearLayoutManager(requireContext());
        binding.rvVideos.setLayoutManager(layoutManager);
        videoAdapter = new VideoAdapter(new ArrayList<>(), this);
        binding.rvVideos.setAdapter(videoAdapter);
        binding.rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // With itemCount 30 and 20 videos shown, 5 visible from position 15 gives 15 + 5
                // >= 20, so the next page loads; firstVisibleItemPosition is -1 while nothing is
                // laid out, and that case is skipped.
                if (!loading && nextPageToken != null && totalItemCount < itemCount) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    private void loadNextPage() {

        // Set before the request so scroll events that arrive while it is in flight are ignored.
        loading = true;
        viewModel.loadPlaylistItems(this, playlistId, nextPageToken);
    }


    private void updateVisibility(List<videoBeen.Item> items) {
        // Results may arrive after the fragment has been detached
        if (getContext() == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        if (items != null && items.size() > 0) {
            binding.rvVideos.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            if (!Utils.isOnline(requireContext())) {
                binding.rvVideos.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.GONE);
                binding.layoutNoInternet.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.rvVideos.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // Reached when there are videos and when the online result is empty; only the offline
        // branch returns early.
        binding.layoutNoInternet.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        loading = false;
        // An error after videos have loaded leaves the list as it is.
        if (videoAdapter.getItemCount() == 0) {
            updateVisibility(null);
        }
    }

    @Override
    public void onPlaylistItemsLoaded(PlaylistItemBeen playlistItemBeen) {
        // Stored before the details request so the next scroll uses the new token.
        nextPageToken = playlistItemBeen.nextPageToken;
        StringBuilder builder = new StringBuilder();
        // Ids are comma-joined for one details request; ids a, b and c become "a,b,c".
        for (PlaylistItemBeen.Item item : playlistItemBeen.items) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.contentDetails.videoId);
        }
        viewModel.loadVideoDetails(this, builder.toString());
    }

    @Override
    public void onVideoClicked(videoBeen.Item item) {
        // status must be non-null; only embeddable videos open in the in-app player.
        if (item.status.embeddable) {
            startActivity(new Intent(requireContext(), YoutubePlayerActivity.class).putExtra("videoId", item.id));
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + item.id));
            // If no app can handle the URL, the tap does nothing.
            try {
                startActivity(i);
            } catch (ActivityNotFoundException ex) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentPlaylistItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_item, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first because it creates the view model and adapter that
        // loadNextPage and the callbacks use.
        setupViews();
        // Arguments must be present; the keys match those set in
        // PlaylistsFragment.onBannerClicked, and a missing itemCount reads as 0.
        playlistId = getArguments().getString("playlistid");
        title = getArguments().getString("title");
        itemCount = getArguments().getInt("itemCount");
        binding.tvTitle.setText(title);
        loadNextPage();
    }

    @Override
    public void onVideoLoaded(videoBeen videoBeen) {
        // Appends before clearing the flag, so the scroll listener sees the new item count when
        // paging resumes.
        videoAdapter.appendItems(videoBeen.items);
        loading = false;
        updateVisibility(videoBeen.items);
    }
}
