// Stand-in for AndroidX FrameworkSQLiteOpenHelperFactory.
package sqlite.factory;

public final class OpenHelperFactory {
}
