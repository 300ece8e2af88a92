/*
 * Gives test classes a prepared Robolectric application. freshApp runs before each test and clears
 * static fields of ThemeSetting and Dexter by reflection, then creates the ThemeSetting that
 * subclasses read as settings. The helpers drive the paused main looper by hand: tap and idle
 * advance looper time, and lowestAlpha steps one task at a time to sample a fade. PhoneContacts
 * answers for ContactsContract.AUTHORITY, so contact queries read the static rows list, which
 * subclasses fill before they start an activity.
 */
package ixrenex.myphotophonedailer.photodailertheme;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;

import com.karumi.dexter.Dexter;

import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: the app's own singletons start fresh in each test, background tasks run at once,
 * sounds can be created, and the phone's contacts come from {@link PhoneContacts}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected Application app;
    protected ThemeSetting settings;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulls the static fields named store and instance, so nothing an earlier test left there
        // carries over.
        clearStatic(ThemeSetting.class, "store");
        clearStatic(Dexter.class, "instance");
        settings = ThemeSetting.getInstance(app);
        // Cleared so that starting HomeActivity in a test doesn't also open the settings screen.
        settings.setFirsttime(false);
        // AsyncTask work runs on the calling thread, so its results are already there when the
        // call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every media source reports a 100 ms duration and no preparation delay, so creating a
        // player for a key sound works in tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // rows is static and would otherwise keep the previous test's contacts.
        PhoneContacts.rows.clear();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * getDeclaredField reaches private fields, and set(null, …) writes the static one. A wrong
     * name throws NoSuchFieldException, which fails the set-up.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Clicks a view and lets its jump animation or key effect run to the end. */
    protected static void tap(View view) {
        view.performClick();
        // 1500 ms of looper time covers the jump animation or effect the click starts.
        idle(1500);
    }

    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper task by task through an effect and returns the lowest alpha it gave the view. */
    protected static float lowestAlpha(View view) {
        float lowest = view.getAlpha();
        // The loop stops after 1000 tasks, once 1.5 s has passed, or when nothing is scheduled
        // (next time 0), so a repeating animation can't hold it forever.
        long end = SystemClock.uptimeMillis() + 1500;
        for (int i = 0; i < 1000 && SystemClock.uptimeMillis() < end
                && shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() > 0; i++) {
            shadowOf(getMainLooper()).runOneTask();
            lowest = Math.min(lowest, view.getAlpha());
        }
        // Drains what is left so the view is at its final state when the caller checks it.
        idle(1500);
        return lowest;
    }

    /** The phone's contacts as rows of name and number. */
    public static class PhoneContacts extends ContentProvider {
        public static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection. Each row fills DISPLAY_NAME from row[0],
            // NUMBER from row[1], PHOTO_ID with 0L and any other column with null. selection, args
            // and sort are ignored, so rows come back in the order they were added.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    builder.add(column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[0]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.PHOTO_ID) ? (Object) 0L : null);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used. getType and insert return null, delete and update return 0, and
            // none of them changes rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
