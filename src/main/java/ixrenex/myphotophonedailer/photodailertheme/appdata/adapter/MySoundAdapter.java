/*
 * Lists sound previews, one for each raw resource id in the given array, labelled "Sound - " plus
 * the position. A checkmark marks the row whose position equals the sound number in ThemeSetting.
 * A tap releases the previous preview player, creates and starts a new one for that row's
 * resource, saves the position as the sound number and redraws all rows. The single MediaPlayer
 * field is shared by all rows, so only one preview is kept at a time.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.SoundItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

public class MySoundAdapter extends RecyclerView.Adapter<MySoundAdapter.MyViewHolder> {

    /**
     * These are resource ids passed to MediaPlayer.create, indexed by row position.
     */
    int sounds[];
    private Context mContext;
    SoundItemClick soundItemClick;
    int posi;
    ThemeSetting themeSetting;
    /**
     * The player of the last preview, shared across rows and released before the next one is
     * created.
     */
    MediaPlayer mp;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sound_img;
        public ImageView checksound_img;
        private final TextView llsoundtext;

        public MyViewHolder(View view) {
            super(view);

            sound_img = view.findViewById(R.id.sound_img);
            checksound_img = view.findViewById(R.id.checksound_img);
            llsoundtext = view.findViewById(R.id.llsoundtext);

        }
    }


    public MySoundAdapter(Context mContext, int[] sounds, SoundItemClick soundItemClick) {
        this.mContext = mContext;
        this.sounds = sounds;
        this.soundItemClick = soundItemClick;
        themeSetting = ThemeSetting.getInstance(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mysound_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Labels count from 0, so the first row reads "Sound - 0".
        holder.llsoundtext.setText("Sound - "+position);

        posi = themeSetting.getSoundNo();

        // Only the matching row shows the checkmark; the others hide it but keep its space.
        if (posi == position) {
            holder.checksound_img.setVisibility(View.VISIBLE);
        } else if (posi == 0) {
            holder.checksound_img.setVisibility(View.INVISIBLE);
        } else {
            holder.checksound_img.setVisibility(View.INVISIBLE);
        }
        holder.sound_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MediaPlayer.create returns null when the resource cannot be prepared, so each
                // array entry must be a playable raw resource id. The previous preview's player is
                // released first.
                if (mp != null) {
                    mp.release();
                }
                mp = MediaPlayer.create(mContext, sounds[position]);
                mp.start();
                // The position is saved before the refresh, so rebinding moves the checkmark to
                // this row.
                themeSetting.setSoundNo(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row for each sound id; an empty array shows nothing.
        return sounds.length;
    }
}
