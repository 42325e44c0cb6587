/*
 * Runs RemoteConfigUtil's fetch once under Robolectric and checks both the callback it reports and
 * the values its getters give afterwards.
 */
package com.bravalia.qualetec.Utilis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUtilTest {

    @Test
    public void fetchCompletesAndGettersAnswerTheBundledDefaults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();

        // Each callback records a word, so the assertion below can tell updated, failed, both or
        // neither apart.
        RemoteConfigUtil.getInstance().fechAndactivate(activity, new RemoteConfigUtil.IRemoteConfigCallBack() {
            @Override
            public void remote_config_updated() {
                results.add("updated");
            }

            @Override
            public void remote_config_failed() {
                results.add("failed");
            }
        });
        // Idling runs whatever the fetch posted to the main looper before results is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("updated"), results);
        // With no server values applied, the getters are expected to give the defaults: music on,
        // no update, and update type 0.
        assertTrue(RemoteConfigUtil.getInstance().getMusicStatus());
        assertFalse(RemoteConfigUtil.getInstance().getAppUpdateStatus());
        assertEquals(0, RemoteConfigUtil.getInstance().getAppUpdateType());
    }
}
