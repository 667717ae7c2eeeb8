// Stand-in for Google Analytics for Firebase's measurement service.
package analytics;

public final class AnalyticsService {
    public AnalyticsHub hub;
}
