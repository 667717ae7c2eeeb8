package json;

import jsonreflect.TypeInfo;

public interface TypeAdapterFactory
{
    public abstract TypeAdapter create(final Gson gson, final TypeInfo type);
}
