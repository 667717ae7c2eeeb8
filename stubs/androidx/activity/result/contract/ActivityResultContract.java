// Stand-in for the AndroidX activity-result contracts (ActivityResultContracts), merged into one class;
// kind 2 = RequestPermission (String in, Boolean out).
package androidx.activity.result.contract;

public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }
}
