/*
 * One class serves two owners, chosen by the constructor. Built with a DashboardFragment, it
 * observes the lessons and broadcasts an app-widget update to ScheduleWidget on each change. Built
 * with a HomeFragment, it is a Runnable that syncs the timer controls with the "pro_version"
 * preference. The owner is kept as Object and cast in each method, so calling the method that does
 * not match the constructor throws ClassCastException.
 */
package callbacks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.timetable.model.Lesson;

import com.braberix.pockettimetable.ui.dashboard.DashboardFragment;
import com.braberix.pockettimetable.ui.home.HomeFragment;
import com.braberix.pockettimetable.widgets.ScheduleWidget;

import java.util.List;

import lifecycle.Observer;

import util.ValueHolder;

/**
 * As the dashboard's lesson observer it refreshes the home-screen widget when the lessons change;
 * kind 14 updates the exams tab when the pro purchase state changes.
 */
public final class MultiCallback implements Observer<List<Lesson>>, Runnable {
    private final Object owner;

    public MultiCallback(DashboardFragment owner, ValueHolder holder) {
        this.owner = owner;
    }

    public MultiCallback(int kind, HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List<Lesson> lessons) {
        Context context = ((DashboardFragment) owner).requireActivity();
        // ScheduleWidget looks up its widget ids itself.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, ScheduleWidget.class)));
    }

    @Override
    public void run() {
        // run may be called from any thread, so the view changes are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            HomeFragment fragment = (HomeFragment) owner;
            boolean pro = fragment.requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                    .getBoolean("pro_version", false);
            fragment.timerText.setEnabled(pro);
            fragment.timePicker.setEnabled(pro);
            // With pro, the timer text and picker are enabled and timerLayout is hidden. Without
            // it, they are disabled and timerLayout is shown.
            fragment.timerLayout.setVisibility(pro ? View.GONE : View.VISIBLE);
        });
    }
}
