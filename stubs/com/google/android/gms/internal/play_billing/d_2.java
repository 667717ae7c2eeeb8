// Stand-in for Play Billing's store service interface (IInAppBillingService).
package com.google.android.gms.internal.play_billing;

public interface d_2 {
}
