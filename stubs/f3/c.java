// Stand-in for Gson's DateTypeAdapter: hands on to the real Gson's java.util.Date adapter.
package f3;

import com.google.gson.Gson;

import java.util.Date;

public final class c extends json.v_2 {
    public c() {
        super(new Gson().getAdapter(Date.class));
    }
}
