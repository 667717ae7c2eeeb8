/*
 * Reacts to a product-details answer by scanning the returned products for the one whose productId
 * is "pro_version". It hands each match, with the home screen's activity, to the shared billing
 * client so the purchase flow opens.
 */
package shared;

import app.data.DataManager;

import billing.BillingResult;
import billing.PlayBillingClient;

import com.braberix.pockettimetable.ui.home.HomeFragment;

import java.util.List;

import org.json.JSONObject;

/**
 * Product-details listener (kind 24): starts the purchase flow for "pro_version" from the home
 * screen's activity.
 */
public final class ActionHandler {
    public final HomeFragment fragment;

    public ActionHandler(int kind, HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onProductDetails(BillingResult result, List<JSONObject> details) {
        for (JSONObject product : details) {
            // requireActivity() throws if the fragment is not attached, so this callback has to
            // arrive while the home screen is still shown.
            if ("pro_version".equals(product.optString("productId"))) {
                ((PlayBillingClient) DataManager.instance.handle).launchBillingFlow(fragment.requireActivity(), product);
            }
        }
    }
}
