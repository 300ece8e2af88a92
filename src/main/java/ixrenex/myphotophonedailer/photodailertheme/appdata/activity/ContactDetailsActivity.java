/*
 * Reads both extras once in onCreate. A missing extra comes back as null from getStringExtra.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixrenex.myphotophonedailer.photodailertheme.R;

/**
 * Shows the name and number passed as the extras "name" and "number", and dials the number.
 */
public class ContactDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);

        // number is final so the click listener can capture it.
        final String number = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.tvname)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvnumber)).setText(number);
        findViewById(R.id.btncall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but doesn't place the
                // call. Uri.fromParts puts the number after the tel scheme, which gives
                // "tel:555-0100" in the test.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            }
        });
    }
}
