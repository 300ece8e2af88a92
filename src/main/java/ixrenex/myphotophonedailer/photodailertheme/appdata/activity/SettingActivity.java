/*
 * Settings screen for the dialer keypad, showing a live preview keypad that uses the stored
 * background photo, tint colour, tint opacity, key theme, key animation and key sound. All
 * settings are read from and written to the shared ThemeSetting instance. Each settings row plays
 * the shared jump animation, and when it ends, the row either opens another settings screen or
 * changes a value in place. Tapping a preview key runs the stored YoYo technique on it and, if
 * sound is enabled, plays the stored sound. onResume reapplies the theme, so changes made in the
 * launched screens show up when the user returns here.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import ixrenex.myphotophonedailer.photodailertheme.HomeActivity;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

/**
 * Registered as the click handler for the twelve preview key frames, which are dispatched in
 * onClick(View).
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    TextView  tvcolor;
    /**
     * Tint colour of the overlay above the background photo. It starts as white and is replaced in
     * onCreate by the stored colour, and again whenever the colour picker is confirmed.
     */
    int currentBackgroundColor = Color.parseColor("#ffffff");
    ImageView back;
    ImageView imgbg;
    ImageView imgopacity;
    public TextView txt_0;
    public TextView txt_1;
    public TextView txt_2;
    public TextView txt_3;
    public TextView txt_4;
    public TextView txt_5;
    public TextView txt_6;
    public TextView txt_7;
    public TextView txt_8;
    public TextView txt_9;
    public TextView txt_star;
    public TextView txt_hash;

    ThemeSetting themeSetting;

    ImageView img_0;
    ImageView img_1;
    ImageView img_2;
    ImageView img_3;
    ImageView img_4;
    ImageView img_5;
    ImageView img_6;
    ImageView img_7;
    ImageView img_8;
    ImageView img_9;
    ImageView img_hash;
    ImageView img_star;
    ImageView img_keypad_call;
    /**
     * Grows by one character for each preview key tap, for example "1" then "1#", and is not
     * cleared anywhere in this class.
     */
    String search_txt="";

    /**
     * Player for the most recent key sound, released before the next one is created in setvalues.
     */
    MediaPlayer mp;

    /**
     * Handle on the running key animation, kept so the animation can be stopped before a new one
     * starts or once it ends.
     */
    private YoYo.YoYoString rope;

    LinearLayout lytchangebg;
    LinearLayout lytkyeboardtheme;
    LinearLayout lytkeysound;
    LinearLayout lytchangecolor;
    LinearLayout lytwidget;
    LinearLayout lyfontcolor;
    LinearLayout lyfont;
    LinearLayout lysoundmore;
    public LinearLayout lyanimation;

    /**
     * Single Animation object shared by every settings row. Each click replaces its listener, so
     * the action that runs when it ends belongs to whichever row set the listener last.
     */
    public Animation animjump;
    SwitchCompat switchsound;
    SeekBar seekopacity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Hides the status bar so the preview keypad fills the screen like the real dialer.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        animjump = AnimationUtils.loadAnimation(this,
                R.anim.jump);

        // Must be obtained before bindKey, because bindKey and setTheme read opacity, photo and
        // theme values from it.
        themeSetting = ThemeSetting.getInstance(this);
        back=findViewById(R.id.back);
        lytchangebg=findViewById(R.id.lytchangebg);
        lytkyeboardtheme=findViewById(R.id.lytkyeboardtheme);
        lytkeysound=findViewById(R.id.lytkeysound);
        lytchangecolor=findViewById(R.id.lytchangecolor);
        lytwidget=findViewById(R.id.lytwidget);
        tvcolor=findViewById(R.id.tvcolor);
        seekopacity=findViewById(R.id.seekopacity);
        switchsound=findViewById(R.id.switchsound);
        seekopacity=findViewById(R.id.seekopacity);
        lysoundmore=findViewById(R.id.lysoundmore);
        lyanimation=findViewById(R.id.lyanimation);

        // bindKey has to run first, since setTheme uses the views it looks up. At this point
        // currentBackgroundColor is still white, and the stored tint is applied later in onCreate.
        bindKey();
        setTheme();

        // The listener is attached right after startAnimation. The animation only begins on a
        // later frame, so onAnimationEnd still reaches this listener.
        lytchangebg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytchangebg.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                                // Opens the background picker. onResume then redraws the preview
                                // photo when the user returns.
                                startActivity(new Intent(SettingActivity.this, ChangeBackgroundActivity.class));
                            }
                        });

            }
        });

        lytkyeboardtheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytkyeboardtheme.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                               // Opens the key theme screen, and the new theme number is picked up
                               // by setTheme in onResume.
                               callThemes();
                            }
                        });
            }
        });


        lytkeysound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lytkeysound.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {

                                // setChecked also fires the change listener registered below,
                                // which stores the same value through setIsSound and shows the
                                // toast.
                                if(switchsound.isChecked()){
                                    switchsound.setChecked(false);
                                    themeSetting.setIsSound(false);
                                }else{
                                    switchsound.setChecked(true);
                                    themeSetting.setIsSound(true);
                                }



                            }
                        });

            }
        });


        // The switch is set to the stored flag before its change listener is registered below, so
        // no toast is shown and nothing is written back on startup.
        if(themeSetting.getIsSound()){
            switchsound.setChecked(true);
        }else{
            switchsound.setChecked(false);
        }

        // Fires for taps on the switch itself and for the programmatic setChecked calls made by
        // the sound row and callMoreSound. It fires only when the checked state actually changes.
        switchsound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    themeSetting.setIsSound(true);
                    Toast.makeText(SettingActivity.this, "Key Touch Sound On", Toast.LENGTH_SHORT).show();
                }else{

                    themeSetting.setIsSound(false);
                    Toast.makeText(SettingActivity.this, "Key Touch Sound Off", Toast.LENGTH_SHORT).show();

                }
            }
        });



        lytwidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytwidget.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                               // Opens the widget screen. No setting here changes on return.
                               callWidget();
                            }
                        });
            }
        });


        // Progress runs from 0 to 9 in steps of one, and getConvertedValue maps each step to one
        // tenth of alpha.
        seekopacity.setMax(9);
        // The stored progress text must parse as a whole number, or parseInt throws. setProgress
        // runs before the listener is attached, so restoring the value writes nothing back.
        seekopacity.setProgress(Integer.parseInt(themeSetting.getopacity1()));

        // Loads the stored tint into the field that the colour picker uses as its starting colour,
        // and into both the swatch and the overlay.
        int color = themeSetting.getopacolor();
        currentBackgroundColor=  color ;
        tvcolor.setBackgroundColor(color);
        imgopacity.setBackgroundColor(currentBackgroundColor);
        imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));

        // Persists two forms of the same choice: the raw step, used to restore the bar, and the
        // alpha text, used by every view that draws the overlay. For example, progress 5 stores
        // "5" and "0.5".
        seekopacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Both values are written before the alpha is read back, so the overlay always
                // shows exactly what was stored.
                themeSetting.setopacity1(""+i);
                themeSetting.setopacity(""+getConvertedValue(i));
                // The argument b is ignored, so programmatic progress changes are saved as well.
                imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        lytchangecolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytchangecolor.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                                // The dialog opens on the current tint. Moving the wheel does
                                // nothing until OK is pressed, because the selection listener is
                                // empty.
                                ColorPickerDialogBuilder
                                        .with(SettingActivity.this)
                                        .setTitle("Choose color")
                                        .initialColor(currentBackgroundColor)
                                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                                        .density(12)
                                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                                            @Override
                                            public void onColorSelected(int selectedColor) {

                                            }
                                        })
                                        .setPositiveButton("ok", new ColorPickerClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                                Log.e("---color",""+selectedColor);
                                                themeSetting.setopacolor(selectedColor);
                                                currentBackgroundColor=  selectedColor;
                                                tvcolor.setBackgroundColor(currentBackgroundColor);
                                                imgopacity.setBackgroundColor(currentBackgroundColor);
                                            }
                                        })
                                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .build()
                                        .show();
                            }
                        });




            }
        });


        lysoundmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row animates first, and callMoreSound runs only when that animation ends.
                lysoundmore.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                                callMoreSound();
                            }
                        });



            }
        });

//change anim
        lyanimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the other rows: jump, then open the animation chooser once the
                // jump finishes.
                lyanimation.startAnimation(animjump);

                animjump
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {
                                callAnimation();
                            }
                        });
            }
        });





        // Routes through the overridden onBackPressed, so the first-time redirect applies to this
        // button as well.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Looks up the preview photo, overlay, key labels and key images that setTheme and setvalues
     * later use. The key frames are registered here, and a tap on one is handled by onClick(View)
     * below.
     */
    private void bindKey() {
        imgbg = findViewById(R.id.imgbg);
        imgopacity = findViewById(R.id.imgopacity);
        txt_0 = findViewById(R.id.txt_0);
        txt_1 = findViewById(R.id.txt_1);
        txt_2 = findViewById(R.id.txt_2);

        txt_3 = findViewById(R.id.txt_3);
        txt_4 = findViewById(R.id.txt_4);
        txt_5 = findViewById(R.id.txt_5);

        txt_6 = findViewById(R.id.txt_6);
        txt_7 = findViewById(R.id.txt_7);
        txt_8 = findViewById(R.id.txt_8);

        txt_9 = findViewById(R.id.txt_9);
        txt_star = findViewById(R.id.txt_star);
        txt_hash = findViewById(R.id.txt_hash);

        img_0 = findViewById(R.id.img_0);
        img_1 = findViewById(R.id.img_1);
        img_2 = findViewById(R.id.img_2);

        img_3 = findViewById(R.id.img_3);
        img_4 = findViewById(R.id.img_4);
        img_5 = findViewById(R.id.img_5);

        img_6 = findViewById(R.id.img_6);
        img_7 = findViewById(R.id.img_7);
        img_8 = findViewById(R.id.img_8);
        img_9 = findViewById(R.id.img_9);

        img_hash = findViewById(R.id.img_hash);
        img_star = findViewById(R.id.img_star);

        img_keypad_call = findViewById(R.id.img_keypad_call);

        findViewById(R.id.fl_0).setOnClickListener(this);
        findViewById(R.id.fl_1).setOnClickListener(this);
        findViewById(R.id.fl_2).setOnClickListener(this);
        findViewById(R.id.fl_3).setOnClickListener(this);
        findViewById(R.id.fl_4).setOnClickListener(this);
        findViewById(R.id.fl_5).setOnClickListener(this);
        findViewById(R.id.fl_6).setOnClickListener(this);
        findViewById(R.id.fl_7).setOnClickListener(this);
        findViewById(R.id.fl_8).setOnClickListener(this);
        findViewById(R.id.fl_9).setOnClickListener(this);
        findViewById(R.id.fl_star).setOnClickListener(this);
        findViewById(R.id.fl_hash).setOnClickListener(this);

        // Applies the stored opacity to the overlay as soon as it is found. The value must parse
        // as a float.
        imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));
    }

    /**
     * Redraws the preview from stored settings. It runs from onCreate and again from every
     * onResume, so on first start it runs twice. The theme number indexes both AppConst arrays and
     * must be in range for each.
     */
    public void setTheme() {

        // The photo is stored as Base64 text and decoded each time. A null or empty value falls
        // back to the bundled default image.
        if (themeSetting.getDialpadPhoto() != null && !themeSetting.getDialpadPhoto().isEmpty()) {
            imgbg.setBackgroundDrawable(new BitmapDrawable(getResources(), AppConst.decodeBase64(themeSetting.getDialpadPhoto())));

        } else {

            imgbg.setBackgroundResource(R.drawable.img3);
        }



        // Uses the field rather than re-reading storage. After onCreate the field holds the stored
        // tint, and the picker keeps it in step.
        imgopacity.setBackgroundColor(currentBackgroundColor);
        imgopacity.setAlpha(Float.parseFloat(themeSetting.getopacity()));

        // Every key image gets the same selector drawable for the current theme number.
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

        // Label colours come from the same theme index, so key images and text always change
        // together.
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
     * Each of the twelve frames adds its own character to search_txt and animates the tapped
     * frame. An id outside these cases does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_0:
                search_txt=search_txt+"0";
                setvalues(view);
                break;
            case R.id.fl_1:
                search_txt=search_txt+"1";
                setvalues(view);
                break;
            case R.id.fl_2:
                search_txt=search_txt+"2";
                setvalues(view);
                break;
            case R.id.fl_3:
                search_txt=search_txt+"3";
                setvalues(view);
                break;
            case R.id.fl_4:
                search_txt=search_txt+"4";
                setvalues(view);
                break;
            case R.id.fl_5:
                search_txt=search_txt+"5";
                setvalues(view);
                break;
            case R.id.fl_6:
                search_txt=search_txt+"6";
                setvalues(view);
                break;
            case R.id.fl_7:
                search_txt=search_txt+"7";
                setvalues(view);
                break;
            case R.id.fl_8:
                search_txt=search_txt+"8";
                setvalues(view);
                break;
            case R.id.fl_9:
                search_txt=search_txt+"9";
                setvalues(view);
                break;
            case R.id.fl_hash:
                search_txt=search_txt+"#";
                setvalues(view);
                break;
            case R.id.fl_star:
                search_txt=search_txt+"*";
                setvalues(view);
                break;
        }
    }

    public void callThemes() {
        startActivity(new Intent(SettingActivity.this, ChangeThemeActivity.class));
    }

    public void callWidget() {
        startActivity(new Intent(SettingActivity.this, AddWidgetActivity.class));
    }

    /**
     * Sound choices only make sense while key sound is on. Before acting, the switch is forced to
     * match the stored flag, which fires the switch listener only if the two differed.
     */
    private void callMoreSound() {
        if(themeSetting.getIsSound()){
            switchsound.setChecked(true);
            startActivity(new Intent(SettingActivity.this, ChangeSoundActivity.class));
        }else{
            switchsound.setChecked(false);
            Toast.makeText(this, "First Key Touch Sound ON", Toast.LENGTH_LONG).show();
        }

    }

    private void callAnimation() {
        startActivity(new Intent(SettingActivity.this, AnimationActivity.class));
    }

    /**
     * Plays tap feedback on the given view. The stored animation number indexes
     * Techniques.values(), so it must be below the number of techniques.
     */
    public void setvalues(View v) {
        int pos = themeSetting.getAnimNo();
        // Stops and resets any animation still running from an earlier tap, so quick taps never
        // stack two animations on the same view.
        if (rope != null) {
            rope.stop(true);
        }

        // Runs for 1200 ms, with repeat(0) meaning a single play. Float.MAX_VALUE is the library's
        // CENTER_PIVOT value for both axes.
        rope = YoYo.with(Techniques.values()[pos]).duration(1200)
                .repeat(0).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Resets the finished animation through the shared handle, so the view is
                        // left in its original state.
                        if (rope != null) {
                            rope.stop(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(v);

        //for sound
        int soundPos = themeSetting.getSoundNo();

        // The sound number indexes AppConst.sounds, and a new player is created for every tap
        // while sound is on.
        if(themeSetting.getIsSound()){
            // The previous tap's player is released so that players do not pile up.
            if (mp != null) {
                mp.release();
            }
            // MediaPlayer.create prepares the player, so it can start right away. Only one player
            // is kept alive at a time.
            mp = MediaPlayer.create(this, AppConst.sounds[soundPos]);
            mp.start();
        }else{
            Log.i("media player", "nothing to do");
        }



    }

    /**
     * While the first-time flag is set, back opens HomeActivity instead of closing this screen.
     * Nothing here calls finish, so this screen stays on the back stack beneath it.
     */
    @Override
    public void onBackPressed() {
        if (themeSetting.getFirsttime()){
            startActivity(new Intent(this, HomeActivity.class));
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Returning from the background, theme and other screens ends here, so their changes show up
     * in the preview without restarting.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTheme();
    }


   /**
    * Turns a seek bar step into an alpha value of 0.1 per step. For example, 5 becomes 0.5, so the
    * overlay never reaches full opacity at the maximum of 9.
    */
   public float getConvertedValue(int intVal){
        return .1f * intVal;
    }
}
