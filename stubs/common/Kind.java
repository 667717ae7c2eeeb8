// Stand-in for Firebase's unavailable analytics event logger (kind 14).
package common;

public final class Kind {
    public Kind(int kind) {
    }
}
