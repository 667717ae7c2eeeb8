// Stand-in for the launcher that Fragment.registerForActivityResult returns: hands on to the
// launcher registered later into the shared reference.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingActivityResultLauncher extends ActivityResultLauncher {
    private final AtomicReference reference;

    public DelegatingActivityResultLauncher(AtomicReference reference) {
        super(null, 0);
        this.reference = reference;
    }

    @Override
    public void launch(String input) {
        ((ActivityResultLauncher) reference.get()).launch(input);
    }
}
