/*
 * Persists the dialer's user settings in the app's default SharedPreferences through one lazily
 * created shared instance. Callers obtain that instance with getInstance, then read or write each
 * setting through its own private key string. Every setter commits at once, and every getter
 * returns a fixed default when its key has never been written.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class ThemeSetting {

    private SharedPreferences pref;
    /**
     * Created on the first getInstance call; later calls return it and ignore the context they
     * pass.
     */
    private static ThemeSetting store = null;
    /**
     * These are the key names stored on disk. Renaming one leaves saved values under the old key,
     * and the getter then falls back to its default.
     */
    private String PRE_FIRST_TIME = "firsttime";
    private String PRE_CONTACT_PERMISSSION="contact_permission";
    private String PRE_No_THANKS = "is_false";
    private String PRE_APP_OPEN_COUNTER = "app_open_counter";
    private String PRE_IS_SOUND = "is_sound";
    private String PRE_IS_ANIM = "is_anim";
    private String PRE_THEME = "theme";
    private String PRE_SOUND = "Sound";
    private String PRE_WIDGET_SEARCH = "search";
    private String PRE_DIALPAD_PHOTO = "dialpad_photo";
    private String PRE_BG_POS = "bg_pos";
    private String PRE_OPACITY1 = "opacity1";
    private String PRE_OPACITY = "opacity";
    private String PRE_OPA_COLOR = "opa_color";
    private String PRE_ANIM = "Anim";
    private static final String TEXTCOLOR = "textcolor";

    private ThemeSetting(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }


    public static ThemeSetting getInstance(Context context) {
        if (store == null) {
            store = new ThemeSetting(context);
        }
        return store;
    }


    public void setFirsttime(boolean firsttime) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here, as in every setter below.
        pref.edit().putBoolean(PRE_FIRST_TIME, firsttime).commit();
    }

    public boolean getFirsttime() {
        // Returns true until setFirsttime(false) has been stored, so a fresh install reads as
        // first time.
        return pref.getBoolean(PRE_FIRST_TIME, true);
    }

    public void setContactPermission(boolean contactpermission) {
        pref.edit().putBoolean(PRE_CONTACT_PERMISSSION, contactpermission).commit();
    }

    public boolean getContactPermission() {
        return pref.getBoolean(PRE_CONTACT_PERMISSSION, false);
    }

    public void setNoThanks(boolean nothanks) {
        pref.edit().putBoolean(PRE_No_THANKS, nothanks).commit();
    }

    public boolean getNoThanks() {
        return pref.getBoolean(PRE_No_THANKS, false);
    }



    public void setAppOpenCounter(int counter) {
        pref.edit().putInt(PRE_APP_OPEN_COUNTER, counter).commit();
    }

    public int getAppOpenCounter() {
        // Starts at 1, not 0, when no count has been stored.
        return pref.getInt(PRE_APP_OPEN_COUNTER, 1);
    }

    public void setIsSound(boolean sndsetting) {
        pref.edit().putBoolean(PRE_IS_SOUND, sndsetting).commit();
    }

    public boolean getIsSound() {
        return pref.getBoolean(PRE_IS_SOUND, true);
    }

    public boolean getIsAnim() {
        return pref.getBoolean(PRE_IS_ANIM, true);
    }


    public void setThemeNo(int theme_no) {
        pref.edit().putInt(PRE_THEME, theme_no).commit();
    }

    public int getThemeNo() {
        // The theme, sound and animation numbers all default to 2 when unset.
        return pref.getInt(PRE_THEME, 2);
    }

    public void setSoundNo(int sound_no) {
        pref.edit().putInt(PRE_SOUND, sound_no).commit();
    }

    public int getSoundNo() {
        return pref.getInt(PRE_SOUND, 2);
    }

    public void setWIDGETSEARCH(String search) {
        pref.edit().putString(PRE_WIDGET_SEARCH, search).commit();
    }

    public String getWIDGETSEARCH() {
        // Returns an empty string when nothing has been stored, as getDialpadPhoto also does.
        return pref.getString(PRE_WIDGET_SEARCH, "");
    }


    public void setDialpadPhoto(String s) {
        pref.edit().putString(PRE_DIALPAD_PHOTO, s).commit();
    }

    public String getDialpadPhoto() {
        return pref.getString(PRE_DIALPAD_PHOTO, "");
    }



    public void setbgpos(String pos) {
        pref.edit().putString(PRE_BG_POS, pos).commit();
    }

    public String getbgpos() {
        // Stored as a String and returns "1" when unset, matching the starting value of
        // AppConst.bgpos.
        return pref.getString(PRE_BG_POS, "1");
    }


    public void setopacity1(String s) {

        pref.edit().putString(PRE_OPACITY1, s).commit();
    }

    public String getopacity1() {
        return pref.getString(PRE_OPACITY1, "0");
    }

    public void setopacity(String s) {
        pref.edit().putString(PRE_OPACITY, s).commit();
    }

    public String getopacity() {
        // Opacity values are kept as strings with different defaults: "0.0" here and "0" from
        // getopacity1, so any parsing must accept both forms.
        return pref.getString(PRE_OPACITY, "0.0");
    }


    public void setopacolor(int s) {
        pref.edit().putInt(PRE_OPA_COLOR, s).commit();
    }

    public int getopacolor() {
        // Color.parseColor adds full alpha to a six-digit hex, so the default is opaque white,
        // 0xFFFFFFFF, which is -1 as an int.
        return pref.getInt(PRE_OPA_COLOR, Color.parseColor("#ffffff"));
    }


    public int gettextcolor() {
        // Defaults to opaque black (0xFF000000) when no text color is stored.
        return pref.getInt(TEXTCOLOR, Color.BLACK);
    }

    public void settextcolor(int s) {
        pref.edit().putInt(TEXTCOLOR, s).commit();
    }


    public void setAnimNo(int anim_no) {
        pref.edit().putInt(PRE_ANIM, anim_no).commit();
    }

    public int getAnimNo() {
        return pref.getInt(PRE_ANIM, 2);
    }
}
