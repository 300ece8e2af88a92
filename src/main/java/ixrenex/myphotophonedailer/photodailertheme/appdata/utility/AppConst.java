/*
 * Holds static shared state and helpers for the dialer's look: resource-id tables for keypad
 * buttons, text colors, themes and sounds, a builder for the background image list, and bitmap
 * utilities. encodeTobase64 turns a Bitmap into a PNG-backed Base64 string, and decodeBase64 turns
 * that string back into a Bitmap. getResizeBitmap scales a bitmap against the screen width. All
 * members are static, so the bitmap and position fields act as process-wide state that any caller
 * can see.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Base64;
import android.view.Display;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.BackgroundItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AppConst {


    /**
     * Null until the first getImgesList call, which sets it and replaces it on every later call.
     */
    public static ArrayList<BackgroundItem> bgimges;
    /**
     * button_selector, button_txt_color and dialpad_theme each hold ten entries, so indexes 0 to 9
     * are valid in all three.
     */
    public static final int button_selector[] = {R.drawable.key_1_selector, R.drawable.key_2_selector, R.drawable.key_3_selector, R.drawable.key_4_selector, R.drawable.key_5_selector, R.drawable.key_6_selector, R.drawable.key_7_selector, R.drawable.key_8_selector, R.drawable.key_9_selector, R.drawable.key_10_selector};

    public static final int button_txt_color[] = {R.color.white, R.color.white, R.color.white, R.color.white, R.color.white, R.color.pink, R.color.white, R.color.white, R.color.red, R.color.pink_dark};

    public static final int dialpad_theme[] = {R.drawable.theme_1, R.drawable.theme_2, R.drawable.theme_3, R.drawable.theme_4, R.drawable.theme_5, R.drawable.theme_6, R.drawable.theme_7, R.drawable.theme_8, R.drawable.dialpad_2, R.drawable.dialpad_8};

    /**
     * Twenty-five raw sound resource ids, so valid indexes run from 0 to 24.
     */
    public static final int sounds[] = {
            R.raw.button_0, R.raw.button_2,
            R.raw.button_3, R.raw.button_4, R.raw.button_5,
            R.raw.button_6, R.raw.button_8,
            R.raw.button_9, R.raw.button_10, R.raw.button_11, R.raw.button_12,
            R.raw.button_13, R.raw.button_14, R.raw.button_15, R.raw.button_16,
            R.raw.button_17, R.raw.button_18, R.raw.button_19, R.raw.button_20,
            R.raw.button_21, R.raw.button_22, R.raw.button_23, R.raw.button_24,
            R.raw.button_25,  R.raw.button_26
    };

    /**
     * Builds a fresh 13-item list on every call and stores it in bgimges, so references to an
     * earlier list are not updated. Index 0 uses select_gallery for both ids, and indexes 1 to 12
     * pair each preview with its full image.
     */
    public static ArrayList<BackgroundItem> getImgesList() {
        bgimges = new ArrayList<>();
        bgimges.add(new BackgroundItem(R.drawable.select_gallery, R.drawable.select_gallery));
        bgimges.add(new BackgroundItem(R.drawable.mini_img1, R.drawable.img1));
        bgimges.add(new BackgroundItem(R.drawable.mini_img2, R.drawable.img2));
        bgimges.add(new BackgroundItem(R.drawable.mini_img3, R.drawable.img3));
        bgimges.add(new BackgroundItem(R.drawable.mini_img4, R.drawable.img4));
        bgimges.add(new BackgroundItem(R.drawable.mini_img5, R.drawable.img5));
        bgimges.add(new BackgroundItem(R.drawable.mini_img6, R.drawable.img6));
        bgimges.add(new BackgroundItem(R.drawable.mini_img7, R.drawable.img7));
        bgimges.add(new BackgroundItem(R.drawable.mini_img8, R.drawable.img8));
        bgimges.add(new BackgroundItem(R.drawable.mini_img9, R.drawable.img9));
        bgimges.add(new BackgroundItem(R.drawable.mini_img11, R.drawable.img11));
        bgimges.add(new BackgroundItem(R.drawable.mini_img12, R.drawable.img12));
        bgimges.add(new BackgroundItem(R.drawable.mini_img13, R.drawable.img13));

        return bgimges;
    }

    public static Bitmap Main_Pic;
    public static Bitmap bitmap;
    /**
     * Starts as "1", the same default that ThemeSetting.getbgpos returns when nothing is stored.
     */
    public static String bgpos="1";
    private static Exception lastEncodeError;


    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] b = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks in long output, and decodeBase64 uses the same
            // flag to read the string back.
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            // Keeps the failure in lastEncodeError and falls through to the encode below instead
            // of rethrowing.
            lastEncodeError = e;
            e.printStackTrace();
        }
        // Reached only if compression or encoding threw.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }


    /**
     * Uses the same Base64 flags as encodeTobase64. decodeByteArray returns null when the bytes
     * are not a decodable image.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    // Scales the bitmap to the screen width when flag is set, otherwise to a third of it
    public static Bitmap getResizeBitmap(Bitmap bitmap, Activity activity, boolean flag) {
        int divisor = 3;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        if (flag) {
            divisor = 1;
        }
        // screenWidth / divisor is integer division done before the float cast. On a
        // 1080-pixel-wide screen with flag false, the target width is 360, so a 720x1280 bitmap
        // gets scale 0.5 and becomes 360x640. Both sides use the same scale, so the aspect ratio
        // is kept, and the int casts drop any fraction.
        float scale = ((float) (screenWidth / divisor)) / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

}
