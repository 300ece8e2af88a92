/*
 * Shows theme preview images from an array of image references, loading each one with Glide. A
 * checkmark marks the row whose position equals the theme number in ThemeSetting. A tap saves that
 * position as the theme number, redraws all rows so the checkmark moves, and then calls
 * ThemeItemClick without arguments. The callback therefore has to read the stored number itself to
 * learn which theme was picked.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ThemeItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

public class MyThemesAdapter extends RecyclerView.Adapter<MyThemesAdapter.MyViewHolder> {

    /**
     * Image references for Glide, one for each row, indexed by position.
     */
    int imges[];
    private Context mContext;
    ThemeItemClick themeItemClick;
    ThemeSetting themeSetting;
    int posi;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo_img, check_img;

        public MyViewHolder(View view) {
            super(view);
            photo_img = view.findViewById(R.id.photo_img);
            check_img = view.findViewById(R.id.check_img);
        }
    }


    public MyThemesAdapter(Context mContext, int[] imges, ThemeItemClick themeItemClick) {
        this.mContext = mContext;
        this.imges = imges;
        this.themeItemClick = themeItemClick;
        themeSetting = ThemeSetting.getInstance(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mybthemes_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The stored theme number is read again on each bind, so after a refresh every row
        // reflects the latest choice.
        posi = themeSetting.getThemeNo();

        // Rows that don't match use GONE, so the hidden checkmark takes no layout space.
        if (posi == position) {
            holder.check_img.setVisibility(View.VISIBLE);
        } else if (posi == 0) {
            holder.check_img.setVisibility(View.GONE);
        } else {
            holder.check_img.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(imges[position]).into(holder.photo_img);
        holder.photo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme is saved first, so both the refresh and the callback that follows see
                // the new number.
                themeSetting.setThemeNo(position);
                notifyDataSetChanged();
                themeItemClick.onThemeItemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imges.length;
    }
}
