// Stand-in for Gson's SQL adapters: kind 0 java.sql.Date, 1 java.sql.Time; ctor(v_2) Timestamp over a Date adapter.
package i3;

import com.google.gson.Gson;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import json.v_2;

public final class a_2 extends v_2 {
    private v_2 date;

    public a_2(int kind) {
        super(new Gson().getAdapter((Class<?>) (kind == 0 ? java.sql.Date.class : Time.class)));
    }

    public a_2(v_2 date) {
        this.date = date;
    }

    @Override
    public Object a(k3.a_2 in) {
        if (date == null) {
            return super.a(in);
        }
        Date value = (Date) date.a(in);
        return value == null ? null : new Timestamp(value.getTime());
    }

    @Override
    public void b(k3.b_2 out, Object value) {
        if (date == null) {
            super.b(out, value);
        } else {
            date.b(out, value);
        }
    }
}
