/*
 * The activity is the app's main screen and moves timetables in and out as JSON arrays of lessons.
 * Imports come from a picked file or an incoming intent URI (importFromUri), from a scanner result
 * carrying ready JSON, or from a gallery QR image whose text is fetched over HTTP by loadJsonBlob.
 * Parsed lessons reach importTimetable, which drops incomplete entries and either fills an empty
 * timetable or asks whether to replace or append. exportTimetableJson serializes with the same
 * adapter set, and the result is shared as a cache file or shown as a QR dialog. onCreate runs a
 * one-time cleanup of stored lessons, then installs the toolbar and navigation, requests a
 * messaging token and builds the billing client; onResume loads remote-config defaults and fetches
 * and activates the remote config.
 */
package com.braberix.pockettimetable;

import app.data.DataManager;
import app.dialogs.DialogHelper;
import app.main.BooleanAdapter;
import app.main.DialogClickListener;
import app.main.ImportChoiceHandler;
import app.main.ImportDialogShowListener;
import app.main.MainCallback;
import app.qr.ShowMyQrDialogFragment;
import app.settings.ActionsBottomDialog;
import app.settings.SettingsBottomDialog;
import app.settings.SettingsDialogListener;
import app.timetable.model.AdapterFactory;
import app.timetable.model.DeleteAllLessonsStatement;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import timetable.EnumAdapter;
import app.timetable.model.OnLessonSelectedListener;
import com.braberix.pockettimetable.TimetableViewModel;
import app.timetable.model.WeekDay;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import C0.q_2;

import U.P_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.ViewLookup;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.ItemOrResultCallback;
import androidx.navigation.ui.NavigationBarOnDestinationChangedListener;

import filter.FieldFilter;
import json.JsonBuilder;

import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;
import com.google.android.gms.tasks.OnCompleteCompletionListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskOnStopCallback;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.GetTokenRunnable;
import com.google.firebase.messaging.Store;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.NullResultContinuation;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import com.jetradarmobile.snowfall.SnowfallView;
import com.braberix.pockettimetable.ui.scan_qr.QRScannerActivity;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import messaging.TokenListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Receives lesson taps from the timetable screens and events from the settings dialog. Request
 * codes 8778, 8779 and 8780 tie the launches in handleMenuAction to the branches of
 * onActivityResult.
 */
public class MainActivity extends AppCompatActivity implements OnLessonSelectedListener, SettingsDialogListener {

    public static final int defaultValue = 0;

    /**
     * Obtained in the constructor, so every import and export path can log events
     * ("imported_timetable", "imported_timetable_QR", "exported_timetable") without a null check.
     */
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * Assigned in onCreate by findViewById; updateSnowfallVisibility dereferences it, so that
     * method is only safe to call after that assignment.
     */
    public SnowfallView snowfallView;
    public final DialogHelper dialogHelper;
    /**
     * One instance is registered for both Boolean and boolean in importTimetable and
     * exportTimetableJson, so reading and writing use the same boolean conversion.
     */
    public final BooleanAdapter booleanAdapter;
    /**
     * Registered in onCreate and launched only after a successful import into an empty timetable
     * on Android 13 or later.
     */
    public androidx.activity.result.ActivityResultLauncher notificationPermissionLauncher;
    /**
     * elapsedRealtime of the last accepted settings tap; onOptionsItemSelected ignores taps less
     * than 1000 ms after it.
     */
    public long mLastMenuClickTime;

    public MainActivity() {
        super();
        this.mLastMenuClickTime = 0;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.dialogHelper = new DialogHelper(5);
        this.booleanAdapter = new BooleanAdapter(0);
    }

    /**
     * Copies the bitmap's ARGB pixels into an int array of width times height (a 640x480 image
     * gives 307200 entries), wraps them as a luminance source, binarizes with HybridBinarizer and
     * decodes with MultiFormatReader with no hints set. Any failure, including no code found, is
     * caught and turned into null, which onActivityResult reports as an unreadable QR.
     */
    public static String decodeQrCode(Bitmap source) {
        int pixel = source.getWidth() * source.getHeight();
        int[] pixels = new int[pixel];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        RGBLuminanceSource luminanceSource = new RGBLuminanceSource(source.getWidth(), source.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
        MultiFormatReader qrReader = new MultiFormatReader();

        try {
            qrReader.setHints(null);
            return qrReader.decodeWithState(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a GET request for the blob id and enqueues it, so the method returns before any
     * response arrives; MainCallback receives the outcome on OkHttp's worker thread. With no
     * network a toast is shown and no request is made.
     */
    public final void loadJsonBlob(String id) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The id is appended to the blob service's base URL (setting jsonblob.url). The pattern check
        // below rejects ids that would not form a valid web URL.
        String url = System.getProperty("jsonblob.url", "https://jsonblob.com/api/jsonBlob/").concat(id);

        // An id that makes the combined string fail Android's web-URL pattern ends here with the
        // load error toast, without any request.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            try {
                final OkHttpClient okHttpClient = new OkHttpClient();

                // The java.net.URL round trip can throw MalformedURLException, which is reported
                // with the same toast as a pattern mismatch.
                URL url1 = new URL(url);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("Content-Type", "application/json");

                String url2 = url1.toString();
                requestBuilder.url(HttpUrl.get(url2));
                // OkHttp requires a null body for GET, so the body argument must stay null.
                requestBuilder.method("GET", null);


                okHttpClient.newCall(requestBuilder.build()).enqueue(new MainCallback(this));
            } catch (MalformedURLException e) {
                Toast.makeText(MainActivity.this, R.string.url_load_timetable_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MainActivity.this, R.string.url_load_timetable_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Configures the JSON builder exactly as exportTimetableJson does (nulls serialized,
     * exposeOnly filter, the two enum adapters, the model adapter factory and the shared boolean
     * adapter), so an exported file reads back with the same field mapping.
     */
    public final void importTimetable(String importedTimetable) {
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.serializeNulls = true;
        FieldFilter excluder = gsonBuilder.fieldFilter.clone();
        excluder.exposeOnly = true;
        gsonBuilder.fieldFilter = excluder;
        gsonBuilder.registerTypeAdapter(WeekDay.class, new EnumAdapter(1));
        gsonBuilder.registerTypeAdapter(LessonType.class, new EnumAdapter(0));
        AdapterFactory modelTypeAdapterFactory = new AdapterFactory(0);
        gsonBuilder.factories.add(modelTypeAdapterFactory);
        BooleanAdapter adapter = this.booleanAdapter;
        gsonBuilder.registerTypeAdapter(Boolean.class, adapter);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, adapter);
        Lesson[] importedLessons = null;
        try {
            // Malformed JSON raises a RuntimeException that is only logged; importedLessons stays
            // null and the empty-list check below turns it into the import error toast.
            importedLessons = gsonBuilder.create().fromJson(Lesson[].class, importedTimetable);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Example: text "[{valid lesson}, null, {lesson without weekDay}]" gives a list of three,
        // the loop removes two, and one lesson is imported.
        ArrayList<Lesson> arrayList = new ArrayList<>(Arrays.asList(importedLessons == null ? new Lesson[0] : importedLessons));
        for (Iterator<Lesson> it = arrayList.iterator(); it.hasNext(); ) {
            Lesson l = it.next();
            // A lesson without a title, day or time is dropped rather than imported. If nothing
            // survives, or the text does not parse, the import is reported as an error.
            if (l == null || l.getName() == null || l.getWeekDay() == null || l.getTime() == null)
                it.remove();
        }
        if (arrayList.isEmpty()) {
            showImportError();
            return;
        }
        // ViewModelProvider(this) returns the activity-scoped view model, the same instance used
        // by onCreate's cleanup and by exportTimetableJson.
        TimetableViewModel timetableViewModel = new ViewModelProvider(this).get(TimetableViewModel.class);
        ArrayList<Lesson> lessons = timetableViewModel.getLessons();
        // With no existing lessons the import proceeds directly; otherwise the user must choose in
        // the dialog below.
        if (lessons.isEmpty()) {
            for (Lesson lesson : arrayList) {
                timetableViewModel.addLesson(lesson, this);
            }
            this.firebaseAnalytics.logEvent("imported_timetable", null);
            Toast.makeText(this, R.string.import_success, Toast.LENGTH_SHORT).show();
            // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions
            // skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (app.compat.PermissionChecker.checkNotificationPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    this.notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            // The handler receives the current lessons, the view model and the filtered import
            // list; one DialogClickListener wrapping it is attached to all three buttons.
            ImportChoiceHandler importChoiceHandler = new ImportChoiceHandler(this, lessons, timetableViewModel, arrayList);
            DialogClickListener clickListener = new DialogClickListener(importChoiceHandler);
            com.google.android.material.dialog.MaterialAlertDialogBuilder materialAlertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
            materialAlertDialogBuilder.P.mMessage = materialAlertDialogBuilder.P.mContext.getText(R.string.replace_timetable_dialog);
            materialAlertDialogBuilder.P.mPositiveButtonText = getString(R.string.replace_current);
            materialAlertDialogBuilder.P.mPositiveButtonListener = clickListener;
            materialAlertDialogBuilder.P.mNegativeButtonText = getString(R.string.append_to_current);
            materialAlertDialogBuilder.P.mNegativeButtonListener = clickListener;
            materialAlertDialogBuilder.P.mNeutralButtonText = getString(R.string.cancel);
            materialAlertDialogBuilder.P.mNeutralButtonListener = clickListener;
            // Not cancelable, so the dialog can only be closed through replace, append or cancel.
            materialAlertDialogBuilder.P.mCancelable = false;
            androidx.appcompat.app.AlertDialog materialAlertDialog = materialAlertDialogBuilder.create();
            materialAlertDialog.setOnShowListener(new ImportDialogShowListener(this, materialAlertDialog));
            materialAlertDialog.show();
        }
    }

    /**
     * Dispatches toolbar and bottom-sheet action ids; ids that match no branch are ignored.
     */
    public final void handleMenuAction(int id) {
        if (id == R.id.import_timetable) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The picker filters only by a generic binary MIME type; the .pckt extension is
            // checked later in importFromUri.
            intent.setType("application/octet-stream");
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            try {
                // If no app can handle the chooser, ActivityNotFoundException is caught and a
                // toast is shown instead of crashing.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.select_timetable_dialog)), 8778);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, getString(R.string.no_exams), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.export_timetable) {
            // exportTimetableJson returns null and already shows a toast when the timetable is
            // empty, so no file is written in that case.
            String jsonTimetable = exportTimetableJson();
            if (jsonTimetable != null) {
                try {
                    // A fixed name in the external cache directory, so each export overwrites the
                    // previous file; the .pckt extension is what importFromUri accepts.
                    File file = new File(getExternalCacheDir(), "my_schedule.pckt");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    OutputStreamWriter writer = new OutputStreamWriter(outputStream);

                    writer.write(jsonTimetable);
                    // Closing flushes the writer, which must happen before the file is handed to
                    // another app.
                    writer.close();

                    this.firebaseAnalytics.logEvent("exported_timetable", null);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/octet-stream");

                    // The authority is the package name plus ".provider"; FileProvider resolves it
                    // against a provider declared with that authority and throws if none matches.
                    Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

                    intent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);

                    Intent chooserIntent = Intent.createChooser(intent, getString(R.string.export_timetable_dialog));

                    // The send intent sets no grant flags, so every activity able to handle the
                    // chooser is granted read and write access to the file URI explicitly.
                    PackageManager pm = this.getPackageManager();
                    List<ResolveInfo> resInfoList = pm.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList)
                        this.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(chooserIntent);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } else if (id == R.id.share_timetable) {

            // The JSON travels to the QR dialog under the "jsonTimetable" argument key.
            String jsonTimetable = exportTimetableJson();

            if (jsonTimetable != null) {
                ShowMyQrDialogFragment qrDialogFragment = new ShowMyQrDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString("jsonTimetable", jsonTimetable);

                qrDialogFragment.setArguments(bundle);
                qrDialogFragment.show(this.getSupportFragmentManager(), "ShowMyQRDialogFragment");
            }

        } else if (id == R.id.more_options) {
            ActionsBottomDialog actionsDialog = new ActionsBottomDialog();
            actionsDialog.show(this.getSupportFragmentManager(), "ActionBottomDialog");
        } else if (id == R.id.scan_qr) {
            // The scanner returns its result through onActivityResult with request code 8779,
            // carrying the timetable in the "jsonTimetable" extra.
            Intent intent = new Intent(MainActivity.this, QRScannerActivity.class);
            MainActivity.this.startActivityForResult(intent, 8779);
        } else if (id == R.id.scan_qr_photo) {
            // The chosen image comes back under request code 8780 and is decoded with
            // decodeQrCode.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_qr_from_gallery)), 8780);
        }
    }

    public final void importFromUri(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try {
                ContentResolver contentResolver = getApplicationContext().getContentResolver();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                String name = cursor.getString(nameIndex);
                cursor.close();

                int lastDotIndex = name.lastIndexOf(".");

                if (lastDotIndex == -1) {
                    Toast.makeText(MainActivity.this, getString(R.string.bad_filetype_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!name.substring(lastDotIndex).contains("pckt")) {
                    Toast.makeText(MainActivity.this, getString(R.string.bad_filetype_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A FileNotFoundException leaves inputStream null and shows the import error.
                InputStream inputStream = null;
                try {
                    inputStream = contentResolver.openInputStream(uri);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    showImportError();
                }

                if (inputStream != null) {
                    InputStreamReader streamReader = new InputStreamReader(inputStream);
                    StringBuffer stringBuffer = new StringBuffer();
                    BufferedReader bufferedReader = new BufferedReader(streamReader);

                    // Each line is appended with a newline, so the text ends in a trailing
                    // newline; JSON parsing ignores that whitespace.
                    String line = "";

                    while (true) {
                        try {
                            if ((line = bufferedReader.readLine()) == null)
                                break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            showImportError();
                            return;
                        }

                        stringBuffer.append(line);
                        stringBuffer.append("\n");
                    }

                    inputStream.close();
                    // The whole file is read into memory before parsing, so importTimetable
                    // receives the complete text at once.
                    importTimetable(stringBuffer.toString());
                } else
                    showImportError();
            } catch (IOException e) {
                e.printStackTrace();
                showImportError();
            }
        }
    }

    /**
     * Snow is shown only when the remote flag is on and the user preference "is_snow_disabled" is
     * false. Example: remote true and preference true gives GONE; remote true and preference false
     * gives VISIBLE.
     */
    public final void updateSnowfallVisibility() {
        RemoteConfigComponent config = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        boolean isSnowEnabledRemote = config.getDefault().isSnowfallEnabled();
        boolean isSnowDisabledUser = getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("is_snow_disabled", false);

        if (!isSnowEnabledRemote || isSnowDisabledUser) {
            snowfallView.setVisibility(View.GONE);
        } else {
            // A Z of 90 lifts the view above siblings with lower elevation so the snow draws over
            // the content.
            snowfallView.setZ(90.0f); // set z-index to bring to front
            snowfallView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every import failure path shows this same message, the bad file type string.
     */
    public final void showImportError() {
        Toast.makeText(MainActivity.this, getString(R.string.bad_filetype_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLessonSelected(Lesson lesson) {
        // getClass() here only has the effect of throwing if dialogHelper were null; the lesson
        // dialog itself is shown through the static showLesson.
        dialogHelper.getClass();
        DialogHelper.showLesson(this, lesson);
    }

    /**
     * The scanner branch returns early, while the file and photo branches are separate ifs that
     * each test their own request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8779) {
            if (resultCode == RESULT_OK) {
                // A successful scan delivers finished JSON, which is imported directly without a
                // network fetch.
                String jsonTimetable = data.getStringExtra("jsonTimetable");
                if (jsonTimetable != null) {
                    this.firebaseAnalytics.logEvent("imported_timetable_QR", null);
                    importTimetable(jsonTimetable);
                }
            }
            return;
        }

        if (requestCode == 8778 && resultCode == RESULT_OK && data.getData() != null)
            importFromUri(data.getData());

        if (requestCode == 8780 && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the image stream even when decoding or the fetch setup
            // fails; I/O errors are only logged.
            try (InputStream inputStream = getBaseContext().getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // A code decoded from a gallery image is treated as a blob id and fetched. A code
                // from the scanner arrives as ready JSON instead. A file that is no picture has none.
                String decodedString = bitmap == null ? null : decodeQrCode(bitmap);

                if (decodedString != null)
                    loadJsonBlob(decodedString);
                else
                    Toast.makeText(MainActivity.this, getString(R.string.cannot_read_qr_error), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The "is_corrupted_data_deleted_v2" flag makes the cleanup below run once per install. It
        // is written only after the lessons are rewritten, so an interruption before that point
        // repeats the cleanup on the next start.
        SharedPreferences pref_corrupted_data = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        boolean is_corrupted_data_deleted = pref_corrupted_data.getBoolean("is_corrupted_data_deleted_v2", false);

        if (!is_corrupted_data_deleted) {
            TimetableViewModel timetableViewModel = new ViewModelProvider(this).get(TimetableViewModel.class);
            ArrayList<Lesson> lessons = timetableViewModel.getLessons();
            // Removes stored lessons lacking a name, day or time, the same rule importTimetable
            // applies to incoming lessons.
            for (Iterator<Lesson> it = lessons.iterator(); it.hasNext(); ) {
                Lesson l = it.next();
                if (l.getName() == null || l.getWeekDay() == null || l.getTime() == null)
                    it.remove();
            }

            // Clear all stored lessons in one transaction before writing back the valid ones
            app.settings.SubjectRepository dao = timetableViewModel.repository.dao;
            room.RoomDatabase database = dao.database;
            database.assertNotMainThread();
            DeleteAllLessonsStatement deleteStatement = (DeleteAllLessonsStatement) dao.statement;
            // The statement is acquired before the transaction and released in the finally block,
            // so it returns to its holder even if the delete throws.
            androidx.sqlite.db.framework.FrameworkSQLiteStatement statement = deleteStatement.acquire();
            database.beginTransaction();
            try {
                statement.mDelegate.executeUpdateDelete();
                // Marking the transaction successful before endTransaction is what commits the
                // delete; without it, endTransaction rolls the delete back.
                database.mOpenHelper.getWritableDatabase().mDelegate.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                deleteStatement.release(statement);
            }

            // Adding back the kept lessons after the bulk delete leaves only the valid ones
            // stored; the flag is written after this loop.
            for (Lesson lesson : lessons) {
                timetableViewModel.addLesson(lesson, this);
            }
            pref_corrupted_data.edit().putBoolean("is_corrupted_data_deleted_v2", true).apply();
        }

        // Must be looked up before updateSnowfallVisibility runs later in onCreate.
        snowfallView = findViewById(R.id.snowfallView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.getDelegate();
        // Follows the support-toolbar setup: an action bar already supplied by the window decor
        // causes an exception, an existing bar is destroyed, the menu inflater is cleared so it is
        // recreated for the new bar, and invalidateOptionsMenu rebuilds the menu on the toolbar. A
        // null toolbar leaves the activity with no action bar callback.
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            androidx.appcompat.app.ActionBar currentActionBar = delegate.mActionBar;
            if (currentActionBar instanceof WindowDecorActionBar)
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            delegate.mMenuInflater = null;
            if (currentActionBar != null)
                currentActionBar.onDestroy();
            delegate.mActionBar = null;
            if (toolbar != null) {
                Object host = delegate.mHost;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
            } else {
                delegate.mAppCompatWindowCallback.mActionBarCallback = null;
            }
            delegate.invalidateOptionsMenu();
        }

        // Both ids form the top-level set of the AppBarConfiguration, so neither destination gets
        // an Up arrow in the action bar.
        int[] destinationIds = new int[]{R.id.navigation_timetable, R.id.navigation_exams};
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        HashSet<Integer> hasIdSet = new HashSet<>();
        for (int length = destinationIds.length, i = 0; i < length; ++i)
            hasIdSet.add(destinationIds[i]);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(hasIdSet);
        // The NavController comes from the NavHostFragment when it is found; otherwise it is
        // searched for on the host view and its parents, and a missing controller throws
        // IllegalStateException.
        NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);

        NavController navController;
        if (navHostFragment != null) {
            navController = navHostFragment.navHostController;
            if (navController == null)
                throw new IllegalStateException("NavController is not available before onCreate()");
        } else {
            View viewById;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                viewById = (View) androidx.core.app.ActivityCompat.requireViewById(this, R.id.main_nav_host_fragment);
            } else {
                viewById = this.findViewById(R.id.main_nav_host_fragment);
                if (viewById == null)
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
            Intrinsics.checkNotNullExpressionValue(viewById, "requireViewById<View>(activity, viewId)");

            // Walks from the host view up through its parents, maps each view to its controller
            // and takes the first non-null one; the sequence is lazy, so the walk stops at the
            // first match.
            Sequence parentViews = SequencesKt.generateSequence(viewById, ViewLookup.PARENT);
            Sequence controllers = SequencesKt.map(parentViews, ViewLookup.NAV_CONTROLLER);
            Sequence nonNullControllers = SequencesKt.filterNotNull(controllers);
            Iterator iterator = nonNullControllers.iterator();
            navController = (NavController) (!iterator.hasNext() ? null : iterator.next());

            if (navController == null)
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.main_nav_host_fragment);
        }

        // Updates the action bar title and Up state on each destination change.
        navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));

        Intrinsics.checkNotNullParameter(bottomNavigationView, "navigationBarView");
        // Bottom-navigation taps navigate through the controller, and the listener added below
        // keeps the selected item in step with the current destination. It holds the view through
        // a WeakReference so the controller does not keep the view alive.
        bottomNavigationView.setOnItemSelectedListener(new ItemOrResultCallback(21, navController));

        WeakReference ref = new WeakReference<>(bottomNavigationView);
        navController.addOnDestinationChangedListener(new NavigationBarOnDestinationChangedListener(ref, navController));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.V();
        getSupportActionBar().U();
        getSupportActionBar().Y();

        // Request the messaging token and attach a completion listener
        Store store = FirebaseMessaging.store;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        messaging.getClass();
        TaskCompletionSource taskSource = new TaskCompletionSource();
        GetTokenRunnable tokenRunnable = new GetTokenRunnable(4, messaging, taskSource);
        messaging.initExecutor.execute(tokenRunnable);
        TaskImpl task = taskSource.task;
        TokenListener taskListener = new TokenListener(2);
        task.getClass();
        OnCompleteCompletionListener completeListener = new OnCompleteCompletionListener(TaskExecutors.MAIN_THREAD, taskListener);
        task.listenerQueue.add(completeListener);
        task.flushIfComplete();

        // Runs after snowfallView has been assigned above.
        this.updateSnowfallVisibility();

        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why registration happens in onCreate.
        ActivityResultContract contract = new ActivityResultContract(2);
        this.notificationPermissionLauncher = registerForActivityResult(contract, new ItemOrResultCallback(1, this));

        // Create the shared billing manager and connect its billing client
        if (DataManager.instance == null) {
            Context applicationContext = getApplicationContext();
            DataManager.instance = new DataManager(applicationContext);
        }
        DataManager billingManager = DataManager.instance;
        Context context = (Context) billingManager.context;
        // The builder checks that a context, a purchases listener and the pending-purchase
        // parameters are all set, and throws IllegalArgumentException otherwise.
        billing.BillingClientImpl builder = new billing.BillingClientImpl(context);
        builder.handler = billingManager;
        builder.serviceHelper = new Q1.e_2(1);
        if (context == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        if (builder.handler == null)
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        if (builder.serviceHelper == null)
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        ((Q1.e_2) builder.serviceHelper).getClass();
        billing.PlayBillingClient billingClient;
        if (builder.handler != null) {
            Q1.e_2 pendingParams = (Q1.e_2) builder.serviceHelper;
            DataManager purchasesListener = (DataManager) builder.handler;
            // isBillingOverridesTestingEnabled decides which of the two client classes is created.
            if (builder.isBillingOverridesTestingEnabled())
                billingClient = new q_2(pendingParams, context, purchasesListener);
            else
                billingClient = new billing.PlayBillingClient(pendingParams, context, purchasesListener);
        } else {
            Q1.e_2 pendingParams = (Q1.e_2) builder.serviceHelper;
            if (builder.isBillingOverridesTestingEnabled())
                billingClient = new q_2(pendingParams, context);
            else
                billingClient = new billing.PlayBillingClient(pendingParams, context);
        }
        // The client is stored on the billing manager before the call that follows, which receives
        // a listener wrapping that manager.
        billingManager.handle = billingClient;
        billingClient.e(new P_2(2, billingManager));

        // The launch URI is cleared from the intent before importing, so reading the same intent
        // again does not import the file a second time.
        Intent intent = this.getIntent();
        Uri uri = intent.getData();

        if (uri != null) {
            intent.setData(null);
            importFromUri(uri);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // The settings icon is tinted white and set back on its menu item.
        Drawable settingsIcon = menu.findItem(R.id.menu_settings).getIcon();
        androidx.core.graphics.drawable.DrawableCompat.setTint(settingsIcon, Color.WHITE);
        menu.findItem(R.id.menu_settings).setIcon(settingsIcon);

        return true;
    }

    /**
     * A URI delivered to the running instance is handled the same way as one that arrives at
     * launch in onCreate.
     */
    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        Uri uri = newIntent.getData();

        if (uri != null) {
            newIntent.setData(null);
            importFromUri(uri);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int aId = item.getItemId();
        if (aId == R.id.menu_settings) {
            // Taps closer than 1000 ms to the last accepted one are consumed without opening
            // anything. Example: accepted at 5000 ms, ignored at 5600 (gap 600), accepted at 6100
            // (gap 1100); the timestamp only advances on accepted taps.
            if (SystemClock.elapsedRealtime() - mLastMenuClickTime < 1000)
                return true;

            mLastMenuClickTime = SystemClock.elapsedRealtime();

            SettingsBottomDialog settingsDialog = new SettingsBottomDialog();
            settingsDialog.show(this.getSupportFragmentManager(), "ActionBottomDialog");

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On each resume, defaults are loaded from the XML resource into the defaults cache, and
        // then a fetch and activate runs whose completion goes to MainCallback on the main thread.
        RemoteConfigComponent remoteConfigComponent = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
        FirebaseRemoteConfig instance = remoteConfigComponent.getDefault();
        Context context1 = instance.context;
        HashMap<String, String> hm = new HashMap<>();
        Resources resources = context1.getResources();

        try {
            if (resources == null)
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            else {
                XmlResourceParser xmlResourceParser = resources.getXml(R.xml.remote_config_defaults);
                int tag = xmlResourceParser.getEventType();
                String element = null;
                String key = null;
                String value = null;

                // element holds the name of the tag currently open. Text under <key> or <value>
                // fills key or value, and at </entry> the pair is stored if both were seen, then
                // both are reset. Example: <entry><key>k</key><value>v</value></entry> puts k→v.
                // Every end tag clears element so that text after a closing tag is not attributed
                // to it.
                while (tag != XmlPullParser.END_DOCUMENT) {
                    if (tag == XmlPullParser.START_TAG) {
                        element = xmlResourceParser.getName();
                    } else if (tag == XmlPullParser.END_TAG) {
                        if (xmlResourceParser.getName().equals("entry")) {
                            if (key != null && value != null)
                                hm.put(key, value);
                            else
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            key = null;
                            value = null;
                        }
                        element = null;
                    } else if ((tag == XmlPullParser.TEXT) && (element != null)) {
                        String logTag = "FirebaseRemoteConfig";
                        switch (element) {
                            case "key":
                                key = xmlResourceParser.getText();
                                break;
                            case "value":
                                value = xmlResourceParser.getText();
                                break;
                            default:
                                Log.w(logTag, "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }

                    tag = xmlResourceParser.next();
                }
                xmlResourceParser.close();

            }
        } catch (XmlPullParserException | IOException xpe) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xpe);
        }

        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // The parsed map becomes the defaults container and is written to the defaults cache
            // asynchronously; a JSONException is logged and the fallback task is not used.
            defaultsBuilder.builderConfigsJson = new JSONObject(hm);
            ConfigContainer defaults = defaultsBuilder.build();
            instance.defaultConfigsCache.put(defaults).onSuccessTask(DirectExecutor.INSTANCE, new NullResultContinuation(9));
        } catch (JSONException je) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", je);
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = instance.fetchHandler;
        ConfigMetadataClient metadata = fetchHandler.frcMetadata;
        // The minimum fetch interval comes from stored metadata, falling back to
        // ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when nothing is stored.
        long minimumFetchInterval = metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The custom headers are copied before the fetch-type header is added, so the handler's
        // own map is left unchanged.
        HashMap<String, String> hm2 = new HashMap<>(fetchHandler.customHttpHeaders);
        hm2.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch continuation runs on the fetch handler's executor after the fetched-configs
        // cache read completes, receiving the minimum fetch interval and the header map.
        TaskImpl task = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation continuation = new FetchContinuation(fetchHandler, minimumFetchInterval, hm2);
        TaskImpl fetchTask = task.continueWithTask(fetchHandler.executor, continuation).onSuccessTask(DirectExecutor.INSTANCE, new NullResultContinuation(10));

        ActivateContinuation activateContinuation = new ActivateContinuation(instance);

        // Activation is chained with onSuccessTask, so it runs only when the fetch succeeds.
        TaskImpl fetchAndActivateTask = fetchTask.onSuccessTask(instance.executor, activateContinuation);
        MainCallback configActivatedCallback = new MainCallback(this);
        OnCompleteCompletionListener completeListener = new OnCompleteCompletionListener(TaskExecutors.MAIN_THREAD, configActivatedCallback);
        fetchAndActivateTask.listenerQueue.add(completeListener);
        TaskOnStopCallback stopCallback;
        WeakHashMap weakHashMap = SupportLifecycleFragmentImpl.fragmentByActivity;
        WeakReference weakReference = (WeakReference) weakHashMap.get(this);
        SupportLifecycleFragmentImpl lifecycleFragment = null;

        // The weak map is tried first and the fragment manager second. A new fragment is added
        // only when neither yields one, or when the one found has mRemoving set.
        if (weakReference != null)
            lifecycleFragment = (SupportLifecycleFragmentImpl) weakReference.get();

        // A fragment whose mRemoving is set is not reused because it is leaving the activity; a
        // new one is added instead.
        if (lifecycleFragment == null) {
            try {
                lifecycleFragment = (SupportLifecycleFragmentImpl) this.getSupportFragmentManager().findFragmentByTag("SLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException(
                        "Fragment with tag SLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }

            if (lifecycleFragment == null || lifecycleFragment.mRemoving) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                FragmentManager fm = this.getSupportFragmentManager();
                fm.getClass();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);

                // The fragment is added under the tag "SLifecycleFragmentImpl" and committed
                // allowing state loss, so the commit does not throw after state has been saved.
                transaction.doAddOp(0, lifecycleFragment, "SLifecycleFragmentImpl", 1);
                transaction.commitInternal(true);
            }
            // Caching the fragment in the weak map lets the next resume find it without querying
            // the fragment manager.
            weakHashMap.put(this, new WeakReference<>(lifecycleFragment));
        }

        // The callback registry is read under the fragment's lock; an existing
        // "TaskOnStopCallback" is reused, otherwise a new one is created for this fragment.
        synchronized (lifecycleFragment) {
            Map map = lifecycleFragment.callbacks.byTag;
            stopCallback = TaskOnStopCallback.class.cast(map.get("TaskOnStopCallback"));
            if (stopCallback == null)
                stopCallback = new TaskOnStopCallback(lifecycleFragment);
        }

        // The completion listener is registered with the stop callback, which is tied to the
        // activity's lifecycle fragment; flushIfComplete delivers the result at once if the task
        // has already finished.
        stopCallback.add(completeListener);
        fetchAndActivateTask.flushIfComplete();
    }

    /**
     * Returns null after a toast when there are no lessons, which every caller checks before
     * writing or sharing. The builder mirrors importTimetable's setup, with a date pattern set
     * only here.
     */
    public final String exportTimetableJson() {
        TimetableViewModel timetableViewModel = new ViewModelProvider(this).get(TimetableViewModel.class);
        Lesson exportTimetableArray[] = (Lesson[]) timetableViewModel.getLessons().toArray(new Lesson[0]);
        if (exportTimetableArray.length == 0) {
            Toast.makeText(this, getString(R.string.no_timetable), Toast.LENGTH_SHORT).show();
            return null;
        }
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.serializeNulls = true;
        gsonBuilder.datePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ssZ";
        FieldFilter excluder = gsonBuilder.fieldFilter.clone();
        excluder.exposeOnly = true;
        gsonBuilder.fieldFilter = excluder;

        gsonBuilder.registerTypeAdapter(WeekDay.class, new EnumAdapter(1));
        gsonBuilder.registerTypeAdapter(LessonType.class, new EnumAdapter(0));

        AdapterFactory modelTypeAdapterFactory = new AdapterFactory(0);
        gsonBuilder.factories.add(modelTypeAdapterFactory);
        BooleanAdapter adapter = this.booleanAdapter;
        gsonBuilder.registerTypeAdapter(Boolean.class, adapter);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, adapter);
        // The whole lesson array is written as a single JSON array, the form importTimetable
        // parses with Lesson[].class.
        return gsonBuilder.create().toJson(Lesson[].class, exportTimetableArray);
    }

}
