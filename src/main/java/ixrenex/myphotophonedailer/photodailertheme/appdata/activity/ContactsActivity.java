/*
 * contactlist is the one list shared by the activity and ContactAdapter. The permission callback
 * fills it through DialpadFragment.readContacts and then notifies the adapter, while the search
 * field sends every text change to the adapter's filter. The adapter reports a chosen row through
 * oncontactselected, which opens the dialer for that number. withPermission wraps Dexter so that
 * both the contact read and the dial run only in its granted callback. The denial callback isn't
 * overridden here.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.RecyclerViewFastScroller;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.ContactAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.fragment.DialpadFragment;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ContactSelectedClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.ContactItem;

import java.util.ArrayList;

/**
 * The contacts page: the phone's contacts with a search field and a fast scroller. Picking one
 * dials it.
 */
public class ContactsActivity extends AppCompatActivity implements ContactSelectedClick {

    /**
     * final, so the adapter and the permission callback always work on the same list instance.
     */
    private final ArrayList<ContactItem> contactlist = new ArrayList<>();
    private ContactAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new ContactAdapter(this, contactlist, this);
        recyclerView.setAdapter(mAdapter);
        ((RecyclerViewFastScroller) findViewById(R.id.fastscroller)).setRecyclerView(recyclerView);

        ((EditText) findViewById(R.id.edtsearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, deletions included, passes the whole current text to the filter;
                // clearing the field passes an empty sequence.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Contacts are read only once READ_CONTACTS is granted; until then the list is empty and a
        // search has nothing to match.
        withPermission(Manifest.permission.READ_CONTACTS, new Runnable() {
            @Override
            public void run() {
                // The shared list is handed over to be filled, then notifyDataSetChanged redraws
                // every row, since which rows changed isn't tracked.
                DialpadFragment.readContacts(ContactsActivity.this, contactlist);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void oncontactselected(String name, final String number) {
        // The dial waits on CALL_PHONE, which is why number is final for the Runnable; name is not
        // used.
        withPermission(Manifest.permission.CALL_PHONE, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            }
        });
    }

    /**
     * Dexter.withActivity ties the permission request to this activity, and check() starts it.
     */
    private void withPermission(String permission, final Runnable granted) {
        Dexter.withActivity(this)
                .withPermission(permission)
                .withListener(new BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        granted.run();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // Continuing straight away asks the system again without showing an
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
