/*
 * Tests the QR share and import paths of MainActivity against a local BlobServer. Sharing uploads
 * the stored lessons and shows a QR code whose decoded text is the blob id; that code is then read
 * back from a picked photo and from the camera scanner. setUp points the app at the server through
 * the jsonblob.url system property, and the helpers drive the menu actions, feed activity results
 * back in and wait for the background HTTP work. The second test checks that each failure, from an
 * empty timetable to a stopped server, shows its message and stores nothing.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import com.braberix.pockettimetable.ui.scan_qr.QRScannerActivity;

import java.io.File;
import java.io.FileOutputStream;

import jsonblob.BlobServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrShareTest {
    private BlobServer server;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // TestApp.reset clears jsonblob.url, so the property is set only after reset has run.
        server = new BlobServer(0);
        System.setProperty("jsonblob.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shares the stored timetable and returns the QR picture the dialog shows. */
    private static Bitmap share(MainActivity activity) {
        activity.handleMenuAction(R.id.share_timetable);
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.qr_image);
        TestApp.await(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void photo(MainActivity activity, Bitmap picture) throws Exception {
        // With a null picture the file is left empty, which is how the failure test feeds in a
        // file that holds no image.
        File file = new File(activity.getExternalCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture != null) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The authority must match the app's FileProvider declaration, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.braberix.pockettimetable.provider", file);
        activity.handleMenuAction(R.id.scan_qr_photo);
        // The photo action starts a picker for result; answering it with RESULT_OK and the file's
        // URI plays the user's choice of the photo.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static ActivityController<QRScannerActivity> scanner() {
        // Granting CAMERA before setup lets the scanner start its camera instead of asking for the
        // permission, unlike the denied case in the failure test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(QRScannerActivity.class).setup();
    }

    @Test
    public void aSharedQrCodeImportsThroughAPhotoAndThroughTheCamera() throws Exception {
        TestApp.store(TestApp.lesson("Drawing", LessonType.LAB, WeekDay.MONDAY, 9, 0),
                TestApp.lesson("Poetry", LessonType.SEMINAR, WeekDay.THURSDAY, 12, 0));
        MainActivity activity = TestApp.start().get();
        Bitmap code = share(activity);
        // decodeQrCode reads the text back out of the shown bitmap, and the dialog's status line
        // must show that same id.
        String id = MainActivity.decodeQrCode(code);
        assertEquals(id, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.qr_status)).getText().toString());

        // Emptying the database first means the two lessons counted next can only have come from
        // the photo import.
        TestApp.clear();
        photo(activity, code);
        TestApp.await(() -> TestApp.stored().size() == 2);
        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast());

        activity.handleMenuAction(R.id.scan_qr);
        assertEquals(QRScannerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Leaving the scanner and coming back starts the camera again.
        QRScannerActivity scanner = scanner().pause().resume().get();
        // decodeFrame hands the scanner the shared code as if the camera saw it; the scanner then
        // finishes with RESULT_OK and a result intent, which is passed on to MainActivity as the
        // scanner's answer.
        scanner.scanner.decodeFrame(code);
        TestApp.await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(activity).receiveResult(new Intent(activity, QRScannerActivity.class), Activity.RESULT_OK,
                shadowOf(scanner).getResultIntent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // settle lets the import run on the database threads; 4 stored lessons means the negative
        // button added the two imported ones beside the two already there.
        TestApp.settle();
        assertEquals(4, TestApp.stored().size());
    }

    @Test
    public void failuresAreToldAndChangeNothing() throws Exception {
        MainActivity activity = TestApp.start().get();
        activity.handleMenuAction(R.id.share_timetable);
        // With nothing stored, sharing is refused with the no_timetable toast.
        assertEquals(activity.getString(R.string.no_timetable), ShadowToast.getTextOfLatestToast());

        // A blank 64×64 bitmap makes a valid PNG with no QR code in it.
        photo(activity, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        assertEquals(activity.getString(R.string.cannot_read_qr_error), ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next assertion prove that the empty file raised its own
        // error, instead of passing on the earlier toast.
        ShadowToast.reset();
        // An empty file is no picture.
        photo(activity, null);
        assertEquals(activity.getString(R.string.cannot_read_qr_error), ShadowToast.getTextOfLatestToast());

        activity.loadJsonBlob("unknown");
        // The server holds no blob with the id "unknown"; the error arrives after an HTTP round
        // trip, so the toast is awaited rather than checked at once.
        TestApp.await(() -> activity.getString(R.string.url_load_timetable_error).equals(ShadowToast.getTextOfLatestToast()));

        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // With no active network the connection_error toast is checked straight away, with no
        // waiting.
        shadowOf(network).setActiveNetworkInfo(null);
        activity.loadJsonBlob("1");
        assertEquals(activity.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.stored().isEmpty());

        QRScannerActivity denied = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; refusing the camera closes the scanner with a
        // toast.
        denied.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("Camera Permission Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        QRScannerActivity scanner = scanner().get();
        // For a code holding "404", the scanner turns its preview back on and stays open.
        scanner.scanner.decodeFrame(app.qr.ShowMyQrDialogFragment.encode("404"));
        TestApp.await(() -> scanner.scanner.previewActive);
        assertFalse(scanner.isFinishing());

        TestApp.store(TestApp.lesson("Dance", LessonType.COURSE, WeekDay.FRIDAY, 17, 0));
        // Stopping the server makes the upload fail, so the dialog's status line shows share_error
        // instead of an id.
        server.stop();
        activity.handleMenuAction(R.id.share_timetable);
        TextView status = ShadowDialog.getLatestDialog().findViewById(R.id.qr_status);
        TestApp.await(() -> activity.getString(R.string.share_error).equals(status.getText().toString()));
    }
}
