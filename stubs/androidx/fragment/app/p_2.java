// Stand-in for the Fragment.registerForActivityResult step that registers with the host's registry
// and stores the launcher in the shared reference.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

import java.util.concurrent.atomic.AtomicReference;

import registry.RegistrySupplier;

public final class p_2 {
    private final ActivityResultCallback callback;
    private final AtomicReference reference;
    private final RegistrySupplier registry;

    public p_2(Fragment fragment, ActivityResultCallback callback, AtomicReference reference, G_2 contract,
               RegistrySupplier registry) {
        this.callback = callback;
        this.reference = reference;
        this.registry = registry;
    }

    public void a() {
        reference.set(registry.get().register(callback));
    }
}
