// Stand-in for AndroidX ViewModelProvider: one view model per class and activity, made with the
// Application (AndroidViewModelFactory).
package androidx.lifecycle;

import android.app.Application;

import host.HostActivity;

public final class ViewModelProvider {
    private final HostActivity owner;

    public ViewModelProvider(HostActivity owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        return modelClass.cast(owner.viewModels.computeIfAbsent(modelClass, c -> {
            try {
                return c.getConstructor(Application.class).newInstance(owner.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + c, e);
            }
        }));
    }
}
