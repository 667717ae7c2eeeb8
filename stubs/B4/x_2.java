// Stand-in for OkHttp's call: c = client.newCall(request), a = enqueue.
package B4;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public final class x_2 {
    private final Call call;

    private x_2(Call call) {
        this.call = call;
    }

    public static x_2 c(t_2 client, Object request) {
        return new x_2(client.newCall((Request) request));
    }

    public void a(Callback callback) {
        call.enqueue(callback);
    }
}
