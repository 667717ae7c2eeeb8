/*
 * Supplies the rows of the widget's lesson list from the list held in WidgetData.currentLessons.
 * onCreate and every later onDataSetChanged re-read that static reference, so the widget shows
 * whatever the list held at the last refresh. Each row shows the lesson's time text and name. Each
 * row also carries an empty fill-in intent, so a tap uses the list's click template unchanged.
 */
package widgetdata;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.timetable.model.Lesson;

import com.braberix.pockettimetable.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget list: the day's lessons that ScheduleWidget kept, one row each with time and name.
 */
public final class LessonRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private List<Lesson> lessons = new ArrayList<>();

    public LessonRemoteViewsFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        // Only the reference is taken, so getCount and getViewAt follow this list until the next
        // refresh replaces it.
        lessons = WidgetData.currentLessons;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Lesson lesson = lessons.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_lesson);
        row.setTextViewText(R.id.widget_lesson_time, lesson.getTimeText());
        row.setTextViewText(R.id.widget_lesson_name, lesson.getName());
        row.setOnClickFillInIntent(R.id.widget_lesson_row, new Intent());
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The lesson's notificationId serves as the row id, which hasStableIds promises stays tied
        // to the same lesson across refreshes.
        return lessons.get(position).notificationId;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
