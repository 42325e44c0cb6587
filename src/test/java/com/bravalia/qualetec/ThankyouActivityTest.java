/*
 * Checks that the thank-you screen finishes itself on a timer, by advancing the main looper's
 * clock past the delay.
 */
package com.bravalia.qualetec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

    @Test
    public void thankYouScreenClosesItselfAfterTwoSeconds() {
        ActivityController<ThankyouActivity> controller = Robolectric.buildActivity(ThankyouActivity.class).setup();
        ThankyouActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(activity.isFinishing());
        // 1500 ms and then 600 ms more puts the clock at 2100 ms, so the finish must fall between
        // 1.5 s and 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }
}
