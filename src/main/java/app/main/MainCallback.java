/*
 * Serves MainActivity as two callbacks. As an OkHttp callback, it hands a successful response body
 * to importTimetable and turns any failure into a toast. As a task-completion listener, it asks
 * the activity to update the snowfall visibility.
 */
package app.main;

import android.widget.Toast;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.google.android.gms.tasks.TaskImpl;

import tasks.CompleteListener;

/**
 * Imports a fetched timetable blob, and refreshes the snow once the remote config is activated.
 */
public final class MainCallback implements Callback, CompleteListener {
    private final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back on a background thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.url_load_timetable_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the OkHttp thread before the status check, so it is consumed in both
        // branches; only the resulting string crosses to the UI thread.
        String body = response.body().string();
        if (response.isSuccessful()) {
            activity.runOnUiThread(() -> activity.importTimetable(body));
        } else {
            // A status outside 2xx goes through onFailure, so the user sees the same toast as for
            // a network error.
            onFailure(call, new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onComplete(TaskImpl task) {
        activity.updateSnowfallVisibility();
    }
}
