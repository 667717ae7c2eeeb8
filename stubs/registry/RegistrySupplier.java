// Stand-in for the Fragment-internal supplier of the host's activity-result registry.
package registry;

import androidx.fragment.app.Fragment;

import host.HostActivity;

public final class RegistrySupplier {
    private final Fragment fragment;

    public RegistrySupplier(int kind, Fragment fragment) {
        this.fragment = fragment;
    }

    public HostActivity get() {
        return fragment.requireActivity();
    }
}
