// Stand-in for AndroidX ActivityResultContracts; kind 2 = RequestPermission (String in, Boolean out).
package androidx.fragment.app;

public final class G_2 {
    public final int kind;

    public G_2(int kind) {
        this.kind = kind;
    }
}
