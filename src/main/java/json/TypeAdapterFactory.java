package json;

import j3.a_2;

public interface TypeAdapterFactory
{
    public abstract v_2 create(final i_2 gson, final a_2 type);
}
