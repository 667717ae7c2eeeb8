/*
 * Drives timetable export and import through MainActivity's menu actions and view intents under
 * Robolectric, and reads the outcome from TestApp's stored lessons. An export shares a .pckt file
 * through the file provider. An import is simulated by answering the picker with a URI. The
 * outcome appears as a toast, as the stored lessons, or, when lessons already exist, as a dialog
 * offering to append or replace. setUp resets TestApp before each test, so every test starts from
 * that reset state.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    /**
     * Must match the file provider's authority: getUriForFile throws when no provider matches, and
     * exported URIs are checked against it.
     */
    private static final String AUTHORITY = "com.braberix.pockettimetable.provider";

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * Turns each lesson into one pipe-joined string of all its fields, with "-" for a missing end
     * time and "null" for other missing values. The strings are then sorted, so two lists compare
     * equal whatever order storage returns.
     */
    private static List<String> describe(List<Lesson> lessons) {
        return lessons.stream().map(l -> String.join("|", l.getName(), l.getType().name(), String.valueOf(l.getTypeName()),
                l.getWeekDay().name(), l.getTimeText(), l.getEndTime() == null ? "-" : l.getEndTimeText(),
                String.valueOf(l.getTeacher()), String.valueOf(l.getLocation()), String.valueOf(l.getNotes()),
                String.valueOf(l.getUrl()))).sorted().collect(Collectors.toList());
    }

    /**
     * Writes content into the external cache dir and returns a provider URI for it, the same kind
     * of URI an export hands out.
     */
    private static Uri file(Activity activity, String name, String content) throws IOException {
        File file = new File(activity.getExternalCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    /**
     * Simulates picking uri: the intent started by the import action is answered with RESULT_OK
     * and the uri as data. TestApp.settle is called before any check.
     */
    private static void pick(MainActivity activity, Uri uri) {
        activity.handleMenuAction(R.id.import_timetable);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        TestApp.settle();
    }

    @Test
    public void anExportedFileImportsBackEqual() throws Exception {
        Lesson full = TestApp.lesson("Biology", LessonType.OTHER, WeekDay.MONDAY, 8, 15);
        full.setTypeName("Field trip");
        // The end time is taken from a throwaway lesson at 9:45, so it has the same form getTime
        // returns.
        full.setEndTime(TestApp.lesson("", LessonType.LAB, WeekDay.MONDAY, 9, 45).getTime());
        full.setTeacher("Mendel");
        full.setLocation("Garden");
        full.setNotes("Bring boots");
        full.setUrl(new URL("https://example.org/bio"));
        TestApp.store(full, TestApp.lesson("Latin", LessonType.SEMINAR, WeekDay.FRIDAY, 11, 0),
                TestApp.lesson("Lab work", LessonType.LAB, WeekDay.MONDAY, 13, 0));
        List<String> before = describe(TestApp.stored());
        MainActivity activity = TestApp.start().get();

        // Export starts a chooser that wraps an ACTION_SEND, whose stream is a provider URI, and
        // it leaves my_schedule.pckt in the external cache.
        activity.handleMenuAction(R.id.export_timetable);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri exported = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(AUTHORITY, exported.getAuthority());
        assertTrue(new File(activity.getExternalCacheDir(), "my_schedule.pckt").isFile());

        // Into an empty timetable the file goes straight in.
        TestApp.clear();
        pick(activity, exported);
        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before, describe(TestApp.stored()));

        // Into a non-empty one the dialog asks: append, then replace.
        pick(activity, exported);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.settle();
        // Append keeps the three stored lessons and adds the file's three, giving 6.
        assertEquals(6, TestApp.stored().size());
        pick(activity, exported);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // Replace drops all six and leaves exactly the file's three.
        assertEquals(before, describe(TestApp.stored()));
        pick(activity, exported);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestApp.settle();
        // The neutral choice stores nothing new, so the three lessons stay as they were.
        assertEquals(before, describe(TestApp.stored()));
    }

    @Test
    public void importTakesOnlyTimetableFilesAndCompleteLessons() throws Exception {
        MainActivity activity = TestApp.start().get();
        String error = activity.getString(R.string.bad_filetype_error);
        // A file named notes.txt is refused with the file-type error even though its content is a
        // valid empty array.
        pick(activity, file(activity, "notes.txt", "[]"));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        // An empty file and a truncated JSON object both end in that same error toast.
        for (String broken : new String[]{"", "[{\"name\":"}) {
            pick(activity, file(activity, "broken.pckt", broken));
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // A read that fails midway imports nothing.
        Uri failing = file(activity, "failing.pckt", "");
        // The stream serves one complete lesson, throws on the next read, then serves a final
        // valid lesson, so the failure falls between two good entries.
        shadowOf(activity.getContentResolver()).registerInputStream(failing, new SequenceInputStream(
                new ByteArrayInputStream("[\n{\"name\":\"Twice\",\"day\":\"MONDAY\",\"time\":\"2024-01-01T10:00:00+0000\"},\n".getBytes()),
                new SequenceInputStream(new InputStream() {
                    // failed lets the throw happen once; after that this stream reports its end,
                    // so SequenceInputStream moves on to the last part.
                    private boolean failed;

                    @Override
                    public int read() throws IOException {
                        if (failed) {
                            return -1;
                        }
                        failed = true;
                        throw new IOException("unreadable");
                    }
                }, new ByteArrayInputStream("{\"name\":\"Last\",\"day\":\"MONDAY\",\"time\":\"2024-01-01T11:00:00+0000\"}]".getBytes()))));
        pick(activity, failing);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.stored().isEmpty());

        // A lesson without a day fails the whole file, unlike a lesson without a name, which is
        // only dropped.
        pick(activity, file(activity, "dayless.pckt", "[{\"name\":\"Ghost\",\"time\":\"2024-01-01T10:00:00+0000\"}]"));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.stored().isEmpty());

        // The file holds a null entry, a complete lesson, a nameless lesson and one whose time is
        // unreadable, and the import still reports success.
        pick(activity, file(activity, "mixed.pckt", "[null,{\"name\":\"Kept\",\"day\":\"TUESDAY\",\"type\":\"LAB\","
                + "\"time\":\"2024-01-01T10:00:00+0000\",\"is_every_week\":1},"
                + "{\"day\":\"TUESDAY\",\"time\":\"2024-01-01T11:00:00+0000\"},"
                + "{\"name\":\"Unclear\",\"day\":\"FRIDAY\",\"time\":\"soon\"}]"));
        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast());
        // A time that does not read becomes the current time; a lesson without a name is dropped.
        assertEquals(List.of("Kept", "Unclear"), TestApp.stored().stream().map(Lesson::getName).sorted().toList());
        Lesson kept = TestApp.stored().stream().filter(l -> l.getName().equals("Kept")).findFirst().get();
        // is_every_week written as 1 comes back as isWeekly() true, and the type string LAB
        // becomes LessonType.LAB.
        assertEquals(List.of("Kept", "TUESDAY", "LAB", "true"), List.of(kept.getName(), kept.getWeekDay().name(),
                kept.getType().name(), String.valueOf(kept.isWeekly())));
    }

    @Test
    public void aFileOpenedWithTheAppIsImportedOnce() throws Exception {
        // This first activity only supplies a context for writing the file.
        MainActivity creator = TestApp.start().get();
        Uri uri = file(creator, "shared.pckt", "[{\"name\":\"Music\",\"day\":\"MONDAY\",\"time\":\"2024-01-01T10:00:00+0000\"}]");
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        // Starting the activity with an ACTION_VIEW intent on a .pckt URI imports the file during
        // setup.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        TestApp.settle();
        assertEquals(1, TestApp.stored().size());
        // The intent's data is null afterwards; this is the check that the opened file is consumed
        // once.
        assertNull(opened.getIntent().getData());

        // A new view intent arriving through onNewIntent starts a fresh import, and because Music
        // is now stored, it shows the append/replace dialog.
        opened.onNewIntent(new Intent(Intent.ACTION_VIEW, uri));
        TestApp.settle();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof AlertDialog && choice.isShowing());
    }
}
