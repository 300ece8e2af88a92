package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.EffectAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.AnimationItemClick;

/**
 * Key animation choice: one row for each technique, previewed when tapped.
 */
public class AnimationActivity extends AppCompatActivity implements AnimationItemClick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);
        ((ListView) findViewById(R.id.listview)).setAdapter(new EffectAdapter(this, this));
    }

    @Override
    public void onAnimationItemClick() {
        // The adapter stores the technique and previews it on the row.
    }
}
