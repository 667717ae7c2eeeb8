// Stand-in for AndroidX ActivityResultLauncher of a permission request.
package androidx.activity.result;

import host.HostActivity;

/**
 * Always a permission request here; AndroidX launches whatever contract was registered.
 */
public class ActivityResultLauncher {
    private final HostActivity host;
    private final int requestCode;

    public ActivityResultLauncher(HostActivity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    public void launch(String input) {
        host.requestPermissions(new String[]{input}, requestCode);
    }
}
