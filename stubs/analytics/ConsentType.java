// Stand-in for Google Analytics for Firebase's consent types.
package analytics;

public enum ConsentType {
    ANALYTICS_STORAGE
}
