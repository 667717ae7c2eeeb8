/*
 * Creates a TypeAdapter for a given TypeToken, with the Gson instance available.
 */
package json;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory
{
    public abstract TypeAdapter create(final Gson gson, final TypeToken type);
}
