/*
 * Lays out AppConst.dialpad_theme three to a row and passes this activity to MyThemesAdapter as
 * its ThemeItemClick listener. The callback has no arguments, so code added there can't learn
 * which theme was picked from the call itself.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.MyThemesAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.ThemeItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;

/**
 * Keypad theme choice over the previews of AppConst.dialpad_theme.
 */
public class ChangeThemeActivity extends AppCompatActivity implements ThemeItemClick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The same activity object serves as both the Context and the click listener.
        recyclerView.setAdapter(new MyThemesAdapter(this, AppConst.dialpad_theme, this));
    }

    @Override
    public void onThemeItemClick() {
        // The adapter has already stored the theme number and moved the check mark.
    }
}
