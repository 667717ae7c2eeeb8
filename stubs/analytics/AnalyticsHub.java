// Stand-in for Google Analytics for Firebase's measurement core: nothing is measured here.
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsHub {
    public DataStore store = new DataStore();

    public void ensureReady() {
    }

    public static void checkInitialized(DataStore store) {
    }

    public Bundle bundleFor(String appId) {
        return new Bundle();
    }

    public Consent consentFor(String appId) {
        return new Consent();
    }

    public AppData appDataFor(AppInfo info) {
        return new AppData();
    }

    public Logger logger() {
        return new Logger();
    }

    public static final class AppData {
        public String appInstanceId() {
            return null;
        }
    }

    public static final class Logger {
        public final Logger verbose = this;

        public void log(String message) {
            Log.v("Analytics", message);
        }
    }
}
