// Stand-in for Gson's ArrayTypeAdapter (ctor with a component adapter) and EnumTypeAdapter (ctor(Class)).
package f3;

import com.google.gson.Gson;
import com.google.gson.internal.bind.ArrayTypeAdapter;

import json.i_2;
import json.v_2;

public final class a_2 extends v_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(i_2 gson, v_2 componentAdapter, Class componentType) {
        super(new ArrayTypeAdapter(gson.g, componentAdapter.toGson(), componentType));
    }

    public a_2(Class<?> enumType) {
        super(new Gson().getAdapter(enumType));
    }
}
