// Stand-in for Gson's SQL adapters, one merged class in the app: kind 0 java.sql.Date, 1 java.sql.Time;
// the ctor with an adapter is Timestamp over a Date adapter.
package jsonsql;

import com.google.gson.Gson;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import json.GsonAdapter;
import json.TypeAdapter;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

public final class SqlTypeAdapter extends GsonAdapter {
    private TypeAdapter date;

    public SqlTypeAdapter(int kind) {
        super(new Gson().getAdapter((Class<?>) (kind == 0 ? java.sql.Date.class : Time.class)));
    }

    public SqlTypeAdapter(TypeAdapter date) {
        super(null);
        this.date = date;
    }

    @Override
    public Object read(JsonInput in) {
        if (date == null) {
            return super.read(in);
        }
        Date value = (Date) date.read(in);
        return value == null ? null : new Timestamp(value.getTime());
    }

    @Override
    public void write(JsonOutput out, Object value) {
        if (date == null) {
            super.write(out, value);
        } else {
            date.write(out, value);
        }
    }
}
