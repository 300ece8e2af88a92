/*
 * The adapter covers every value of the YoYo Techniques enum, in declaration order. Each row's
 * title comes from the class name of that technique's animator, and a checkmark marks the row
 * whose position equals the animation number kept by ThemeSetting. A tap on a row's anim_img
 * layout saves that position as the animation number, stops the animation held in rope, and plays
 * the chosen technique once on that layout. When the animation ends, a refresh redraws the rows so
 * the checkmark follows the saved number. The rope field is shared by all rows, so only the most
 * recently started animation can be stopped through it.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.AnimationItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

/**
 * Lists the animation techniques and lets the user pick one, previewing it on click.
 */
public class EffectAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Stored animation number, read again in every getView call.
     */
    int posi;
    AnimationItemClick animationItemClick;
    /**
     * Handle for the last animation started by any row.
     */
    YoYo.YoYoString rope;
    ThemeSetting themeSetting;
    public EffectAdapter(Context context, AnimationItemClick animationItemClick) {
        super();
        this.mContext = context;
        this.animationItemClick = animationItemClick;
        themeSetting = ThemeSetting.getInstance(mContext);

    }

    @Override
    public int getCount() {
        // There is one row for each Techniques constant.
        return Techniques.values().length;
    }

    @Override
    public Object getItem(int location) {
        // This returns the technique's animator object, not the enum constant; getView takes its
        // class name for the title.
        return Techniques.values()[location].getAnimator();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        View row = LayoutInflater.from(mContext).inflate(R.layout.item, null, false);

        // Display the animation title
        final TextView title = row.findViewById(R.id.list_item_text);

        final LinearLayout anim_img = row.findViewById(R.id.anim_img);
        final ImageView checkImage = row.findViewById(R.id.checkanim_img);
        posi = themeSetting.getAnimNo();

        // Only the row whose position equals the stored number shows the checkmark; all other rows
        // keep its space but hide it.
        if (posi == position) {
            checkImage.setVisibility(View.VISIBLE);
        } else if (posi == 0) {
            checkImage.setVisibility(View.INVISIBLE);
        } else {
            checkImage.setVisibility(View.INVISIBLE);
        }
        notifyDataSetChanged();

        final Object animator = getItem(position);
        // The start of the simple class name is one past the last dot, so "a.b.FadeInAnimator"
        // gives "FadeInAnimator", and the title becomes "FadeIn".
        int dotPos = animator.getClass().getName().lastIndexOf(".") + 1;
        title.setText(removeAnimatorSuffix(animator.getClass().getName().substring(dotPos)));

        // Save the technique in the view's tag
        row.setTag(Techniques.values()[position]);
        notifyDataSetChanged();

        // Store the chosen animation and play it once on the clicked row
        anim_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved before anything plays, so a refresh after the animation ends
                // marks this row.
                themeSetting.setAnimNo(position);

                // Stopping the previous animation first keeps two rows from animating at once
                // through the shared handle.
                if (rope != null) {
                    rope.stop(true);
                }

                Techniques t = Techniques.values()[position];
                Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (rope != null) {
                            rope.stop(true);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                };
                // This plays for 1200 ms with no repeats. The handle is kept in rope so the next
                // click or the end listener can stop it.
                rope = YoYo.with(t).duration(1200).repeat(0).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(animatorListener).playOn(anim_img);

            }
        });
        notifyDataSetChanged();

        return row;

    }

    // Drops the trailing "Animator" from the animator class name
    private static String removeAnimatorSuffix(String s) {
        // This cuts exactly the last 8 characters, whatever they are. "FadeInAnimator" gives
        // "FadeIn", and a name shorter than 8 characters would throw
        // StringIndexOutOfBoundsException.
        return s.substring(0, s.length() - 8);
    }
}
