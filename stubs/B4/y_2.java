// Stand-in for OkHttp's Request.Builder: n = url, o = headers, p = method, g = build.
package B4;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class y_2 extends Request.Builder {
    public HttpUrl n;
    public final n_2 o = new n_2();

    public void p(String method, RequestBody body) {
        method(method, body);
    }

    public Request g() {
        return url(n).headers(o.headers.build()).build();
    }
}
