/*
 * Hosts a camera QR scanner screen. onCreate builds a ScannerController over the layout's
 * CodeScannerView and starts the preview when camera permission is already held, or asks for it
 * otherwise. It then installs a BlobScanCallback as the decode callback. The camera is released in
 * onPause and the preview restarted in onResume, and a denied permission closes the activity with
 * a toast.
 */
package com.braberix.pockettimetable.ui.scan_qr;

import corecompat.PermissionRequester;
import corecompat.RationaleHelper;

import codescan.DecoderWrapper;
import codescan.ScannerController;

import callbacks.BlobScanCallback;

import scanning.ScannerRunnable;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.compat.PermissionChecker;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.gms.internal.measurement.SdkVersions;
import com.braberix.pockettimetable.R;

import androidx.appcompat.app.AppCompatActivity;

public class QRScannerActivity extends AppCompatActivity {

    /**
     * Request code shared by the permission requests in onCreate and checked in
     * onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 0;
    public ScannerController scanner;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.scan_qr));
        setContentView(R.layout.activity_qr_scanner);

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        progressBar = findViewById(R.id.progress_bar);

        scanner = new ScannerController(this, scannerView);

        // The helper is called here with the CAMERA permission, so state reflects camera access.
        int state = PermissionChecker.checkNotificationPermission(this, Manifest.permission.CAMERA);
        if (state == PackageManager.PERMISSION_GRANTED) {
            scanner.startPreview();

        } else if (!(!SdkVersions.isAtLeastT() &&
                TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)) &&
                RationaleHelper.shouldShowRationale(this, Manifest.permission.CAMERA)) {
            // Both request branches ask for CAMERA with request code 0, which equals
            // CAMERA_PERMISSION_REQUEST, so whichever branch runs, the answer is handled by
            // onRequestPermissionsResult.
            PermissionRequester.requestPermissions(QRScannerActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 0);


        } else {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        }

        BlobScanCallback decoder = new BlobScanCallback(10, this, this);
        // Both writes happen under scanner.lock. If the controller is already initialized with a
        // decoder, the callback is also set on that live decoder and not only stored on the
        // controller.
        synchronized (scanner.lock) {
            scanner.decodeCallback = decoder;

            DecoderWrapper decoderWrapper = scanner.decoderWrapper;
            if (scanner.initialized && decoderWrapper != null) {
                decoderWrapper.decoder.callback = decoder;
            }
        }
    }

    @Override
    public final void onPause() {
        // Stop the preview and release the camera
        if (scanner.initialized) {
            // Only an active preview is stopped, and its surface callback is detached first;
            // resources are released whenever the scanner is initialized.
            if (scanner.previewActive) {
                scanner.surfaceHolder.removeCallback(scanner.surfaceCallback);
                scanner.stopPreviewInternal(false);
            }
            scanner.releaseResourcesInternal();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera was released in onPause; start it again once permission is granted.
        if (PermissionChecker.checkNotificationPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanner.startPreview();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result array whose length is not exactly 1, including an empty one from a cancelled
        // request, counts as denied and ends the activity.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // Request for camera permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Start camera preview.
                scanner.startPreview();
            } else {
                // Permission request was denied.
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public final void restartScanning() {
        // Posts a ScannerRunnable to the UI thread, so callers on other threads can use this
        // method.
        runOnUiThread(new ScannerRunnable(this, 0));
    }
}
