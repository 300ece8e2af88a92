/*
 * The adapter reports the tapped grid position through onBackgroundItemClick. Bundled images are
 * decoded and saved at once. Position 0 instead goes through the gallery and onActivityResult,
 * which decodes the returned stream, resizes it with AppConst and saves it under position 0.
 * saveBackground is the one write path for both cases: it stores the image and the position string
 * in ThemeSetting, then redraws the grid.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.adapter.MyBackgroundAdapter;
import ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick.BackgroundItemClick;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.BackgroundItem;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.AppConst;
import ixrenex.myphotophonedailer.photodailertheme.appdata.utility.ThemeSetting;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Background choice: entry 0 picks a photo from the gallery, any other entry its bundled image.
 * The choice is stored as Base64 with its position, which moves the check mark.
 */
public class ChangeBackgroundActivity extends AppCompatActivity implements BackgroundItemClick {

    /**
     * onActivityResult checks this request code to recognise the gallery result.
     */
    static final int PICK_PHOTO = 1;

    /**
     * These are the grid entries from AppConst. Entry 0 is the gallery tile, so its getFrame is
     * never decoded here.
     */
    ArrayList<BackgroundItem> imges;
    MyBackgroundAdapter adapter;
    ThemeSetting themeSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        themeSetting = ThemeSetting.getInstance(this);

        imges = AppConst.getImgesList();
        adapter = new MyBackgroundAdapter(this, imges, this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackgroundItemClick(int bgpos) {
        // Position 0 saves nothing now; a save happens later, in onActivityResult, and only if a
        // photo comes back.
        if (bgpos == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_PHOTO);
        } else {
            saveBackground(BitmapFactory.decodeResource(getResources(), imges.get(bgpos).getFrame()), bgpos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request, a cancelled picker or a result without an image URI leaves the
        // stored background unchanged.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream even if decoding throws. decodeStream returns null
        // for data that isn't an image, and that case is skipped.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            if (photo != null) {
                saveBackground(AppConst.getResizeBitmap(photo, this, true), 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveBackground(Bitmap bitmap, int bgpos) {
        themeSetting.setDialpadPhoto(AppConst.encodeTobase64(bitmap));
        // The position is stored as a string, for example "4" for the fifth tile.
        themeSetting.setbgpos(String.valueOf(bgpos));
        adapter.notifyDataSetChanged();
    }
}
