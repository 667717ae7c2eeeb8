// Stand-in for OkHttp's Headers.Builder: hands on to okhttp3.Headers.Builder.
package B4;

import okhttp3.Headers;

public final class n_2 {
    public final Headers.Builder headers = new Headers.Builder();

    public void c(String name, String value) {
        headers.add(name, value);
    }
}
