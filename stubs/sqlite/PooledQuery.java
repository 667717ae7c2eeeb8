// Stand-in for Room's RoomSQLiteQuery: SQL and its bound arguments (no pool here, so release keeps nothing).
package sqlite;

public final class PooledQuery {
    public final String sql;
    public final String[] args;

    private PooledQuery(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static PooledQuery acquire(String sql, String... args) {
        return new PooledQuery(sql, args);
    }

    public void release() {
    }
}
