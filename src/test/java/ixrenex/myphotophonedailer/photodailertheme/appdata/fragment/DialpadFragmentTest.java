/*
 * Drives HomeActivity with its DialpadFragment in R.id.container. It checks typed input, sound and
 * effect feedback, backspace, dialing and the contact list filtered by the typed digits.
 * startHome() has to come after settings, permissions and PhoneContacts rows are prepared, because
 * setup uses them. Launched intents are read from the application's queue, and nextDial skips
 * anything that is not ACTION_DIAL.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;
import ixrenex.myphotophonedailer.photodailertheme.HomeActivity;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.ContactDetailsActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.ContactsActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.SettingActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and its dialpad: keys, backspace, call and the contact list under the keypad. */
public class DialpadFragmentTest extends AppTestSupport {

    private HomeActivity home;
    private DialpadFragment dialpad;

    /**
     * The cast assumes the fragment in R.id.container is the dialpad.
     */
    private void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dialpad = (DialpadFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String typed() {
        return ((TextView) home.findViewById(R.id.edtinput)).getText().toString();
    }

    /**
     * Drains the queue until it finds an ACTION_DIAL intent, discarding other launches so they
     * cannot hide the dial. Returns null when the queue runs out.
     */
    private Intent nextDial() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void homeShowsDialpadAndLeadsToContactsAndSettings() {
        startHome();
        assertTrue(dialpad.isResumed());
        home.findViewById(R.id.btncontacts).performClick();
        assertEquals(ContactsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnsettings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first start with the flag set opens SettingActivity and clears the flag, so it happens
     * only once. With the flag cleared, back on settings finishes without launching anything.
     */
    @Test
    public void firstRunOpensSettingsOnceAndBackReturnsHome() {
        settings.setFirsttime(true);
        grant(Manifest.permission.READ_CONTACTS);
        startHome();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.getFirsttime());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    /**
     * FadeOut and sound 4 are stored before start. The listener collects each player in creation
     * order.
     */
    @Test
    public void keysAppendAndPlayTheChosenAnimationAndSound() {
        settings.setAnimNo(Techniques.FadeOut.ordinal());
        settings.setSoundNo(4);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        startHome();
        // Tapping keys in this order must give exactly "123456789*0#".
        for (int id : new int[]{R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7,
                R.id.fl_8, R.id.fl_9, R.id.fl_star, R.id.fl_0, R.id.fl_hash}) {
            tap(home.findViewById(id));
        }
        assertEquals("123456789*0#", typed());
        // Every player except the newest has ended, so each press releases the previous player
        // before making a new one.
        for (ShadowMediaPlayer earlier : players.subList(0, players.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, earlier.getState());
        }

        // Right after the click, the player of sounds[4] is already PLAYBACK_COMPLETED and the
        // key's alpha is back to 1. Only lowestAlpha shows that the fade happened.
        View key = home.findViewById(R.id.fl_5);
        key.performClick();
        assertTrue("the key fades while its effect runs", lowestAlpha(key) < 0.5f);
        assertEquals(AppConst.sounds[4], shadowOf(dialpad.mp).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(dialpad.mp).getState());
        assertEquals(1f, key.getAlpha(), 0.001f);
    }

    /**
     * With sound off a key still types, and the player is built from R.raw.buttonclick rather than
     * the chosen sound.
     */
    @Test
    public void keysPlayNoSoundWhileSoundIsOff() {
        settings.setIsSound(false);
        startHome();
        tap(home.findViewById(R.id.fl_7));
        assertEquals("7", typed());
        assertEquals(R.raw.buttonclick, shadowOf(dialpad.mp).getSourceResId());
    }

    /**
     * A tap drops the last character ("123" becomes "12"). A long press clears everything once
     * idle has run, and typing still works afterwards.
     */
    @Test
    public void backspaceDropsOneCharacterAndLongPressClears() {
        startHome();
        tap(home.findViewById(R.id.fl_1));
        tap(home.findViewById(R.id.fl_2));
        tap(home.findViewById(R.id.fl_3));
        View backspace = home.findViewById(R.id.imgbackspace);
        tap(backspace);
        assertEquals("12", typed());

        backspace.performLongClick();
        idle(1500);
        assertEquals("", typed());
        tap(home.findViewById(R.id.fl_9));
        assertEquals("9", typed());
    }

    /**
     * Empty input dials nothing. "0#8" comes back intact as the scheme-specific part.
     */
    @Test
    public void callDialsTheTypedNumberAndNothingWhenEmpty() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        startHome();
        View call = home.findViewById(R.id.img_keypad_call);
        tap(call);
        assertNull(nextDial());

        tap(home.findViewById(R.id.fl_0));
        tap(home.findViewById(R.id.fl_hash));
        tap(home.findViewById(R.id.fl_8));
        tap(call);
        assertEquals("0#8", nextDial().getData().getSchemeSpecificPart());
    }

    @Test
    public void phoneContactsFillTheListFilterAndDial() throws Exception {
        // Three rows in PhoneContacts are what the loader should read.
        PhoneContacts.rows.add(new String[]{"Alice", "555-0100"});
        PhoneContacts.rows.add(new String[]{"Bob", "555-0199"});
        PhoneContacts.rows.add(new String[]{"Carol", "777-1234"});
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        List<Runnable> background = new ArrayList<>();
        // The AsyncTask's background work is captured instead of run, so the test can run the
        // first queued task on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        startHome();
        Thread loader = new Thread(background.get(0));
        loader.start();
        loader.join();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The worker has finished, but its result is applied only when the main looper idles.
        // After idling there are 3 rows and the empty text is GONE.
        assertEquals("the list changes only on the UI thread", 0, list.getAdapter().getItemCount());
        idle(100);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.tvempty).getVisibility());

        // Typing "7" keeps only numbers containing 7, so only Carol's "777-1234" remains. The
        // count updates at once, but the row needs an idle before it is bound.
        tap(home.findViewById(R.id.fl_7));
        assertEquals(1, list.getAdapter().getItemCount());
        idle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Carol", ((TextView) row.findViewById(R.id.tvname)).getText().toString());

        // Tapping the row dials "tel:777-1234". The info icon opens ContactDetailsActivity with
        // name and number extras.
        row.findViewById(R.id.lytroot).performClick();
        assertEquals("tel:777-1234", nextDial().getDataString());

        row.findViewById(R.id.imginfo).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Carol", details.getStringExtra("name"));
        assertEquals("777-1234", details.getStringExtra("number"));
    }

    /**
     * With no contact rows the empty text shows, and some view still holds focus.
     */
    @Test
    public void noPhoneContactsShowTheEmptyText() {
        grant(Manifest.permission.READ_CONTACTS);
        startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvempty).getVisibility());
        assertNotNull(home.getCurrentFocus());
    }
}
