/*
 * Lists AppConst.sounds in a single column and passes this activity to MySoundAdapter as its
 * SoundItemClick listener. Any further reaction to a choice belongs in onSoundItemClick, which
 * receives the sound array and the tapped position.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.MySoundAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.SoundItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;

/**
 * Key sound choice over AppConst.sounds.
 */
public class ChangeSoundActivity extends AppCompatActivity implements SoundItemClick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same activity object serves as both the Context and the click listener.
        recyclerView.setAdapter(new MySoundAdapter(this, AppConst.sounds, this));
    }

    @Override
    public void onSoundItemClick(int[] sounds, int pos) {
        // The adapter plays the sound, stores its number and moves the check mark itself.
    }
}
