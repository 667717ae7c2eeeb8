// Stand-in for Firebase's Deferred: register = whenAvailable.
package registration;

import callbacks.HolderCallback;

public interface Registrar {
    void register(HolderCallback callback);
}
