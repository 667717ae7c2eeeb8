// Stand-in for Play Billing's exception log details.
package billing;

public final class ExceptionDetails {
    public static String describe(Exception e) {
        return e.toString();
    }
}
