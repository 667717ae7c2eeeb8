/*
 * Shares the timetable through a blob service. When the view is created, it POSTs the
 * "jsonTimetable" argument as JSON to the endpoint from the "jsonblob.url" system property, or its
 * default. On a 201 reply, the last path segment of the Location header becomes the share id,
 * which encode renders as a QR bitmap and the status text shows. A network error, any other
 * status, a missing header or an encoding error sets the status to the share error string instead.
 * Results reach the views through runOnUiThread, since OkHttp delivers callbacks on its own
 * threads.
 */
package app.qr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberix.pockettimetable.R.id;
import com.braberix.pockettimetable.R.layout;
import com.braberix.pockettimetable.R.string;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dialog.BaseDialogFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the "jsonTimetable" argument to the blob service and shows the new blob's id as a QR code.
 */
public class ShowMyQrDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout.dialog_show_qr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView status = view.findViewById(id.qr_status);
        ImageView image = view.findViewById(id.qr_image);
        Request request = new Request.Builder()
                .url(System.getProperty("jsonblob.url", "https://jsonblob.com/api/jsonBlob/"))
                .header("Accept", "application/json")
                .post(RequestBody.create(mArguments.getString("jsonTimetable"), MediaType.get("application/json")))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getActivity().runOnUiThread(() -> status.setText(string.share_error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String location = response.header("Location");
                // Only the status and one header are needed, so the body is released at once;
                // code() still works after close.
                response.close();
                if (response.code() != 201 || location == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Everything after the last slash is the id, e.g. a Location ending in
                // "/jsonBlob/abc123" gives "abc123". With no slash, lastIndexOf gives -1 and the
                // whole value is used.
                String id = location.substring(location.lastIndexOf('/') + 1);
                try {
                    // Encoding runs on the OkHttp thread, and only the finished bitmap is handed
                    // to the UI thread.
                    Bitmap code = encode(id);
                    getActivity().runOnUiThread(() -> {
                        image.setImageBitmap(code);
                        status.setText(id);
                    });
                } catch (WriterException e) {
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Renders the text as a black-on-white QR code. QRCodeWriter scales the modules into a matrix
     * at least 512 by 512, and the bitmap takes the matrix's actual size.
     */
    public static Bitmap encode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
        // Pixels are stored row by row at index y * width + x, the layout Bitmap.createBitmap
        // expects. For example, x 3 and y 2 in a 512-wide matrix land at 1027.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the opaque black and white values exactly.
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
