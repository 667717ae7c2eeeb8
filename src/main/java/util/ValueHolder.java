package util;

/**
 * Holds the last value an observer saw.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(int kind) {
    }
}
