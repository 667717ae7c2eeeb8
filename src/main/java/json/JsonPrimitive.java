package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import jsoninternal.ParsedNumber;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Number or a Boolean.
 *
 */
public final class JsonPrimitive extends JsonElement
{
    public JsonPrimitive(final Boolean bool)
    {
        super();
        this.value = Objects.requireNonNull(bool);
    }
    public JsonPrimitive(final Number number)
    {
        super();
        this.value = Objects.requireNonNull(number);
    }
    public JsonPrimitive(final String string)
    {
        super();
        this.value = Objects.requireNonNull(string);
    }

    public final Serializable value;

    /**
     * Checks whether the value of self is a {@link java.lang.Number} of an integral type.
     */
    public static boolean isIntegral(final JsonPrimitive self)
    {
        if (self.value instanceof Number)
        {
            final Number number = (Number)self.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    /**
     * Convenience method to get self as an <code>int</code>. A number is
     * converted with {@link java.lang.Number#intValue()}, any other value is
     * parsed from its string form, which throws a
     * {@link java.lang.NumberFormatException} if it is not a valid integer.
     */
    @Override
    public int getAsInt()
    {
        return value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    /**
     * Convenience method to get self as a {@link Number}. If
     * self is a string, a {@link ParsedNumber} is created from the
     * string; otherwise the value itself is returned as a {@link Number}.
     */
    public Number getAsNumber()
    {
        return (value instanceof String ? new ParsedNumber((String)value) : (Number)value);
    }

    /**
     * Convenience method to get this element as a string value.
     *
     * @return the string representing this element.
     */
    public String getAsString()
    {
        if (value instanceof Number)
            return getAsNumber().toString();
        if (value instanceof Boolean)
            return ((Boolean)value).toString();
        return (String)value;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this==obj)
            return true;
        if (obj==null || getClass()!=obj.getClass())
            return false;
        
        final JsonPrimitive other = (JsonPrimitive)obj;
        if (value==null)
            return other.value==null;

        if (isIntegral(this) && isIntegral(other))
            return getAsNumber().longValue()==other.getAsNumber().longValue();

        if (value instanceof Number && other.value instanceof Number)
        {
            final double a = getAsNumber().doubleValue();
            final double b = other.getAsNumber().doubleValue();
            return (a==b) || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode()
    {
        if (value==null)
            return 31;
        if (isIntegral(this))
        {
            final long value = getAsNumber().longValue();
            return (int)(value ^ (value >>> 32));
        }
        if (value instanceof Number)
        {
            // A whole number hashes as its integral value, as equals takes 1.0 and 1 for one value.
            final double number = getAsNumber().doubleValue();
            final long value = number == (long) number ? (long) number : Double.doubleToLongBits(number);
            return (int)(value ^ (value >>> 32));
        }
        return value.hashCode();
    }
}
