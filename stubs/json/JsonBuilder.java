// Stand-in for Gson's GsonBuilder: create() builds a real com.google.gson.Gson from these settings.
package json;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import filter.FieldFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonBuilder {
    public boolean serializeNulls;
    public String datePattern;
    public FieldFilter fieldFilter = new FieldFilter();
    // App factories (TypeAdapterFactory) and registered adapters, in call order as in Gson
    public List<Object> factories = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registerTypeAdapter(Type type, Object adapter) {
        // Takes only an app TypeAdapter, and any other object fails with ClassCastException,
        // whereas GsonBuilder also accepts JsonSerializer, JsonDeserializer and InstanceCreator.
        factories.add(TypeAdapters.newFactory((TypeToken) TypeToken.get(type), GsonAdapter.toGson((TypeAdapter) adapter)));
    }

    public Gson create() {
        Gson gson = new Gson();
        GsonBuilder builder = new GsonBuilder().setDateFormat(datePattern)
                .setExclusionStrategies(fieldFilter);
        if (serializeNulls) {
            builder.serializeNulls();
        }
        for (Object factory : factories) {
            builder.registerTypeAdapterFactory(factory instanceof TypeAdapterFactory
                    ? gson.wrap((TypeAdapterFactory) factory) : (com.google.gson.TypeAdapterFactory) factory);
        }
        gson.real = builder.create();
        return gson;
    }
}
