// Stand-in for Play Billing's client with billing overrides testing on: the same local client.
package C0;

import android.content.Context;

import app.data.DataManager;

import billing.PlayBillingClient;

public final class q_2 extends PlayBillingClient {
    public q_2(Q1.e_2 params, Context context, DataManager purchasesListener) {
        super(params, context, purchasesListener);
    }

    public q_2(Q1.e_2 params, Context context) {
        super(params, context);
    }
}
