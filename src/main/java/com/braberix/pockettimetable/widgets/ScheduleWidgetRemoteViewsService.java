/*
 * Supplies the schedule widget's list with its rows by logging the call and returning a new
 * LessonRemoteViewsFactory built on the application context each time a factory is requested.
 */
package com.braberix.pockettimetable.widgets;

import widgetdata.LessonRemoteViewsFactory;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class ScheduleWidgetRemoteViewsService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d("WidgetService", "onGetViewFactory: Service called");
        return new LessonRemoteViewsFactory(getApplicationContext());
    }
}
