/*
 * Shows a festival's bhajans, mantras and shlokas in three tabs and turns the category on screen
 * into a playlist for the host activity's media service. The lists come from the arguments in
 * onViewCreated, and the bhajans become the first playlist. Each tab selection swaps the adapter's
 * content, then rebuilds and resends the playlist. A row tap plays that index through the service
 * and tells the parent's MusicSelectionListener, and filterMusic lets the parent highlight a row
 * by id. The host activity must implement MediaServiceCallback and must be a HomeActivity.
 */
package com.bravalia.qualetec.festivaldetail.music;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FragmentFestivalMusicListFragementBinding;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Bhajan;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Mantra;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.Shloka;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.lanmevo.mantra.musicplayer.MediaServiceCallback;

import java.util.ArrayList;
import java.util.List;

public class MusicListFragment extends Fragment implements MusicListAdapter.ItemClickListener {

    FragmentFestivalMusicListFragementBinding binding;
    List<Bhajan> bhajans;
    List<Shloka> shlokas;
    List<Mantra> mantras;
    /**
     * The host activity, cast to this type in onAttach.
     */
    MediaServiceCallback musicPlayer;
    MusicModel currentMusic;
    /**
     * Holds the items of the current tab in display order, so the position of a tapped row refers
     * to the same item in the player.
     */
    ArrayList<MusicModel> playlist = new ArrayList<>();
    MusicListAdapter musicAdapter;
    MusicSelectionListener listener;
    /**
     * No-argument constructor used when the system recreates the fragment. It leaves listener
     * null, so song selections then reach only the media service.
     */
    public MusicListFragment() {
    }
    public MusicListFragment(MusicSelectionListener listener) {
        this.listener = listener;
    }
    /**
     * The last tab chosen: 0 for bhajans, 1 for mantras, 2 for shlokas.
     */
    int selectedTab;
    /**
     * Sends the current playlist to the media service. musicPlayer must already have been set by
     * onAttach.
     */
    private void sendPlaylistToPlayer() {
        if(playlist != null) {
            musicPlayer.onMusicListLoaded(playlist);
        }
    }
    /**
     * Must run after loadMusicArguments so the adapter starts with the loaded bhajans.
     */
    private void setupAdapter() {
        LinearLayoutManager musiclayoutManager = new LinearLayoutManager(getContext());
        binding.rvMusicList.setLayoutManager(musiclayoutManager);
         musicAdapter = new MusicListAdapter(bhajans, this);
        binding.rvMusicList.setAdapter(musicAdapter);
    }

    /**
     * Reads the three lists and builds the first playlist from the bhajans, numbering items from
     * 1; for example, three bhajans become entries 1, 2 and 3. Any exception, including one from a
     * null bhajan list in the loop, is printed and the remaining steps are skipped, so no playlist
     * is sent.
     */
    private void loadMusicArguments() {
        if (getArguments() != null) {
            try {
            bhajans = (List<Bhajan>) getArguments().getSerializable("bhajan");
                mantras = (List<Mantra>) getArguments().getSerializable("mantras");
                shlokas = (List<Shloka>) getArguments().getSerializable("shloka");
                playlist.clear();
                int i=1;
                for(Bhajan bhajan : bhajans) {
                    currentMusic = new MusicModel(bhajan._id, bhajan.author ,bhajan.category, bhajan.language, bhajan.link, bhajan.title,bhajan.god,false,"",i);
                    playlist.add(currentMusic);
                    i++;
                }
                sendPlaylistToPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showRecyclerView() {
        binding.tvEmpty.setVisibility(View.GONE);
        binding.rvMusicList.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        binding.rvMusicList.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The tabs are added before the listener is registered, so creating them triggers no
     * selection; the starting bhajan content comes from setupAdapter instead.
     */
    private void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.bhajans)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.mantras)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.shlokas)));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting the current tab again does nothing, so the playlist is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case shows the list if it is non-empty, switches the adapter, and rebuilds
                // and sends the playlist numbered from 1. A null or empty list shows the empty
                // view and leaves the previous playlist and adapter content in place.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        if (bhajans != null && bhajans.size() != 0) {
                            showRecyclerView();

                            musicAdapter.setBhajans(0,bhajans);
                            musicAdapter.notifyDataSetChanged();
                            playlist.clear();
                        int i=1;
                        for(Bhajan bhajan : bhajans) {
                             currentMusic = new MusicModel(bhajan._id, bhajan.author ,bhajan.category, bhajan.language, bhajan.link, bhajan.title,bhajan.god,false,"",i);
                             playlist.add(currentMusic);
                             i++;
                        }
                        sendPlaylistToPlayer();

                        } else {
                            showEmptyView();
                        }
                        break;
                    case 1:
                        selectedTab = 1;
                        if (mantras != null && mantras.size() != 0) {
                            showRecyclerView();

                            musicAdapter.setMantras(1,mantras);
                            musicAdapter.notifyDataSetChanged();
                            playlist.clear();
                            int i=1;
                            for(Mantra mantra : mantras) {
                                currentMusic = new MusicModel(mantra._id, mantra.author ,mantra.category, mantra.language, mantra.link, mantra.title,mantra.god,false,"",i);
                                playlist.add(currentMusic);
                                i++;
                            }
                            sendPlaylistToPlayer();


                        } else {
                            showEmptyView();
                        }
                        break;
                    case 2:
                        selectedTab = 2;
                        if (shlokas != null && shlokas.size() != 0) {
                            showRecyclerView();

                            musicAdapter.setShlokas(2,shlokas);
                            musicAdapter.notifyDataSetChanged();
                            playlist.clear();
                            int i=1;

                            for(Shloka shloka : shlokas) {
                                currentMusic = new MusicModel(shloka._id, shloka.author ,shloka.category, shloka.language, shloka.link, shloka.title,shloka.god,false,"",i);
                                playlist.add(currentMusic);
                                i++;
                            }

                            sendPlaylistToPlayer();


                        } else {
                            showEmptyView();
                        }
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        musicPlayer = (MediaServiceCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_festival_music_list_fragement, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomeActivity) requireActivity()).unbindPlayerService();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        loadMusicArguments();
        setupAdapter();
    }

    @Override
    public void onItemClick(int position,int type) {
        if(Utils.isOnline(getContext())) {
            if (playlist != null) {
                musicPlayer.playTrack(position);
                if (listener != null) {
                    listener.onSongSelected(position);
                }
            }
        } else{
            Toast.makeText(getContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Highlights the row whose id equals query and redraws the list. It needs the adapter, so it
     * must not be called before onViewCreated has run.
     */
    public void filterMusic(String query) {
        musicAdapter.setHighlightedId(query);
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the parent; receives the 0-based position of the tapped row.
     */
    public interface MusicSelectionListener {
        void onSongSelected(int index);

    }
}
