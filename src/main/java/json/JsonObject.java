package json;

import jsoninternal.MemberMap;

/**
 * A class representing an object type in Json. An object is a set of
 * name/value pairs, held in a map of members.
 *
 */
public final class JsonObject extends JsonElement
{
    public final MemberMap members = new MemberMap();

    @Override
    public boolean equals(final Object o)
    {
        return (o==this) || (o instanceof JsonObject && ((JsonObject)o).members.equals(this.members));
    }

    @Override
    public int hashCode()
    {
        return this.members.hashCode();
    }
}
