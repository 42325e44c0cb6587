/*
 * Walks the app's own chain of screens. It builds the launcher activity and prints the visible
 * text of its window. It then looks for the next activity the app starts, trying in turn a direct
 * start, a tap on a dialog's first list row, and ten seconds of main-looper time, and repeats with
 * that intent. The walk stops after MAX_SCREENS screens, when no next activity appears, or when a
 * started class is not on the classpath.
 */
package com.bravalia.qualetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Starts the app as a device would: the launcher activity from the manifest, then every activity
 * the app itself starts, letting timers run, and prints what each screen shows. Where a screen
 * waits for a choice in a dialog (the language picker), the first entry is tapped, as a user would.
 * Run with: mvn -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    /**
     * Caps the walk so that screens starting each other cannot loop forever; with 6, at most six
     * screens are printed.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            String name = intent.getComponent().getClassName();
            System.out.println("== screen " + (screen + 1) + ": " + name);
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("   (not in the build yet: see build-excluded.txt)");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs what setup posted to the main looper, so the printed text includes views filled
            // in by those posts.
            ShadowLooper.idleMainLooper();
            print(activity.getWindow().getDecorView(), "   ");
            Intent next = nextStarted(app);
            if (next == null) {
                next = chooseInDialog(app);
            }
            // Clock time is spent only when neither a direct start nor a dialog tap led on, so the
            // order of these checks decides which route is taken.
            if (next == null) {
                // Timers (e.g. the splash delay) run here.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
                next = nextStarted(app);
            }
            intent = next;
        }
        System.out.println("== done");
    }

    private static Intent nextStarted(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // An intent with no component, such as an implicit one, counts as no next screen, because
        // the walk needs a class name to build.
        return next != null && next.getComponent() != null ? next : null;
    }

    /** Shows the dialog on top, taps its first list entry, and returns the activity that starts. */
    private static Intent chooseInDialog(Application app) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can still hold a dialog from an earlier screen; checking isShowing keeps
        // a dismissed one from being tapped.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        System.out.println("   [dialog]");
        View root = dialog.getWindow().getDecorView();
        print(root, "     ");
        RecyclerView list = find(root, RecyclerView.class);
        // A dialog with no list, or with a list not yet given rows, offers no choice to make.
        if (list == null || list.getChildCount() == 0) {
            return null;
        }
        View first = list.getChildAt(0);
        System.out.println("   tapping: " + texts(first));
        first.performClick();
        ShadowLooper.idleMainLooper();
        // Only activities that the tap starts directly count here; anything that needs more time
        // is left to the caller's timed idle.
        return nextStarted(app);
    }

    /**
     * Searches depth-first in child order, checking the view itself first, so the outermost,
     * earliest match wins.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString().trim();
    }

    private static void collect(View view, StringBuilder builder) {
        // Hidden subtrees are skipped whole, so texts matches what print shows for the same view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }

    /**
     * Prints each visible, non-empty TextView on its own line with the same indent at every depth,
     * so the output stays flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
