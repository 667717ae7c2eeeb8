/*
 * Holds three untyped fields whose contents depend on the constructor: either a context alone, or
 * a StateHolder, an empty ArrayList and a Kind(14), followed by registering a HolderCallback that
 * wraps this instance.
 */
package billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import callbacks.HolderCallback;
import common.Kind;
import holders.StateHolder;
import registration.Registrar;

import com.google.android.gms.internal.play_billing.p0_2;

import java.util.ArrayList;

public final class BillingClientImpl {
    public volatile Object handler;
    public final Object context;
    public volatile Object serviceHelper;

    public BillingClientImpl(Object context) {
        this.context = context;
    }

    public boolean isBillingOverridesTestingEnabled() {
        // The cast is outside the try, so an instance built from a Registrar, whose context is an
        // ArrayList, throws ClassCastException here.
        Context context = (Context) this.context;
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Missing meta-data leaves the bundle null; the resulting exception is caught and
            // gives false.
            return bundle.getBoolean(
                "com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            p0_2.g("BillingClient",
                "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }

    public BillingClientImpl(Registrar registrar) {
        StateHolder stateHolder = new StateHolder();
        Kind kind = new Kind(14);
        this.handler = stateHolder;
        this.context = new ArrayList<>();
        this.serviceHelper = kind;
        registrar.register(new HolderCallback(this));
    }
}
