// Stand-in for the code scanner's CodeScanner: no camera; a picture handed to decodeFrame is the preview frame.
package codescan;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class ScannerController {
    public final Object lock = new Object();
    public DecodeCallback decodeCallback;
    public DecoderWrapper decoderWrapper;
    public boolean initialized;
    public boolean previewActive;
    public final SurfaceHolder surfaceHolder;
    public SurfaceHolder.Callback surfaceCallback; // none is added without a camera

    public ScannerController(Context context, CodeScannerView view) {
        surfaceHolder = view.getHolder();
    }

    public void startPreview() {
        synchronized (lock) {
            if (!initialized) {
                decoderWrapper = new DecoderWrapper();
                decoderWrapper.decoder.callback = decodeCallback;
                initialized = true;
            }
            previewActive = true;
        }
    }

    public void stopPreviewInternal(boolean internal) {
        previewActive = false;
    }

    public void releaseResourcesInternal() {
        initialized = false;
        decoderWrapper = null;
    }

    // While the preview is active, a frame with a code stops it (single scan) and goes to the callback
    public void decodeFrame(Bitmap frame) {
        if (!previewActive) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return;
        }
        previewActive = false;
        decoderWrapper.decoder.callback.onDecoded(text);
    }
}
