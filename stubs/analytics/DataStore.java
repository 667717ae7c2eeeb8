// Stand-in for Google Analytics for Firebase's local store: holds nothing.
package analytics;

public final class DataStore {
    public Object query(String sql) {
        return null;
    }
}
