// Stand-in for Gson's DateTypeAdapter: hands on to the real Gson's java.util.Date adapter.
package jsonbind;

import com.google.gson.Gson;

import java.util.Date;

import json.GsonAdapter;

public final class DateTypeAdapter extends GsonAdapter {
    public DateTypeAdapter() {
        super(new Gson().getAdapter(Date.class));
    }
}
