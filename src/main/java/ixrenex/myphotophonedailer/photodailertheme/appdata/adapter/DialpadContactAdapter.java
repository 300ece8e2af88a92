/*
 * Backs the dialpad contact list in a RecyclerView, showing the same name, number and letter badge
 * rows as the main contact list, narrowed by a search string. The constructor points the full and
 * the shown list at one list. The Filter from getFilter builds matches from the full list on a
 * worker thread and then swaps them in on the UI thread. Binding and counting read only the shown
 * list. A tap on the row root reports the name and number to ContactSelectedClick, and a tap on
 * the info image opens ContactDetailsActivity with both values as extras.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.ColorGenerator;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.TextDrawable;
import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.ContactDetailsActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ContactSelectedClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class DialpadContactAdapter extends RecyclerView.Adapter<DialpadContactAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Source for every filter pass, so each query is matched against all contacts.
     */
    private List<ContactItem> contactList;
    /**
     * The displayed rows; the same object as contactList until publishResults replaces it.
     */
    private List<ContactItem> contactListFiltered;
    ContactSelectedClick contactSelectedClick;

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView tvname, tvnumber;
        LinearLayout lytroot;
        ImageView imginfo,imgText;

        public MyViewHolder(View view) {
            super(view);
            lytroot = view.findViewById(R.id.lytroot);
            tvname = view.findViewById(R.id.tvname);
            tvnumber = view.findViewById(R.id.tvnumber);
            imgText = view.findViewById(R.id.imgText);
            imginfo = view.findViewById(R.id.imginfo);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }
    }


    public DialpadContactAdapter(Context context, List<ContactItem> contactList, ContactSelectedClick contactSelectedClick) {

        this.context = context;
        this.contactSelectedClick = contactSelectedClick;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position counts within the filtered list, as getItemCount does.
        final ContactItem contact = contactListFiltered.get(position);

        holder.tvname.setText(contact.getName());
        holder.tvnumber.setText(contact.getNumber());
        // The first character of the name needs a non-empty name. The colour follows the row
        // position, so one contact can change colour when filtering moves it.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(contact.getName().charAt(0)), ColorGenerator.MATERIAL.getColor(position));
        holder.imgText.setImageDrawable(drawable);

        // Both listeners are set again on every bind, so a recycled holder acts on the contact it
        // currently shows.
        holder.lytroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactSelectedClick.oncontactselected(contact.getName(),contact.getNumber());
            }
        });
        holder.imginfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen gets the contact through the "name" and "number" extras. It
                // is started from the adapter's stored context, not from the clicked view.
                Intent i = new Intent(context, ContactDetailsActivity.class);
                i.putExtra("name",contact.getName());
                i.putExtra("number",contact.getNumber());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ContactItem> result;
                if (charString.isEmpty()) {
                    // An empty query brings back the full list object itself.
                    result = contactList;
                } else {
                    List<ContactItem> filteredList = new ArrayList<>();
                    // Name matching ignores case, while number matching is a plain substring test:
                    // "bo" keeps "Bob", and "12" keeps "0123".
                    for (ContactItem row : contactList) {

                        // here we are looking for name or phone number match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getNumber().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    // The list is built inside performFiltering, which runs off the UI thread, so
                    // the displayed list changes only when publishResults assigns it.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list before the full refresh keeps the count and the bound rows
                // consistent.
                contactListFiltered = (ArrayList<ContactItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
