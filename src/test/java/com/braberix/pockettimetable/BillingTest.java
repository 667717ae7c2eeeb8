/*
 * Checks two billing behaviours under Robolectric. First, a purchase-history query yields records
 * only once the client has a service to answer it. Second, BillingResult.toString names the
 * response code and falls back to a generic label for an unknown code.
 */
package com.braberix.pockettimetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.data.DataManager;

import billing.BillingResult;
import billing.PlayBillingClient;
import billing.PurchaseTask;
import billing.ResponseBuilder;

import com.google.android.gms.internal.play_billing.b_2;

import java.util.ArrayList;
import java.util.List;

import listeners.PurchaseHistoryListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Test
    public void thePurchaseHistoryOnlyCountsAnAnsweringStore() {
        List<Object> answers = new ArrayList<>();
        PurchaseHistoryListener listener = answers::add;
        PlayBillingClient client = new PlayBillingClient(new Q1.e_2(1), RuntimeEnvironment.getApplication(),
                new DataManager(RuntimeEnvironment.getApplication()));
        // With no service set, the listener's first answer is null rather than an empty list.
        new PurchaseTask(0, client, listener).call();
        assertNull("not connected: no records", answers.get(0));

        // Once the client has a service whose owned list holds "pro_version", the second query
        // answers with a one-element list.
        client.service = new b_2();
        b_2.owned.add("pro_version");
        new PurchaseTask(0, client, listener).call();
        assertEquals(1, ((List<?>) answers.get(1)).size());
        // owned is static, so it is cleared to keep the entry from reaching other tests.
        b_2.owned.clear();
    }

    @Test
    public void billingResultsNameTheirCode() {
        ResponseBuilder builder = BillingResult.newBuilder();
        builder.responseCode = 0;
        assertEquals("Response Code: OK, Debug Message: ", builder.build().toString());
        // 77 matches no known code, so the name becomes RESPONSE_CODE_UNSPECIFIED while the debug
        // message is still printed.
        builder.responseCode = 77;
        builder.debugMessage = "odd";
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: odd", builder.build().toString());
    }
}
