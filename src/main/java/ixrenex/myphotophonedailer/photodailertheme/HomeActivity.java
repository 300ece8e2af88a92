/*
 * Builds the home screen and wires its exits. The dialpad goes into R.id.container only when there
 * is no saved state. Two buttons start the contacts and settings activities. The shared
 * ThemeSetting then decides whether the settings screen opens straight away.
 */
package ixrenex.myphotophonedailer.photodailertheme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.ContactsActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.activity.SettingActivity;
import ixrenex.myphotophonedailer.photodailertheme.appdata.fragment.DialpadFragment;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

/**
 * Launcher screen: the dialpad, with ways to the contacts page and the settings. On the first run
 * it clears the first-run flag and opens the settings, so back from there returns here.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // When the activity is recreated, the fragment manager restores the DialpadFragment it
        // already had, so adding one here again would stack a second dialpad.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate goes on, rather than at some later
            // point.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DialpadFragment())
                    .commitNow();
        }

        findViewById(R.id.btncontacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, ContactsActivity.class));
            }
        });
        findViewById(R.id.btnsettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
            }
        });

        ThemeSetting themeSetting = ThemeSetting.getInstance(this);
        if (themeSetting.getFirsttime()) {
            // The flag is cleared before the settings start, so a later onCreate that reads the
            // same ThemeSetting sees false and stays on the dialpad.
            themeSetting.setFirsttime(false);
            startActivity(new Intent(this, SettingActivity.class));
        }
    }
}
