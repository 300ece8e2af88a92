/*
 * Shows a themed dialpad that builds a phone number, filters a contact list as the number grows,
 * and hands the number to the system dialer. The keypad's clicks append characters to the shared
 * field search_txt, and setvalues copies it into edtinput. The text watcher on edtinput then
 * passes each change to the adapter's filter. On API 23 and above, contacts are read only after
 * READ_CONTACTS is granted: LoadContact fills the list the adapter was built with. Dialing goes
 * through requestCallPermission and then callPhone, both from the call key and from a tapped
 * contact row. setTheme restyles the keypad from ThemeSetting at creation and again on every
 * resume.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.DialpadContactAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ContactSelectedClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.ContactItem;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContactSelectedClick so the adapter, built with this as its callback, can report a
 * tapped row, and OnClickListener so a single switch handles the twelve keys, backspace, input box
 * and call key.
 */
public class DialpadFragment extends Fragment implements ContactSelectedClick, View.OnClickListener {
    TextView tvempty;
    /**
     * The img_ views only carry the theme's button images; clicks are registered on the enclosing
     * fl_ frames, and imgopacity is a tinted overlay whose colour and alpha come from the theme.
     */
    ImageView imgbackspace, img_keypad_call, img_1, img_2, img_3, img_4, img_5, img_6, img_7, img_8, img_9, img_hash, img_0, img_star, imgopacity;
    EditText edtinput;
    ThemeSetting themeSetting;
    /**
     * Recoloured in setTheme with the current theme's text colour.
     */
    public TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8, txt_9, txt_hash, txt_0, txt_star;
    FrameLayout ll_keypad_bg;
    ImageView imgbg;

    /**
     * The same list object is passed to the adapter and is later cleared and refilled in place by
     * LoadContact, so notifyDataSetChanged works on the data the adapter already holds.
     */
    private List<ContactItem> contactlist = new ArrayList<>();
    private RecyclerView recyclerView;
    private DialpadContactAdapter mAdapter;

    public DialpadFragment() {
        // Required empty public constructor
    }

    /**
     * One Animation instance is shared by the backspace and call keys, and each press installs a
     * new listener on it, so only the most recently installed listener runs when it ends.
     */
    public Animation animjump;
    /**
     * Handle on the latest key animation, kept so the next press can stop it before starting
     * another.
     */
    private YoYo.YoYoString rope;
    ProgressBar progress;
    /**
     * Overlay colour, white until setTheme replaces it with the theme's colour.
     */
    int currentBackgroundColor = Color.parseColor("#ffffff");
    /**
     * Created with the click sound in onCreateView and replaced on each key press while sound is
     * on.
     */
    MediaPlayer mp = null;
    /**
     * The number being built; it is the source of truth that setvalues writes into edtinput and
     * that callPhone dials.
     */
    String search_txt = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialpad, container, false);
        animjump = AnimationUtils.loadAnimation(getActivity(), R.anim.jump);
        // Must be set before bindKey, which reads the opacity from it, and before setTheme.
        themeSetting = ThemeSetting.getInstance(getActivity());

        bindKey(v);

        recyclerView = v.findViewById(R.id.recycler_view);
        progress = v.findViewById(R.id.progress);
        tvempty = v.findViewById(R.id.tvempty);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The list is still empty here; rows appear only after LoadContact refills it.
        mAdapter = new DialpadContactAdapter(getActivity(), contactlist, this);
        recyclerView.setAdapter(mAdapter);

        // From API 23 contacts need a runtime grant, and the load runs only from the grant
        // callback with flag "1"; older versions grant at install, so the load starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestContactPermission("1");
        } else {
            new LoadContact().execute();
        }
        // Needs bindKey to have run, because it restyles the views found there.
        setTheme();
        mp = MediaPlayer.create(getActivity(), R.raw.buttonclick);
        return v;
    }

    private void bindKey(View v) {
        edtinput = v.findViewById(R.id.edtinput);
        imgbackspace = v.findViewById(R.id.imgbackspace);
        imgbg = v.findViewById(R.id.imgbg);
        imgopacity = v.findViewById(R.id.imgopacity);

        txt_0 = v.findViewById(R.id.txt_0);
        txt_1 = v.findViewById(R.id.txt_1);
        txt_2 = v.findViewById(R.id.txt_2);
        txt_3 = v.findViewById(R.id.txt_3);
        txt_4 = v.findViewById(R.id.txt_4);
        txt_5 = v.findViewById(R.id.txt_5);
        txt_6 = v.findViewById(R.id.txt_6);
        txt_7 = v.findViewById(R.id.txt_7);
        txt_8 = v.findViewById(R.id.txt_8);
        txt_9 = v.findViewById(R.id.txt_9);
        txt_star = v.findViewById(R.id.txt_star);
        txt_hash = v.findViewById(R.id.txt_hash);

        img_0 = v.findViewById(R.id.img_0);
        img_1 = v.findViewById(R.id.img_1);
        img_2 = v.findViewById(R.id.img_2);
        img_3 = v.findViewById(R.id.img_3);
        img_4 = v.findViewById(R.id.img_4);
        img_5 = v.findViewById(R.id.img_5);
        img_6 = v.findViewById(R.id.img_6);
        img_7 = v.findViewById(R.id.img_7);
        img_8 = v.findViewById(R.id.img_8);
        img_9 = v.findViewById(R.id.img_9);
        img_hash = v.findViewById(R.id.img_hash);
        img_star = v.findViewById(R.id.img_star);
        img_keypad_call = v.findViewById(R.id.img_keypad_call);
        img_keypad_call.setOnClickListener(this);
        v.findViewById(R.id.fl_0).setOnClickListener(this);
        v.findViewById(R.id.fl_1).setOnClickListener(this);
        v.findViewById(R.id.fl_2).setOnClickListener(this);
        v.findViewById(R.id.fl_3).setOnClickListener(this);
        v.findViewById(R.id.fl_4).setOnClickListener(this);
        v.findViewById(R.id.fl_5).setOnClickListener(this);
        v.findViewById(R.id.fl_6).setOnClickListener(this);
        v.findViewById(R.id.fl_7).setOnClickListener(this);
        v.findViewById(R.id.fl_8).setOnClickListener(this);
        v.findViewById(R.id.fl_9).setOnClickListener(this);
        v.findViewById(R.id.fl_star).setOnClickListener(this);
        v.findViewById(R.id.fl_hash).setOnClickListener(this);

        // Cursor at the start and focus on the input, so onResume has a focused view when it hides
        // the keyboard.
        edtinput.setSelection(0);
        edtinput.setSelection(0);
        edtinput.requestFocus();

        // Every change to the text, including the setText calls in setvalues and in the backspace
        // handler, is forwarded to the adapter's filter, so the list tracks the typed number.
        edtinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // A long press clears the whole input and resets search_txt once the jump animation
        // finishes; returning true consumes the press, so the plain click handler for backspace
        // does not also run.
        imgbackspace.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imgbackspace.startAnimation(animjump);
                animjump.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        edtinput.setText("");
                        search_txt = "";
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                return true;
            }
        });


        edtinput.setOnClickListener(this);
        imgbackspace.setOnClickListener(this);

        // Applies the default white with the theme's opacity; setTheme repeats this with the
        // theme's colour. The opacity is stored as text, and a value that is not a float makes
        // parseFloat throw NumberFormatException.
        imgopacity.setBackgroundColor(currentBackgroundColor);
        imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));
    }

    /**
     * The chosen contact's number replaces search_txt entirely, with the name ignored, and then
     * goes through the same permission and dial path as the call key. edtinput is not updated
     * here.
     */
    @Override
    public void oncontactselected(String name, String number) {
        search_txt = number;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCallPermission();
        } else {
            callPhone();
        }
    }

    /**
     * The dialpad photo is kept as a Base64 string and decoded to a bitmap; a null or empty value
     * falls back to the bundled img3. getThemeNo() indexes both button_selector and
     * button_txt_color, so it must be a valid index in both arrays.
     */
    public void setTheme() {
        if (themeSetting.getDialpadPhoto() != null && !themeSetting.getDialpadPhoto().isEmpty()) {
            imgbg.setBackgroundDrawable(new BitmapDrawable(getResources(), AppConst.decodeBase64(themeSetting.getDialpadPhoto())));
        } else
            imgbg.setBackgroundResource(R.drawable.img3);

        currentBackgroundColor = themeSetting.getopacolor();
        imgopacity.setBackgroundColor(currentBackgroundColor);
        imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));
        img_0.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_1.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_2.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_3.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_4.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_5.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_6.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_7.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_8.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_9.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_star.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);
        img_hash.setImageResource(AppConst.button_selector[themeSetting.getThemeNo()]);

        txt_0.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_1.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_2.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_3.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_4.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_5.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_6.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_7.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_8.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_9.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_hash.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));
        txt_star.setTextColor(getResources().getColor(AppConst.button_txt_color[themeSetting.getThemeNo()]));

    }

    /**
     * Digit, star and hash keys append one character and call setvalues with the pressed frame, so
     * that frame plays the feedback animation. Backspace and call act only when animjump ends.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.imgbackspace:
                imgbackspace.startAnimation(animjump);
                animjump.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Works from the displayed text: "123" becomes "12", which is written
                        // back, copied into search_txt, and the cursor moved to the end. With the
                        // box already empty, setvalues just replays feedback on the backspace key.
                        String str = edtinput.getText().toString();
                        if (str.length() > 0) {
                            str = str.substring(0, str.length() - 1);
                            edtinput.setText(str);
                            search_txt = str;
                            edtinput.setSelection(edtinput.length());
                        } else {
                            setvalues(view);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;

            case R.id.fl_0:
                search_txt += "0";
                setvalues(view);
                break;
            case R.id.fl_1:
                search_txt += "1";
                setvalues(view);
                break;
            case R.id.fl_2:
                search_txt += "2";
                setvalues(view);
                break;
            case R.id.fl_3:
                search_txt += "3";
                setvalues(view);
                break;
            case R.id.fl_4:
                search_txt += "4";
                setvalues(view);
                break;
            case R.id.fl_5:
                search_txt += "5";
                setvalues(view);
                break;
            case R.id.fl_6:
                search_txt += "6";
                setvalues(view);
                break;
            case R.id.fl_7:
                search_txt += "7";
                setvalues(view);
                break;
            case R.id.fl_8:
                search_txt += "8";
                setvalues(view);
                break;
            case R.id.fl_9:
                search_txt += "9";
                setvalues(view);
                break;
            case R.id.fl_hash:
                search_txt += "#";
                setvalues(view);
                break;
            case R.id.fl_star:
                search_txt += "*";
                setvalues(view);
                break;
            case R.id.img_keypad_call:
                img_keypad_call.startAnimation(animjump);
                animjump.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Refreshes the display and plays feedback on the call key first; an empty
                        // number then stops here without asking for a permission or dialing.
                        setvalues(view);

                        if (search_txt.length() <= 0) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestCallPermission();
                        } else {
                            callPhone();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
        }
    }

    public void callPhone() {
        // ACTION_DIAL opens the system dialer with the number filled in, and the user places the
        // call from there.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // The number is used exactly as typed or as stored on the contact, without any
        // reformatting. fromParts escapes it, so a "#" stays part of the number.
        callIntent.setData(Uri.fromParts("tel", search_txt, null));
        startActivity(callIntent);
    }

    /**
     * Copies search_txt into edtinput, which fires the contact filter, then plays the theme's
     * animation on the given view and, if enabled, the theme's sound.
     */
    public void setvalues(View view) {
        edtinput.setText(search_txt);
        edtinput.setSelection(edtinput.length());
        int soundNo = themeSetting.getSoundNo();
        int animNo = themeSetting.getAnimNo();
        // Stops the previous press's animation, so quick presses do not overlap animations on the
        // keys.
        if (rope != null) {
            rope.stop(true);
        }
        // animNo is used as an ordinal into the library's Techniques enum, so it must be below the
        // number of techniques. Each animation runs once for 1200 ms.
        rope = YoYo.with(Techniques.values()[animNo])
                .duration(1200)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reads the field when the animation ends, so it acts on whatever handle
                        // is current at that moment, which may belong to a later press.
                        if (rope != null) {
                            rope.stop(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(view);

        // A new MediaPlayer is created for each press while sound is on, and the previous one is
        // released. getSoundNo() indexes AppConst.sounds.
        if (themeSetting.getIsSound()) {
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(getContext(), AppConst.sounds[soundNo]);
            mp.start();
        } else {
            Log.i("media player", "nothing to do");
        }
    }

    /**
     * Needs a focused view in the activity; if getCurrentFocus() returns null, getWindowToken()
     * throws NullPointerException.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the theme so ThemeSetting changes made while the fragment was hidden show on
        // return, and hides the keyboard that the focused input would otherwise raise.
        setTheme();
        hideSoftKeyboard(getActivity());
    }

    /**
     * Only the flag "1" starts a contact load after the grant; any other flag just requests the
     * permission. If the permission is denied, nothing loads and the list stays empty.
     */
    public void requestContactPermission(final String flag) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_CONTACTS
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    if (flag.equals("1")) {
                        new LoadContact().execute();
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Moves on to the system permission dialog without showing the user an explanation
                // first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Dials only when CALL_PHONE is granted; a denial leaves the number in place and does nothing
     * else.
     */
    private void requestCallPermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CALL_PHONE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    callPhone();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Async task for loading the phone contacts
     */
    private class LoadContact extends AsyncTask<Void, Void, Void> {
        // Filled off the UI thread and handed to the adapter's list in onPostExecute.
        private final List<ContactItem> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the adapter's list on the UI thread before the background read, so a reload
            // replaces the contacts rather than adding duplicates.
            contactlist.clear();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Writes into the task's own list, so the list the adapter holds is changed only on
            // the UI thread.
            readContacts(getActivity(), loaded);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progress.setVisibility(View.GONE);
            contactlist.addAll(loaded);

            // With no phone numbers read, the empty label is shown. Otherwise the label is hidden
            // and the adapter is told the list was refilled.
            if (contactlist.size() == 0) {
                tvempty.setVisibility(View.VISIBLE);
            } else {
                tvempty.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads every phone number of the phone's contacts into the given list. The contacts page
     * loads its list through here too.
     */
    public static void readContacts(Context context, List<ContactItem> contactlist) {
        // Queries phone-number rows rather than contacts, so a contact with two numbers gives two
        // items. The rows come back ordered by the primary sort key.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID};

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);
        if (cursor.moveToFirst()) {
            do {
                // Column indexes follow the projection order: 0 is name, 1 is photo URI, 2 is
                // number, 3 is photo id, which is not the order they are read in.
                String name = cursor.getString(0);
                String number = cursor.getString(2);
                String imageurl = cursor.getString(1);
                long id = cursor.getLong(3);

                ContactItem item = new ContactItem();
                item.setName(name);
                item.setNumber(number);
                item.setImageUri(imageurl);
                item.setPhotoID(id);
                // Items are appended to the caller's list without clearing it first; an empty
                // cursor fails moveToFirst and adds nothing.
                contactlist.add(item);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows have been read.
        cursor.close();
    }
}
