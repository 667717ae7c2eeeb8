// Stand-in for Gson's GsonBuilder: create() builds a real com.google.gson.Gson from these settings.
package json;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonBuilder {
    public boolean serializeNulls;
    public String datePattern;
    public e3.f fieldFilter = new e3.f();
    // App factories (w_2) and registered adapters, in call order as in Gson
    public List<Object> factories = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registerTypeAdapter(Type type, Object adapter) {
        factories.add(TypeAdapters.newFactory((TypeToken) TypeToken.get(type), ((v_2) adapter).toGson()));
    }

    public i_2 create() {
        i_2 gson = new i_2();
        GsonBuilder builder = new GsonBuilder().setDateFormat(datePattern)
                .setExclusionStrategies(fieldFilter)
                .setFieldNamingStrategy(field -> {
                    d3.c name = field.getAnnotation(d3.c.class);
                    return name != null ? name.value() : field.getName();
                });
        if (serializeNulls) {
            builder.serializeNulls();
        }
        for (Object factory : factories) {
            builder.registerTypeAdapterFactory(factory instanceof w_2
                    ? gson.wrap((w_2) factory) : (TypeAdapterFactory) factory);
        }
        gson.g = builder.create();
        return gson;
    }
}
