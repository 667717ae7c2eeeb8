// Stand-in for Play Billing's BillingClient: talks to the local store stand-in play_billing.b_2, not to Google Play.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.data.DataManager;

import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.p0_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import results.PurchaseHistoryResult;
import shared.ActionHandler;

public class PlayBillingClient {
    public final Object lock = new Object();
    public d_2 service;
    public final Context context;
    public final DataManager purchasesListener;
    public final boolean pendingPurchasesEnabled;
    public final Object config = new Object();
    public final Long requestId = 0L;
    public final String requestTag = "";
    public final boolean purchaseHistorySupported = true;

    public PlayBillingClient(Q1.e_2 params, Context context, DataManager purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        pendingPurchasesEnabled = params.kind == 1;
    }

    public PlayBillingClient(Q1.e_2 params, Context context) {
        this(params, context, null);
    }

    // startConnection
    public void e(U.P_2 listener) {
        // Connects at once to the local service and reports OK on the caller's thread, while Play
        // Billing binds to the Play Store asynchronously.
        synchronized (lock) {
            service = new b_2();
        }
        listener.onBillingSetupFinished(BillingResults.ok);
    }

    // queryProductDetailsAsync, answered at once
    public void queryProducts(QueryParams params, ActionHandler listener) {
        // The listener runs on the caller's thread before this returns, not on the main thread as
        // in Play Billing.
        Bundle extra = new Bundle();
        extra.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(params.productIds));
        Bundle response = (Bundle) new BundleRequestTask(this, 17, params.productType, null, null, extra).call();
        ResponseBuilder result = BillingResult.newBuilder();
        result.responseCode = p0_2.a("BillingClient", response);
        result.debugMessage = p0_2.d("BillingClient", response);
        ArrayList<JSONObject> details = new ArrayList<>();
        ArrayList<String> list = response.getStringArrayList("DETAILS_LIST");
        try {
            if (list != null) for (String json : list) details.add(new JSONObject(json));
        } catch (JSONException e) {
            result.responseCode = 6;
        }
        listener.onProductDetails(result.build(), details);
    }

    // launchBillingFlow: no payment can be made here, so the purchase never goes through
    public void launchBillingFlow(Activity activity, JSONObject productDetails) {
        if (purchasesListener != null) purchasesListener.onPurchasesUpdated(BillingResults.error, null);
    }

    public PurchaseHistoryResult historyFailure(BillingResult result, int code, String message, Exception e) {
        p0_2.g("BillingClient", message, e);
        logResult(code, 11, result);
        return new PurchaseHistoryResult(result, null);
    }

    public void logResult(int code, int operation, BillingResult result) {
        p0_2.f("BillingClient", "Reason " + code + ", operation " + operation + ": " + result);
    }
}
