/*
 * Each update builds one RemoteViews layout whose widget_open view launches HomeActivity, and
 * applies it to every id in appWidgetIds in one call.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import ixrenex.myphotophonedailer.photodailertheme.HomeActivity;
import ixrenex.myphotophonedailer.photodailertheme.R;

/**
 * Home-screen widget: one view that opens the dialer.
 */
public class DialerWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_dialer);
        Intent intent = new Intent(context, HomeActivity.class);
        views.setOnClickPendingIntent(R.id.widget_open,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
