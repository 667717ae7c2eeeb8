// Stand-in for Room's DatabaseConfiguration.
package room;

import android.content.Context;

import java.util.List;

import sqlite.factory.OpenHelperFactory;

/**
 * Keeps only four of the library class's many settings.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final OpenHelperFactory factory;
    public final List<Migration> migrations;
    public final boolean allowMainThreadQueries;

    DatabaseConfiguration(Context context, OpenHelperFactory factory, List<Migration> migrations, boolean allowMainThreadQueries) {
        this.context = context;
        this.factory = factory;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
