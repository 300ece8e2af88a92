/*
 * Shows background thumbnails from a list of BackgroundItem, loading each one with Glide. A
 * checkmark shows on the row whose position equals the background position kept by ThemeSetting as
 * a string. A tap on a thumbnail only passes its position to the BackgroundItemClick callback. The
 * adapter neither saves the choice nor redraws, so the checkmark moves only once the stored value
 * changes and the rows are bound again.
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
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.BackgroundItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.BackgroundItem;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

import java.util.ArrayList;

public class MyBackgroundAdapter extends RecyclerView.Adapter<MyBackgroundAdapter.MyViewHolder> {

    /**
     * The empty list from the initializer is replaced by the constructor's list.
     */
    ArrayList<BackgroundItem> imges= new ArrayList<>();
    private Context mContext;
    BackgroundItemClick photoItemClick;
    int posi;
    ThemeSetting themeSetting;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo_img, check_img;

        public MyViewHolder(View view) {
            super(view);
            photo_img = view.findViewById(R.id.photo_img);
            check_img = view.findViewById(R.id.check_img);
        }
    }


    public MyBackgroundAdapter(Context mContext, ArrayList<BackgroundItem> imges, BackgroundItemClick photoItemClick) {
        this.mContext = mContext;
        this.imges = imges;
        this.photoItemClick = photoItemClick;
        themeSetting = ThemeSetting.getInstance(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mybackground_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The stored position is a string parsed on every bind, so a non-numeric value throws
        // NumberFormatException here.
        posi = Integer.parseInt(themeSetting.getbgpos());

        if (posi == position) {
            // Rows that don't match use GONE, so the hidden checkmark takes no space.
            holder.check_img.setVisibility(View.VISIBLE);
        } else if (posi == 0) {
            holder.check_img.setVisibility(View.GONE);
        } else {
            holder.check_img.setVisibility(View.GONE);
        }

        // Each row loads the value from getThum of its item; the full image is not used here.
        Glide.with(mContext).load(imges.get(position).getThum()).into(holder.photo_img);
        holder.photo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; any saving or refresh is left to the callback's
                // owner.
                photoItemClick.onBackgroundItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imges.size();
    }
}
