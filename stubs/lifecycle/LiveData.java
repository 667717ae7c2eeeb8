// Stand-in for AndroidX LiveData: observers get the current value at once and every later one on the
// main thread.
package lifecycle;

import android.os.Handler;
import android.os.Looper;

import host.HostActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private T value;
    private boolean set;

    public void observe(HostActivity owner, Observer<T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public void setValue(T value) {
        this.value = value;
        set = true;
        for (Observer<T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
