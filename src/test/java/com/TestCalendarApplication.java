package com;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * Robolectric runs this in place of CalendarApplication (the "Test" prefix). On a device the
 * content providers that the manifest declares are created before Application.onCreate (the
 * Facebook SDK initialises itself in one); Robolectric does not do that, so they are created here.
 * It also starts the local backend that answers the app's REST hosts.
 */
public class TestCalendarApplication extends CalendarApplication {
    /** The classes that keep a Room database in a static field. */
    private static final String[] DATABASE_OWNERS = {"com.CalendarApplication",
            "com.hindicalendar.banner_lib.database.BannerDatabase", "com.bravalia.qualetec.emoji.EmojiDatabase",
            "com.bravalia.qualetec.kundali.data.local.KundaliDataBase", "com.lanritec.database.PromotionDatabase",
            "com.qualetec.horoscope_lib.database.HoroscopeDatabase",
            "com.bravalia.qualetec.dailyshare.data.Dao.StatusCategoryDatabase",
            "com.bravalia.qualetec.dailyshare.data.Dao.PostDatabase", "com.lanmevo.mantra.data.MusicDatabase",
            "com.lanmevo.mantra.data.GodDatabase"};

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // Created from the manifest's own entry, so its flags and meta-data (e.g. a FileProvider's paths) apply.
                    Robolectric.buildContentProvider(
                            (Class<? extends android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
                }
            }
            // The app's REST hosts are answered by the local backend (stubs/localbackend); pom.xml points them here.
            // Each test starts it empty (the seed file is empty): what an earlier test sent is dropped.
            java.lang.reflect.Field collections = localbackend.Store.class.getDeclaredField("collections");
            collections.setAccessible(true);
            ((java.util.Map<?, ?>) collections.get(localbackend.LocalBackend.start())).clear();
            // A device starts each run in a new process; here statics outlive the test, so the database
            // singletons opened on the last test's files are dropped.
            for (String owner : DATABASE_OWNERS) {
                for (java.lang.reflect.Field field : Class.forName(owner).getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                            && androidx.room.RoomDatabase.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            // The same for the ad settings singleton, which keeps the last test's preferences open.
            java.lang.reflect.Field adPreferences = com.bravalia.qualetec.ads.AdPreferences.class.getDeclaredField("instance");
            adPreferences.setAccessible(true);
            adPreferences.set(null, null);
            // On a device Retrofit answers enqueued calls on the main thread (its Android platform, chosen by the
            // VM's name); on the JVM it would answer on OkHttp's threads, so the platform is chosen as a device does.
            String vmName = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vmName);
            }
        } catch (PackageManager.NameNotFoundException | java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
