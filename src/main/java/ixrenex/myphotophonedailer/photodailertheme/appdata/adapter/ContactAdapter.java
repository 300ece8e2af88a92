/*
 * Shows contacts in a RecyclerView, each row with name, number and a round letter badge, and
 * narrows the rows by a search string. The constructor points both the full list and the shown
 * list at the same list object. getFilter builds a Filter whose performFiltering picks matching
 * rows from the full list and whose publishResults swaps in the new shown list and redraws
 * everything. onBindViewHolder, getItemCount and getTextToShowInBubble all read the shown list, so
 * every position refers to the filtered rows. A tap on a row's root layout hands that contact's
 * name and number to the ContactSelectedClick callback.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.content.Context;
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
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.RecyclerViewFastScroller;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.TextDrawable;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ContactSelectedClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> implements Filterable, RecyclerViewFastScroller.BubbleTextGetter {

    private Context context;
    /**
     * Full list that every filter pass searches, so each query starts from all contacts rather
     * than from the previous result.
     */
    private List<ContactItem> contactList;
    /**
     * Rows currently displayed; it begins as the very same object as contactList and is replaced
     * only in publishResults.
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


    public ContactAdapter(Context context, List<ContactItem> contactList, ContactSelectedClick contactSelectedClick) {

        this.context = context;
        this.contactSelectedClick = contactSelectedClick;
        this.contactList = contactList;
        // Sharing one object means that, until a filter has run, changes the caller makes to its
        // list show up here after the next refresh.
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
        // The position indexes the filtered list, matching the count from getItemCount.
        final ContactItem contact = contactListFiltered.get(position);

        holder.tvname.setText(contact.getName());
        holder.tvnumber.setText(contact.getNumber());
        // The badge letter is the first character of the name, so an empty name would throw here.
        // The colour is chosen from the row position, not from the contact, so a contact can get a
        // different colour after filtering moves it from, say, position 3 to position 0.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(contact.getName().charAt(0)), ColorGenerator.MATERIAL.getColor(position));
        holder.imgText.setImageDrawable(drawable);

        // The listener is set on every bind so that a recycled holder reports the contact it shows
        // now, not the one it showed before.
        holder.lytroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactSelectedClick.oncontactselected(contact.getName(),contact.getNumber());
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
                    // An empty query restores the full list object itself, not a copy.
                    result = contactList;
                } else {
                    List<ContactItem> filteredList = new ArrayList<>();
                    // The name test ignores case, while the number test is a plain substring test
                    // on the typed text: "ann" keeps "Joanna", and "55" keeps "+1 555 0100".
                    for (ContactItem row : contactList) {

                        // here we are looking for name or phone number match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getNumber().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    // This runs on a worker thread, so only publishResults changes the shown list.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread once filtering finishes. Replacing the list and then
                // notifying a full refresh keeps getItemCount and binding in step.
                contactListFiltered = (ArrayList<ContactItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Label for the fast scroller bubble: the first character of the name at that filtered
        // position.
        return Character.toString(contactListFiltered.get(pos).getName().charAt(0));
    }
}
