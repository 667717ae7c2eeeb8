package app.timetable.model;

import json.i_2;
import json.v_2;
import json.w_2;
import e3.d_2;
import f3.c;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * The kind picks which types this factory handles; every branch except 0 returns null for types
 * outside its own.
 */
public final class AdapterFactory implements w_2 {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public v_2 a(i_2 gson, j3.a_2 type) {
        switch (kind) {
            case 0:
                v_2 delegate = gson.d(this, type);
                return new DelegatingAdapter(delegate, 0);
            case 1:
                Type fullType = type.b;
                // Only generic arrays and array classes pass; anything else gets null.
                if (!(fullType instanceof GenericArrayType) &&
                        (!(fullType instanceof Class) || !((Class<?>) fullType).isArray())) {
                    return null;
                }

                Type elementType = fullType instanceof GenericArrayType
                                ? ((GenericArrayType) fullType).getGenericComponentType()
                                : ((Class<?>) fullType).getComponentType();
                v_2 componentTypeAdapter = gson.c(new j3.a_2(elementType));
                Class<?> componentType = d_2.h(elementType);
                return new f3.a_2(gson, componentTypeAdapter, componentType);

            case 2:
                return type.a == Date.class ? new c() : null;
            case 3:
                Class rawType = type.a;
                // Enum itself is excluded, as it has no constants of its own.
                if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
                    return null;
                }
                // An enum constant with its own body is an anonymous subclass whose isEnum() is
                // false, so its superclass, the declared enum, is used.
                if (!rawType.isEnum()) {
                    rawType = rawType.getSuperclass();
                }
                return new f3.a_2(rawType);
            case 4:
                return type.a == java.sql.Date.class
                        ? new i3.a_2(0)
                        : null;
            case 5:
                return type.a == Time.class ? new i3.a_2(1) : null;
            default:
                Class rawType1 = type.a;
                if (rawType1 != Timestamp.class) {
                    return null;
                }
                // Timestamp handling is built on the adapter obtained for java.util.Date.
                v_2 delegate1 = gson.c(new j3.a_2(Date.class));
                return new i3.a_2(delegate1);
        }
    }
}
