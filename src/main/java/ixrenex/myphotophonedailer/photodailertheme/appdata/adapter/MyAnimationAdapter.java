/*
 * Lists animation slots, one for each entry of the given int array, labelled "Animation - " plus
 * the position. A checkmark shows on the row whose position equals the animation number in
 * ThemeSetting. A tap on a row's image saves that position as the new number and redraws all rows,
 * which moves the checkmark. The array is used only for its length.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.AnimationItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

public class MyAnimationAdapter extends RecyclerView.Adapter<MyAnimationAdapter.MyViewHolder> {

    /**
     * Only the length is read; it sets the number of rows.
     */
    int animations[];
    private Context mContext;
    AnimationItemClick animationItemClick;
    /**
     * Last number read from ThemeSetting while binding.
     */
    int posi;
    ThemeSetting themeSetting;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView anim_img,checkanim_img;
        private final TextView llsoundtext;
        public MyViewHolder(View view) {
            super(view);
            anim_img = view.findViewById(R.id.anim_img);
            checkanim_img = view.findViewById(R.id.checkanim_img);
            llsoundtext = view.findViewById(R.id.llsoundtext);
        }
    }


    public MyAnimationAdapter(Context mContext, int[] animations, AnimationItemClick animationItemClick) {
        this.mContext = mContext;
        this.animations = animations;
        this.animationItemClick = animationItemClick;
        themeSetting = ThemeSetting.getInstance(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myanimation_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Labels count from 0, so the first row reads "Animation - 0".
        holder.llsoundtext.setText("Animation - "+position);

        // The checkmark follows the animation number stored in the theme settings.
        posi = themeSetting.getAnimNo();

        // Rows that don't match hide the checkmark but keep its space.
        if (posi == position) {
            holder.checkanim_img.setVisibility(View.VISIBLE);
        } else if (posi == 0) {
            holder.checkanim_img.setVisibility(View.INVISIBLE);
        } else {
            holder.checkanim_img.setVisibility(View.INVISIBLE);
        }
        holder.anim_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is saved before the refresh, so rebinding reads the new value and
                // moves the checkmark to this row.
                themeSetting.setAnimNo(position);
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list.
        return animations.length;
    }
}
