// Stand-in for Gson's LazilyParsedNumber: hands on to com.google.gson.internal.LazilyParsedNumber.
package jsoninternal;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * Lacks equals and hashCode, so equal digits compare unequal, unlike LazilyParsedNumber.
 */
public final class ParsedNumber extends Number {
    private final LazilyParsedNumber number;

    public ParsedNumber(String value) {
        number = new LazilyParsedNumber(value);
    }

    @Override
    public int intValue() {
        return number.intValue();
    }

    @Override
    public long longValue() {
        return number.longValue();
    }

    @Override
    public float floatValue() {
        return number.floatValue();
    }

    @Override
    public double doubleValue() {
        return number.doubleValue();
    }

    @Override
    public String toString() {
        return number.toString();
    }
}
