package com.bravalia.qualetec.mantra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.lanmevo.mantra.data.LocalRepository;
import com.lanmevo.mantra.data.entity.GodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The god grid's data: gods the app has stored in God.db are served for the app's mantra language
 * ("ml"), whatever case the backend gave the language in, and gods of other languages stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class GodListViewModelTest {

    @Test
    public void listsTheStoredGodsOfTheMantraLanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LocalRepository(app).insertGodsList(Arrays.asList(
                new GodModel("g1", "Ganesha", "https://img.example/g1.png", "https://img.example/g1f.png", "ml"),
                new GodModel("g2", "Shiva", "https://img.example/g2.png", "https://img.example/g2f.png", "ML"),
                new GodModel("g3", "Krishna", "https://img.example/g3.png", "https://img.example/g3f.png", "en")));
        waitFor(() -> false, 500);

        GodListViewModel viewModel = new GodListViewModel(app);
        List<String> names = new ArrayList<>();
        Observer<List<GodModel>> observer = gods -> {
            names.clear();
            for (GodModel god : gods) {
                names.add(god.getGodName());
            }
        };
        viewModel.godList.observeForever(observer);
        waitFor(() -> !names.isEmpty(), 5000);

        // God.db outlives a test here (as on a device between screens), so other gods may be listed too.
        assertTrue(names.containsAll(Arrays.asList("Ganesha", "Shiva")));
        assertFalse(names.contains("Krishna"));
    }

    interface Condition {
        boolean met();
    }

    /** Room answers on its own threads and posts to the main looper, so the looper is run until then. */
    private static void waitFor(Condition condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
