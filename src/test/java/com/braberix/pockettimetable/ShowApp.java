/*
 * Builds MainActivity in a single Robolectric test and prints its visible view tree, then the
 * latest dialog if one is showing; main runs that test through JUnitCore so it can be started as a
 * program.
 */
package com.braberix.pockettimetable;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: MainActivity in Robolectric, then prints the visible screen (and a dialog on top).
 *   mvn -B -q test-compile exec:java@show
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ShowApp.class);
        // Failures go to stderr with full traces, and the exit code is 1 if the test failed.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon main thread running that exec:java would wait for.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        System.out.println("== " + activity.getTitle() + " ==");
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was created, and a dismissed dialog is
        // skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            dump(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void dump(View view, String indent) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Resource ids whose top byte is 0x7f belong to the app package, so only those get a
            // #name; other ids print nothing.
            String id = view.getId() >>> 24 == 0x7f ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
