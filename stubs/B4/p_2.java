// Stand-in for OkHttp's HttpUrl.Builder: b = parse (input resolved against base when given), a = build.
package B4;

import okhttp3.HttpUrl;

public final class p_2 {
    private HttpUrl url;

    public void b(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
    }

    public HttpUrl a() {
        return url;
    }
}
