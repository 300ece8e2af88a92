/*
 * Exercises the five screens reached from settings. It checks what each one stores in settings and
 * how HomeActivity or the home-screen widget then behaves. Native graphics mode is on, so real
 * bitmaps are decoded, scaled and sampled pixel by pixel. The RecyclerView screens are probed
 * through row(), which needs the target row to be bound. Tests idle after clicks so checkmarks
 * rebind before they are read.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;
import ixrenex.myphotophonedailer.photodailertheme.HomeActivity;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;
import ixrenex.myphotophonedailer.photodailertheme.appdata.widget.DialerWidgetProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the settings rows open: background, keypad theme, key sound, key animation, widget. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingScreensTest extends AppTestSupport {

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not currently bound, so
     * callers must use positions that are laid out.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds a fresh HomeActivity so the dialpad background is recomputed from the stored bgpos.
     * The background must be a BitmapDrawable for the cast to hold.
     */
    private Bitmap dialpadBackground() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return ((BitmapDrawable) home.findViewById(R.id.imgbg).getBackground()).getBitmap();
    }

    /**
     * A bundled entry such as row 3 stores its position as the string "3", moves the checkmark and
     * sets the dialpad bitmap directly. Row 0 instead asks for a gallery image.
     */
    @Test
    public void bundledAndGalleryBackgroundsAreStoredCheckedAndShownOnTheDialpad() throws Exception {
        ChangeBackgroundActivity screen = Robolectric.buildActivity(ChangeBackgroundActivity.class).setup().get();
        row(screen, 3).findViewById(R.id.photo_img).performClick();
        idle(100);
        assertEquals("3", settings.getbgpos());
        assertEquals(View.VISIBLE, row(screen, 3).findViewById(R.id.check_img).getVisibility());
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.check_img).getVisibility());
        // The bundled image arrives as a 180-pixel-wide bitmap with the given colour at (10, 10).
        Bitmap shown = dialpadBackground();
        assertEquals(180, shown.getWidth());
        assertEquals(Color.parseColor("#26A69A"), shown.getPixel(10, 10));

        // A 100x50 red PNG is written to a temp file so the picker result can point at it by file
        // Uri.
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(screen, 0).findViewById(R.id.photo_img).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Feeds the picked Uri back as RESULT_OK, which is what makes the screen store "0" and
        // check row 0.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(100);
        assertEquals("0", settings.getbgpos());
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.check_img).getVisibility());
        shown = dialpadBackground();
        // The photo is scaled to the screen width, keeping its 2:1 aspect. For example, on a
        // 360-pixel-wide screen the 100x50 image becomes 360x180.
        int screenWidth = screen.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, shown.getWidth());
        assertEquals(screenWidth / 2, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 10));
    }

    /**
     * Picking row 5 stores theme 5. A HomeActivity built afterwards shows button_selector[5] keys
     * and pink text, matching the settings preview.
     */
    @Test
    public void pickedThemeChangesTheDialpadKeys() {
        ChangeThemeActivity screen = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        row(screen, 5).findViewById(R.id.photo_img).performClick();
        idle(100);
        assertEquals(5, settings.getThemeNo());
        assertEquals(View.VISIBLE, row(screen, 5).findViewById(R.id.check_img).getVisibility());
        assertEquals(View.GONE, row(screen, 2).findViewById(R.id.check_img).getVisibility());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView key = home.findViewById(R.id.img_1);
        assertEquals(AppConst.button_selector[5], shadowOf(key.getDrawable()).getCreatedFromResId());
        assertEquals(home.getColor(R.color.pink), ((TextView) home.findViewById(R.id.txt_1)).getCurrentTextColor());
    }

    /**
     * The create listener collects every MediaPlayer shadow in creation order, so the last entry
     * is always the newest player.
     */
    @Test
    public void pickedSoundPlaysAndIsStored() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ChangeSoundActivity screen = Robolectric.buildActivity(ChangeSoundActivity.class).setup().get();
        // Rows are labelled by position, e.g. position 4 reads "Sound - 4".
        assertEquals("Sound - 4", ((TextView) row(screen, 4).findViewById(R.id.llsoundtext)).getText().toString());
        row(screen, 1).performClick();
        ShadowMediaPlayer first = players.get(players.size() - 1);
        idle(100);
        // The second pick ends the previous player before starting sounds[4]. The new player is
        // STARTED right after the click, and the checkmark appears only after the idle.
        row(screen, 4).performClick();
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(AppConst.sounds[4], played.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        assertEquals(4, settings.getSoundNo());
        idle(100);
        assertEquals(View.VISIBLE, row(screen, 4).findViewById(R.id.checksound_img).getVisibility());
    }

    /**
     * The ListView rows follow Techniques ordinals, so getView at FadeOut's ordinal builds its row
     * directly. A fresh getView afterwards shows the checkmark because rows bind from the stored
     * choice.
     */
    @Test
    public void pickedAnimationIsPreviewedAndStored() {
        AnimationActivity screen = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        int fadeOut = Techniques.FadeOut.ordinal();
        View row = list.getAdapter().getView(fadeOut, null, list);
        assertEquals("FadeOut", ((TextView) row.findViewById(R.id.list_item_text)).getText().toString());
        row.findViewById(R.id.anim_img).performClick();
        assertEquals(fadeOut, settings.getAnimNo());
        assertTrue(lowestAlpha(row) < 0.5f);
        View again = list.getAdapter().getView(fadeOut, null, list);
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkanim_img).getVisibility());
    }

    /**
     * Without pin support the screen shows widget_unsupported; with it, widget_asked. Clicking a
     * created widget's view starts HomeActivity through the application context.
     */
    @Test
    public void widgetScreenAsksTheLauncherToPinAndTheWidgetOpensTheDialer() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        AddWidgetActivity screen = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        assertEquals(screen.getString(R.string.widget_unsupported), ((TextView) screen.findViewById(R.id.tvwidget)).getText().toString());

        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        screen = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        assertEquals(screen.getString(R.string.widget_asked), ((TextView) screen.findViewById(R.id.tvwidget)).getText().toString());

        int id = shadowOf(widgets).createWidget(DialerWidgetProvider.class, R.layout.widget_dialer);
        shadowOf(widgets).getViewFor(id).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
