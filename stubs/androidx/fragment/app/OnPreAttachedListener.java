// Stand-in for the Fragment.OnPreAttachedListener that Fragment.registerForActivityResult makes: it
// registers with the host's registry and stores the launcher in the shared reference.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

import registry.RegistrySupplier;

public final class OnPreAttachedListener {
    private final ActivityResultCallback callback;
    private final AtomicReference reference;
    private final RegistrySupplier registry;

    public OnPreAttachedListener(Fragment fragment, ActivityResultCallback callback, AtomicReference reference,
                                 ActivityResultContract contract, RegistrySupplier registry) {
        this.callback = callback;
        this.reference = reference;
        this.registry = registry;
    }

    public void onPreAttached() {
        reference.set(registry.get().register(callback));
    }
}
