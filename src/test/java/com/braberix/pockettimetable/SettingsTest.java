/*
 * Tests the settings menu, the snow switch and the pro-only exam timer of MainActivity. start()
 * opens the app and dismisses the dialog shown on launch, exams() switches to the exams tab, and
 * prefs() reads the "Preferences" file where is_snow_disabled, pro_version and timer are checked.
 * The pro tests show the timer locked until a pro_version purchase reaches DataManager, and
 * enabled and saved once pro is owned.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import app.data.DataManager;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.braberix.pockettimetable.ui.scan_qr.QRScannerActivity;
import com.google.android.gms.internal.play_billing.b_2;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private void start() {
        activity = TestApp.start().get();
        // Dismissing the launch dialog keeps getLatestDialog pointing at dialogs the test itself
        // opens.
        ShadowDialog.getLatestDialog().dismiss();
        TestApp.settle();
    }

    private void exams() {
        activity.findViewById(R.id.navigation_exams).performClick();
        TestApp.settle();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void theSettingsSheetLeadsToEachAction() {
        start();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_settings).getIcon());
        // Advancing the clock two seconds first means the first tap is not inside the one-second
        // window, so only the second tap is tested against it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertSame("a second tap within a second opens nothing", sheet, ShadowDialog.getLatestDialog());
        // Only visible views are read, so the list is the sheet's full visible text in order.
        assertEquals(List.of("Import timetable", "Export timetable", "Share as QR code", "More options"),
                TestApp.texts(sheet.findViewById(R.id.import_timetable).getRootView()));

        sheet.findViewById(R.id.import_timetable).performClick();
        // Choosing import closes the sheet and starts an activity for result.
        assertFalse(sheet.isShowing());
        assertEquals(8778, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Two more seconds pass, so the reopening tap falls outside the one-second window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_options).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.scan_qr_photo).performClick();
        assertEquals(8780, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        ShadowDialog.getLatestDialog().dismiss();
        // handleMenuAction opens the more-options dialog directly, without a menu tap.
        activity.handleMenuAction(R.id.more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.scan_qr).performClick();
        assertEquals(QRScannerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theSnowFollowsTheRemoteFlagAndTheSwitch() {
        start();
        View snow = activity.findViewById(R.id.snowfallView);
        // Snow shows from the start, with its switch checked.
        assertEquals(View.VISIBLE, snow.getVisibility());
        exams();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.snow_switch_group).getVisibility());
        Switch snowSwitch = activity.findViewById(R.id.snow_switch);
        assertTrue(snowSwitch.isChecked());
        // Unchecking writes is_snow_disabled=true at once and hides the snow view; checking again
        // shows it.
        snowSwitch.setChecked(false);
        assertTrue(prefs().getBoolean("is_snow_disabled", false));
        assertEquals(View.GONE, snow.getVisibility());
        snowSwitch.setChecked(true);
        assertEquals(View.VISIBLE, snow.getVisibility());
    }

    @Test
    public void theExamTimerIsLockedUntilProIsBought() throws Exception {
        start();
        exams();
        TimePicker timer = activity.findViewById(R.id.timer_picker);
        assertFalse(timer.isEnabled());
        assertFalse(activity.findViewById(R.id.timer_text).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_timer_layout).getVisibility());
        // Tapping the upgrade button changes nothing here: no pro_version flag is saved, and the
        // timer stays locked.
        activity.findViewById(R.id.pro_cta_button).performClick();
        TestApp.settle();
        assertFalse("the store takes no payment", prefs().getBoolean("pro_version", false));
        assertFalse(timer.isEnabled());

        // A purchase reaching the billing manager unlocks the open tab.
        DataManager.instance.onPurchaseHistory(List.of(new PurchaseHistoryRecord("{\"productId\":\"pro_version\"}", "")));
        TestApp.settle();
        assertTrue(timer.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.pro_timer_layout).getVisibility());
    }

    @Test
    public void aBoughtProVersionShowsAndSavesTheTimer() {
        b_2.owned.add("pro_version");
        start();
        assertTrue(prefs().getBoolean("pro_version", false));
        exams();
        TimePicker timer = activity.findViewById(R.id.timer_picker);
        assertTrue(timer.isEnabled());
        // With pro owned, the timer is enabled and starts at 1:00.
        assertEquals(List.of(1, 0), List.of(timer.getHour(), timer.getMinute()));
        timer.setHour(2);
        timer.setMinute(30);
        // 2 h 30 min is saved under "timer" as 150 minutes in milliseconds, 9,000,000.
        assertEquals(Duration.ofMinutes(150).toMillis(), prefs().getLong("timer", 0));
    }
}
