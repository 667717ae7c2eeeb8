// Stand-in for Gson's Gson: hands on to a real com.google.gson.Gson (built by JsonBuilder).
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    public Gson g;
    // Each app factory and the real factory that wraps it, for d()
    private final Map<w_2, TypeAdapterFactory> factories = new HashMap<>();

    public <T> T b(Class<T> type, String json) {
        return g.fromJson(json, type);
    }

    public String e(Class<?> type, Object value) {
        return g.toJson(value, type);
    }

    public v_2 c(j3.a_2 type) {
        return new v_2(g.getAdapter(TypeToken.get(type.b))) {};
    }

    public v_2 d(w_2 skipPast, j3.a_2 type) {
        return new v_2(g.getDelegateAdapter(factories.get(skipPast), TypeToken.get(type.b))) {};
    }

    TypeAdapterFactory wrap(w_2 factory) {
        TypeAdapterFactory real = new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                v_2 adapter = factory.a(i_2.this, new j3.a_2(type.getType()));
                return adapter == null ? null : (TypeAdapter<T>) adapter.toGson();
            }
        };
        factories.put(factory, real);
        return real;
    }
}
