/*
 * Draws the schedule home-screen widget. For each widget instance it reads all lessons through the
 * shared WidgetData DAO, keeps those with a weekday and picks the ones for the current day,
 * storing them in WidgetData.currentLessons. It then fills the header, the empty-state label and
 * the list adapter served by ScheduleWidgetRemoteViewsService. Taps on the header, the logo and
 * the list all lead to MainActivity.
 */
package com.braberix.pockettimetable.widgets;

import app.timetable.model.Lesson;

import widgetdata.WidgetData;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;
import com.braberix.pockettimetable.models.SubjectDatabase;

import java.util.ArrayList;
import java.util.List;

import weekdays.WeekUtils;

public class ScheduleWidget extends AppWidgetProvider {

    public static final int defaultValue = 0;

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_schedule);

        // WidgetData is set up lazily once per process: the DAO from SubjectDatabase is stored
        // before the instance is created, and later calls reuse both.
        if (WidgetData.instance == null) {
            WidgetData.lessonDao = SubjectDatabase.getInstance(context).subjectDao();
            context.getApplicationContext();
            WidgetData.instance = new WidgetData();
        }

        ArrayList<Lesson> lessons = WidgetData.lessonDao.getAllLessons();

        ArrayList<Lesson> scheduledLessons = new ArrayList<>();
        for (Lesson lesson : lessons) {
            // Lessons with a null weekday are dropped before filtering by day, so lessonsForDay
            // only receives lessons with a weekday.
            if (lesson.getWeekDay() != null) {
                scheduledLessons.add(lesson);
            }
        }

        List<Lesson> lessonsForDay = WidgetData.lessonsForDay(scheduledLessons, WeekUtils.currentWeekDay());
        WidgetData.currentLessons = lessonsForDay;

        // The header day is the first lesson's weekday when there are lessons, otherwise the
        // current weekday index; for example, a first lesson whose weekday has ordinal 2 shows
        // dayNames().get(2).
        int weekDay;
        if (lessonsForDay.isEmpty()) {
            weekDay = WeekUtils.currentWeekDay();
        } else {
            weekDay = lessonsForDay.get(0).getWeekDay().ordinal();
        }

        Intent intentApp = new Intent(context, MainActivity.class);
        PendingIntent clickIntent = PendingIntent.getActivity(context, 0, intentApp, PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.tv_current_day, clickIntent);
        views.setTextViewText(R.id.tv_current_day, (CharSequence) WeekUtils.dayNames().get(weekDay));

        views.setViewVisibility(R.id.tv_no_lesson, lessonsForDay.isEmpty() ? View.VISIBLE : View.GONE);

        views.setOnClickPendingIntent(R.id.img_widget_logo, clickIntent);

        // The list rows are not built here; the host fetches them from
        // ScheduleWidgetRemoteViewsService. setPendingIntentTemplate below gives the list one
        // shared PendingIntent that rows may complete with fill-in intents.
        views.setRemoteAdapter(R.id.lv_schedule, new Intent(context, ScheduleWidgetRemoteViewsService.class));

        Intent activityIntent = new Intent(context, MainActivity.class);
        PendingIntent activityPendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(activityIntent)
                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);

        views.setPendingIntentTemplate(R.id.lv_schedule, activityPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // On an update broadcast, every instance of this provider is rebuilt and its list is told
        // to reload, which makes the list's factory fetch its data again. super.onReceive then
        // dispatches the action to AppWidgetProvider's own callbacks such as onUpdate.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, ScheduleWidget.class);

            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }

            int[] appWidgetIds1 = appWidgetManager.getAppWidgetIds(componentName);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds1, R.id.lv_schedule);
        }
        super.onReceive(context, intent);
    }
}
