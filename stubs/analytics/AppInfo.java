// Stand-in for Google Analytics for Firebase's app metadata.
package analytics;

public final class AppInfo {
    public String appId;
    public String consent;
}
