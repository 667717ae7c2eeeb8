// Stand-in for Room.databaseBuilder(context, SubjectDatabase.class, name): the class is inlined, so it
// builds the generated SubjectDatabase_Impl.
package room;

import android.content.Context;

import com.braberix.pockettimetable.models.SubjectDatabase;
import com.braberix.pockettimetable.models.SubjectDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import sqlite.factory.OpenHelperFactory;

public final class DatabaseBuilder {
    private final Context context;
    private final List<Migration> migrations = new ArrayList<>();
    public boolean allowMainThreadQueries;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    public void addMigration(Migration migration) {
        migrations.add(migration);
    }

    /**
     * Builds with a fixed open-helper factory and no query executors, unlike Room's builder.
     */
    public SubjectDatabase build() {
        SubjectDatabase_Impl database = new SubjectDatabase_Impl();
        ((RoomDatabase) database).init(new DatabaseConfiguration(context, new OpenHelperFactory(), migrations, allowMainThreadQueries));
        return database;
    }
}
