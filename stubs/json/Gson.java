// Stand-in for Gson's Gson: hands on to a real com.google.gson.Gson (built by JsonBuilder); fromJson and
// toJson take the type first.
package json;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public final class Gson {
    public com.google.gson.Gson real;
    // Each app factory and the real factory that wraps it, for getDelegateAdapter()
    private final Map<TypeAdapterFactory, com.google.gson.TypeAdapterFactory> factories = new HashMap<>();

    public <T> T fromJson(Class<T> type, String json) {
        return real.fromJson(json, type);
    }

    public String toJson(Class<?> type, Object value) {
        return real.toJson(value, type);
    }

    public TypeAdapter getAdapter(TypeToken<?> type) {
        return new GsonAdapter(real.getAdapter(type));
    }

    public TypeAdapter getDelegateAdapter(TypeAdapterFactory skipPast, TypeToken<?> type) {
        return new GsonAdapter(real.getDelegateAdapter(factories.get(skipPast), type));
    }

    com.google.gson.TypeAdapterFactory wrap(TypeAdapterFactory factory) {
        com.google.gson.TypeAdapterFactory wrapper = new com.google.gson.TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> type) {
                TypeAdapter adapter = factory.create(Gson.this, type);
                return adapter == null ? null : (com.google.gson.TypeAdapter<T>) GsonAdapter.toGson(adapter);
            }
        };
        factories.put(factory, wrapper);
        return wrapper;
    }
}
