// Stand-in for OkHttp's OkHttpClient: the real okhttp3.OkHttpClient.
package B4;

import okhttp3.OkHttpClient;

public final class t_2 extends OkHttpClient {
}
