// Stand-in for AndroidX ActivityResultLauncher of a permission request.
package androidx.activity.result;

import host.HostActivity;

public class d_2 {
    private final HostActivity host;
    private final int requestCode;

    public d_2(HostActivity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    public void a(String input) {
        host.requestPermissions(new String[]{input}, requestCode);
    }
}
