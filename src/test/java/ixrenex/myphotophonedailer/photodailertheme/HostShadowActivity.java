package ixrenex.myphotophonedailer.photodailertheme;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host part: Robolectric's activity reports no focused view unless told one; Android reports the
 * window's focused view, and so does this (named in robolectric.properties).
 */
@Implements(Activity.class)
public class HostShadowActivity extends ShadowActivity {

    @RealObject
    private Activity realActivity;

    @Implementation
    @Override
    protected View getCurrentFocus() {
        return realActivity.getWindow().getCurrentFocus();
    }
}
