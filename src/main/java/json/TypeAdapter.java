package json;

import k3.a_2;
import k3.b_2;

public abstract class TypeAdapter
{
    public abstract Object read(final a_2 in);
    public abstract void write(final b_2 out, final Object value);
}
