// Stand-in for Gson's $Gson$Types: h = getRawType.
package e3;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class d_2 {
    public static Class<?> h(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
