/*
 * Builds JSON type adapters, with the kind fixed at construction choosing one branch of create, so
 * each instance handles one family of types and returns null for every other type. Kind 0 wraps
 * the adapter from gson.getDelegateAdapter in a DelegatingAdapter, kind 1 covers arrays and kind 3
 * enums. Kinds 2, 4 and 5 cover java.util.Date, java.sql.Date and Time, and any other kind covers
 * Timestamp, whose adapter is built on gson's Date adapter.
 */
package app.timetable.model;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import com.google.gson.internal.GsonTypes;
import com.google.gson.reflect.TypeToken;
import jsonbind.ArrayOrEnumTypeAdapter;
import jsonbind.DateTypeAdapter;
import jsonsql.SqlTypeAdapter;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class AdapterFactory implements TypeAdapterFactory {
    /**
     * Selects the branch of create; every value outside 0 to 5 takes the Timestamp branch.
     */
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        switch (kind) {
            case 0:
                TypeAdapter delegate = gson.getDelegateAdapter(this, type);
                return new DelegatingAdapter(delegate, 0);
            case 1:
                Type fullType = type.getType();
                // Accepts both generic arrays such as List<String>[] and plain array classes such
                // as int[].
                if (!(fullType instanceof GenericArrayType) &&
                        (!(fullType instanceof Class) || !((Class<?>) fullType).isArray())) {
                    return null;
                }

                Type elementType = fullType instanceof GenericArrayType
                                ? ((GenericArrayType) fullType).getGenericComponentType()
                                : ((Class<?>) fullType).getComponentType();
                TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
                // The raw element class, e.g. List for List<String>[] and String for String[].
                Class<?> componentType = GsonTypes.getRawType(elementType);
                return new ArrayOrEnumTypeAdapter(gson, componentTypeAdapter, componentType);

            case 2:
                // Matches Date exactly, so subclasses such as java.sql.Date and Timestamp fall
                // through to their own kinds.
                return type.getRawType() == Date.class ? new DateTypeAdapter() : null;
            case 3:
                Class rawType = type.getRawType();
                if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
                    return null;
                }
                // An enum constant with its own body is an anonymous subclass whose isEnum() is
                // false, so its superclass, the declaring enum, is used instead.
                if (!rawType.isEnum()) {
                    rawType = rawType.getSuperclass();
                }
                return new ArrayOrEnumTypeAdapter(rawType);
            case 4:
                return type.getRawType() == java.sql.Date.class
                        ? new SqlTypeAdapter(0)
                        : null;
            case 5:
                return type.getRawType() == Time.class ? new SqlTypeAdapter(1) : null;
            default:
                Class rawType1 = type.getRawType();
                if (rawType1 != Timestamp.class) {
                    return null;
                }
                TypeAdapter delegate1 = gson.getAdapter(TypeToken.get(Date.class));
                return new SqlTypeAdapter(delegate1);
        }
    }
}
