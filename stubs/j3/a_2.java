// Stand-in for Gson's TypeToken: a = raw type, b = type.
package j3;

import java.lang.reflect.Type;

public final class a_2 {
    public final Class<?> a;
    public final Type b;

    public a_2(Type type) {
        a = e3.d_2.h(type);
        b = type;
    }
}
