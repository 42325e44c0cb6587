/*
 * Seeds four songs into LocalBackend's music collection and builds a MusicViewModel on a
 * MantraRepository. An observer records each emitted list as title/god pairs. The test asks for
 * category bhajan, god g1 and language ml, then runs the main looper until a list arrives. It
 * keeps the looper running for about one more second, so any later emission replaces the recorded
 * list. It then expects exactly m1 and m2, in that order.
 */
package com.bravalia.qualetec.mantra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cymelin.core.MantraRepository;
import com.google.gson.JsonParser;
import com.lanmevo.mantra.data.entity.MusicApiRequest;
import com.lanmevo.mantra.data.entity.MusicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localbackend.LocalBackend;

/**
 * A mantra tab's songs, asked for the way the mantra list asks (category, god, language) while
 * online: the songs of that god and category come from the backend, each once, tagged with the god.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicViewModelTest {

    @Test
    public void listsTheGodsSongsOfTheTab() throws Exception {
        // Only m1 and m2 match the request made below: m3 has another category and m4 another god.
        for (String song : new String[]{
                "{\"_id\":\"m1\",\"title\":\"Om Namah Shivaya\",\"category\":\"bhajan\",\"god\":\"g1\",\"language\":\"ml\",\"link\":\"https://media.example/m1.mp3\"}",
                "{\"_id\":\"m2\",\"title\":\"Shiva Stuti\",\"category\":\"bhajan\",\"god\":\"g1\",\"language\":\"ml\",\"link\":\"https://media.example/m2.mp3\"}",
                "{\"_id\":\"m3\",\"title\":\"Shiva Mantra\",\"category\":\"mantra\",\"god\":\"g1\",\"language\":\"ml\",\"link\":\"https://media.example/m3.mp3\"}",
                "{\"_id\":\"m4\",\"title\":\"Ganesha Bhajan\",\"category\":\"bhajan\",\"god\":\"g2\",\"language\":\"ml\",\"link\":\"https://media.example/m4.mp3\"}"}) {
            LocalBackend.start().insert("music", JsonParser.parseString(song).getAsJsonObject());
        }
        Application app = RuntimeEnvironment.getApplication();
        MusicViewModel viewModel = new MusicViewModel(new MantraRepository(app));
        List<String> titles = new ArrayList<>();
        // Each emission replaces the recorded titles, so the assertion sees the last list; a null
        // list records nothing.
        viewModel.getMusicList().observeForever(songs -> {
            titles.clear();
            if (songs != null) {
                for (MusicModel song : songs) {
                    // Pairing each title with getGod_id checks that every returned song is tagged
                    // with the requested god.
                    titles.add(song.getTitle() + "/" + song.getGod_id());
                }
            }
        });
        MusicApiRequest request = new MusicApiRequest();
        request.setCategory("bhajan");
        request.setGod("g1");
        request.setLanguage("ml");

        viewModel.requestMusic(request);
        // Waits at most 60 s for the first non-empty list.
        long end = System.currentTimeMillis() + 60000;
        while (titles.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // About a second more of looper time, so that a later emission with repeated or extra
        // songs would fail the exact-list check.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Order matters: the list must equal m1 then m2, with no duplicates.
        assertEquals(Arrays.asList("Om Namah Shivaya/g1", "Shiva Stuti/g1"), titles);
    }
}
