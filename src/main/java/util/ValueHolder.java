package util;

/**
 * Kind 5: the helper the dashboard hands its lesson observer; the observer keeps nothing in it.
 */
public final class ValueHolder {
    public ValueHolder(int kind) {
    }
}
