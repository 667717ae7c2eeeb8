// Stand-in for Room's DatabaseConfiguration.
package room;

import android.content.Context;

import java.util.List;

public final class DatabaseConfiguration {
    public final Object context;
    public final Object factory;
    public final List<Migration> migrations;
    public final boolean allowMainThreadQueries;

    DatabaseConfiguration(Context context, Object factory, List<Migration> migrations, boolean allowMainThreadQueries) {
        this.context = context;
        this.factory = factory;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
