// Stand-in for Gson's ArrayTypeAdapter (ctor with a component adapter) and EnumTypeAdapter (ctor(Class)),
// one merged class in the app; hands on to the real adapters.
package jsonbind;

import com.google.gson.internal.bind.ArrayTypeAdapter;

import json.Gson;
import json.GsonAdapter;
import json.TypeAdapter;

public final class ArrayOrEnumTypeAdapter extends GsonAdapter {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayOrEnumTypeAdapter(Gson gson, TypeAdapter componentAdapter, Class componentType) {
        super(new ArrayTypeAdapter(gson.real, GsonAdapter.toGson(componentAdapter), componentType));
    }

    public ArrayOrEnumTypeAdapter(Class<?> enumType) {
        super(new com.google.gson.Gson().getAdapter(enumType));
    }
}
