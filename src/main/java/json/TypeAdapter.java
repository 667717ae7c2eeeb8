/*
 * Converts a value both ways, reading it from JsonInput and writing it to JsonOutput.
 */
package json;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

public abstract class TypeAdapter
{
    public abstract Object read(final JsonInput in);
    public abstract void write(final JsonOutput out, final Object value);
}
