/*
 * Drives SettingActivity under Robolectric against the shared settings store. Each test may seed
 * settings first, then start() builds a fresh, fully set-up activity. The test then acts on views
 * and reads the results back from settings, view state, toasts, MediaPlayer shadows or the next
 * launched intent. Values that shape the first screen must be stored before start(). A value
 * stored afterwards, as in the sound-list test, is only seen by code that reads the store when a
 * click happens.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.androidanimations.library.Techniques;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;
import ixrenex.myphotophonedailer.photodailertheme.HomeActivity;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: preview, sound flag, opacity, overlay colour and the rows to other screens. */
public class SettingActivityTest extends AppTestSupport {

    /**
     * Runs the whole create, start and resume lifecycle, so views are inflated and listeners are
     * bound before a test touches them. Each call yields a new instance that reads whatever
     * settings are stored at that moment, which the opacity test uses to check persistence.
     */
    private SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Takes the next intent this activity launched off Robolectric's queue and returns its target
     * class name, or null when nothing was started. Each call consumes one intent, so call it
     * exactly once per expected launch.
     */
    private String nextStarted(SettingActivity setting) {
        android.content.Intent next = shadowOf(setting).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Theme 5, sound 3 and FadeOut are stored before start() because the preview is built from
     * them. Theme 5 shows up as button_selector[5] keys, pink digit text and the img3 background.
     */
    @Test
    public void previewShowsStoredThemeAndKeysPlayTheChosenEffectAndSound() {
        settings.setThemeNo(5);
        settings.setSoundNo(3);
        settings.setAnimNo(Techniques.FadeOut.ordinal());
        SettingActivity setting = start();
        ImageView key = setting.findViewById(R.id.img_4);
        assertEquals(AppConst.button_selector[5], shadowOf(key.getDrawable()).getCreatedFromResId());
        assertEquals(setting.getColor(R.color.pink), ((TextView) setting.findViewById(R.id.txt_4)).getCurrentTextColor());
        assertEquals(R.drawable.img3, shadowOf(setting.findViewById(R.id.imgbg).getBackground()).getCreatedFromResId());

        // The first tap creates a player, so the next click can show that the old one reaches END
        // before a new one is made for sounds[3].
        tap(setting.findViewById(R.id.fl_1));
        MediaPlayer first = setting.mp;
        View cell = setting.findViewById(R.id.fl_4);
        // With FadeOut stored, an alpha below 0.5 at some point is the evidence that the chosen
        // effect ran on the tapped cell.
        cell.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(AppConst.sounds[3], shadowOf(setting.mp).getSourceResId());
        assertTrue(lowestAlpha(cell) < 0.5f);
    }

    /**
     * With nothing stored, the switch starts checked. Clicking the switch turns the flag off, and
     * tapping the whole row turns it back on while keeping the switch in step. Each change posts
     * its own toast.
     */
    @Test
    public void soundSwitchAndRowStoreTheFlagWithAToast() {
        SettingActivity setting = start();
        SwitchCompat switchsound = setting.findViewById(R.id.switchsound);
        assertTrue(switchsound.isChecked());

        switchsound.performClick();
        assertFalse(settings.getIsSound());
        assertEquals("Key Touch Sound Off", ShadowToast.getTextOfLatestToast());

        tap(setting.findViewById(R.id.lytkeysound));
        assertTrue(settings.getIsSound());
        assertTrue(switchsound.isChecked());
        assertEquals("Key Touch Sound On", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opacitySliderStoresBothValuesAndSetsTheOverlayAlpha() {
        SettingActivity setting = start();
        ((SeekBar) setting.findViewById(R.id.seekopacity)).setProgress(7);
        // Progress 7 is stored twice: as the raw string "7" and as 7 / 10 = 0.7. The overlay view
        // then gets alpha 0.7.
        assertEquals("7", settings.getopacity1());
        assertEquals(0.7f, Float.parseFloat(settings.getopacity()), 0.0001f);
        assertEquals(0.7f, setting.findViewById(R.id.imgopacity).getAlpha(), 0.0001f);

        // A second instance shows that both the slider position and the overlay alpha are restored
        // from storage.
        SettingActivity again = start();
        assertEquals(7, ((SeekBar) again.findViewById(R.id.seekopacity)).getProgress());
        assertEquals(0.7f, again.findViewById(R.id.imgopacity).getAlpha(), 0.0001f);
    }

    /**
     * Clicking a swatch only selects it. The colour reaches settings, the tvcolor preview and the
     * overlay only through the positive button, and the negative button leaves the stored value
     * unchanged.
     */
    @Test
    public void colourPickerOkStoresAndShowsTheColourAndCancelKeepsIt() {
        SettingActivity setting = start();
        int before = settings.getopacolor();
        tap(setting.findViewById(R.id.lytchangecolor));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        // The dialog's content view holds 13 swatches, and index 3 is used throughout.
        assertEquals(13, swatches.getChildCount());
        swatches.getChildAt(3).performClick();
        // The colour is read from the swatch's own GradientDrawable, so no value is hard-coded. It
        // must differ from the current colour, or the Cancel check would prove nothing.
        int picked = ((GradientDrawable) swatches.getChildAt(3).getBackground()).getColor().getDefaultColor();
        assertNotEquals(before, picked);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets posted work run before the stored colour is read.
        idle(100);
        assertEquals(before, settings.getopacolor());

        // Reopening builds a new dialog, so swatch 3 has to be chosen again before OK.
        tap(setting.findViewById(R.id.lytchangecolor));
        picker = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(3).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(picked, settings.getopacolor());
        assertEquals(picked, ((ColorDrawable) setting.findViewById(R.id.tvcolor).getBackground()).getColor());
        assertEquals(picked, ((ColorDrawable) setting.findViewById(R.id.imgopacity).getBackground()).getColor());
    }

    /**
     * Each row starts exactly one screen, and nextStarted is called once per tap so the queue
     * stays aligned.
     */
    @Test
    public void rowsOpenTheirScreensAndTheSoundListOnlyWhileSoundIsOn() {
        SettingActivity setting = start();
        tap(setting.findViewById(R.id.lytchangebg));
        assertEquals(ChangeBackgroundActivity.class.getName(), nextStarted(setting));
        tap(setting.findViewById(R.id.lytkyeboardtheme));
        assertEquals(ChangeThemeActivity.class.getName(), nextStarted(setting));
        tap(setting.findViewById(R.id.lyanimation));
        assertEquals(AnimationActivity.class.getName(), nextStarted(setting));
        tap(setting.findViewById(R.id.lytwidget));
        assertEquals(AddWidgetActivity.class.getName(), nextStarted(setting));
        tap(setting.findViewById(R.id.lysoundmore));
        assertEquals(ChangeSoundActivity.class.getName(), nextStarted(setting));

        // Turning the flag off after start is seen by the sound row at click time: no screen
        // opens, and a toast asks for key sound first.
        settings.setIsSound(false);
        tap(setting.findViewById(R.id.lysoundmore));
        assertNull(nextStarted(setting));
        assertEquals("First Key Touch Sound ON", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensHomeWhileTheFirstRunFlagIsSet() {
        // While the first-run flag is set, back opens HomeActivity and leaves settings running.
        // Once the flag is cleared, back finishes instead, as the dialpad tests show.
        settings.setFirsttime(true);
        SettingActivity setting = start();
        setting.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(setting));
        assertFalse(setting.isFinishing());
    }
}
