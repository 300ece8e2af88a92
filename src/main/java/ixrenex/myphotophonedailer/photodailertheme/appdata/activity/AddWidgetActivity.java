/*
 * As soon as the screen opens it tries to pin DialerWidgetProvider, then shows one of two messages
 * depending on the outcome.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.widget.DialerWidgetProvider;

/**
 * Asks the launcher to pin the dialer widget, and says so when the launcher can't.
 */
public class AddWidgetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_widget);

        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // The short-circuit keeps the pin calls from running before Android O, where these
        // AppWidgetManager methods don't exist. asked is true only when pinning is supported and
        // the request went through.
        boolean asked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()
                && manager.requestPinAppWidget(new ComponentName(this, DialerWidgetProvider.class), null, null);
        ((TextView) findViewById(R.id.tvwidget)).setText(asked ? R.string.widget_asked : R.string.widget_unsupported);
    }
}
