package com.bravalia.qualetec.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start of the app: the launcher splash hands on to the language screen, which goes home to the
 * dashboard pager; opened for a language change it shows the picker and stores the choice. The screens are looked
 * up by name, so this test waits (is skipped) while they are still on build-excluded.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static final String SPLASH = "com.bravalia.qualetec.account.login.SplashActivity";
    private static final String LANGUAGE = "com.bravalia.qualetec.language_selection.LanguageSelectionActivity";
    private static final String HOME = "com.bravalia.qualetec.home.HomeActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashWaitsThenHandsOnToLanguageSelection() {
        Activity splash = Robolectric.buildActivity(screen(SPLASH)).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LANGUAGE, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void languageChoiceIsStoredAndHandsOnHome() {
        Intent intent = new Intent(app, screen(LANGUAGE)).putExtra("status", false);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen(LANGUAGE), intent).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("language_selection_dialog");
        assertNotNull(picker);
        RecyclerView list = picker.getDialog().findViewById(com.panchang.malayalamcalender.R.id.rv_language_selection);
        // English is listed first.
        View english = list.getChildAt(0);
        english.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("en", LocaleHelper.getPersistedData(app));
        assertTrue(!PreferenceUtills.getInstance(app).IsHomeFirst());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HOME, next.getComponent().getClassName());
    }

    @Test
    public void startRunsFromSplashThroughLanguageToTheHomeDashboard() {
        Robolectric.buildActivity(screen(SPLASH)).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent toLanguage = shadowOf(app).getNextStartedActivity();
        FragmentActivity language = (FragmentActivity) Robolectric.buildActivity(screen(LANGUAGE), toLanguage).setup().get();
        ShadowLooper.idleMainLooper();
        // On a first start the language picker asks; a user taps the first language.
        DialogFragment picker = (DialogFragment) language.getSupportFragmentManager().findFragmentByTag("language_selection_dialog");
        if (picker != null) {
            RecyclerView list = picker.getDialog().findViewById(com.panchang.malayalamcalender.R.id.rv_language_selection);
            list.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent toHome = shadowOf(app).getNextStartedActivity();
        assertEquals(HOME, toHome.getComponent().getClassName());

        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(screen(HOME), toHome).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ViewPager pager = home.findViewById(com.panchang.malayalamcalender.R.id.view_pager);
        // Home, calendar, mantras and social events; the dashboard is the page shown.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        Fragment dashboard = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("com.bravalia.qualetec.home.MainFragment", dashboard.getClass().getName());
        boolean shown = false;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            shown |= f.getClass().getName().equals("com.bravalia.qualetec.home.MainFragment") && f.isResumed() && f.getView() != null;
        }
        assertTrue(shown);
    }

    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build");
        }
    }
}
