// Stand-in for Room's InvalidationTracker: observers of the tables hear of every finished write.
package room;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InvalidationTracker {
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tables) {
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    void refresh() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
