/*
 * Checks two AppConst image helpers with native graphics on a fixed 360x640dp mdpi screen. There
 * one dp is one pixel, so the screen is 360 pixels wide.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The image rules the background job rests on: Base64 storage and scaling to the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppConstTest extends AppTestSupport {

    /**
     * A 30x20 image survives the encode and decode round trip with its size and pixel colour
     * intact.
     */
    @Test
    public void base64GivesBackTheSameImage() {
        Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Bitmap back = AppConst.decodeBase64(AppConst.encodeTobase64(image));
        assertEquals(30, back.getWidth());
        assertEquals(20, back.getHeight());
        assertEquals(Color.BLUE, back.getPixel(5, 5));
    }

    @Test
    public void resizeScalesToTheScreenWidthOrAThirdKeepingTheAspectRatio() {
        // A 540x900 photo scaled with true goes to width 360 and height 900 * 360 / 540 = 600.
        // With false the width is a third, 120, and the height 900 * 120 / 540 = 200.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(540, 900, Bitmap.Config.ARGB_8888);
        Bitmap full = AppConst.getResizeBitmap(photo, activity, true);
        assertEquals(360, full.getWidth());
        assertEquals(600, full.getHeight());
        Bitmap third = AppConst.getResizeBitmap(photo, activity, false);
        assertEquals(120, third.getWidth());
        assertEquals(200, third.getHeight());
    }
}
