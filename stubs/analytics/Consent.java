// Stand-in for Google Analytics for Firebase's consent settings: nothing is allowed.
package analytics;

public final class Consent {
    public boolean allows(ConsentType type) {
        return false;
    }

    public static Consent parse(String settings, int source) {
        return new Consent();
    }
}
