// Stand-in for the launcher that Fragment.registerForActivityResult returns: hands on to the
// launcher registered later into the shared reference.
package androidx.fragment.app;

import androidx.activity.result.d_2;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 extends d_2 {
    private final AtomicReference reference;

    public m_2(AtomicReference reference) {
        super(null, 0);
        this.reference = reference;
    }

    @Override
    public void a(String input) {
        ((d_2) reference.get()).a(input);
    }
}
