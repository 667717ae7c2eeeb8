/*
 * Turns decoded QR text into a timetable. It shows the progress bar, then GETs the blob-service
 * base URL with the text appended. On HTTP 200 it finishes the scanner activity with RESULT_OK and
 * the body as "jsonTimetable". Any other status or a network error hides the progress bar and
 * restarts scanning. The kind and owner constructor arguments are not stored.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import codescan.DecodeCallback;

import com.braberix.pockettimetable.ui.scan_qr.QRScannerActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 10, the scanner's decode callback: the code holds a blob id, whose JSON is fetched and
 * returned as "jsonTimetable"; on any failure scanning restarts.
 */
public final class BlobScanCallback implements DecodeCallback, Callback {
    public final QRScannerActivity activity;

    public BlobScanCallback(int kind, QRScannerActivity activity, QRScannerActivity owner) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(String text) {
        activity.runOnUiThread(() -> activity.progressBar.setVisibility(View.VISIBLE));
        // The text is appended as-is, so a code holding "abc123" requests the base URL followed by
        // "abc123". The base comes from the "jsonblob.url" system property when that is set.
        String url = System.getProperty("jsonblob.url", "https://jsonblob.com/api/jsonBlob/") + text;
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status check, so the response is consumed in both branches.
        // The error path passes null as the exception because onFailure does not use it.
        String json = response.body().string();
        if (response.code() != 200) {
            onFailure(call, null);
            return;
        }
        Intent result = new Intent().putExtra("jsonTimetable", json);
        // setResult and finish run on the UI thread, since OkHttp calls back on its own thread.
        activity.runOnUiThread(() -> {
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> activity.progressBar.setVisibility(View.GONE));
        activity.restartScanning();
    }
}
