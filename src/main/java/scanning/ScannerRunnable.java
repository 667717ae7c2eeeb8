package scanning;

import com.braberix.pockettimetable.ui.scan_qr.QRScannerActivity;

/**
 * Kind 0: restarts the scanner preview (posted to the UI thread).
 */
public final class ScannerRunnable implements Runnable {
    public final QRScannerActivity activity;

    public ScannerRunnable(QRScannerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanner.startPreview();
    }
}
