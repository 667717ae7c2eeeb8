package app.settings;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // A null statusMessage becomes an empty string, so the message then ends with ": ".
        super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));
    }

    public ApiException() {
    }

    public ApiException(String string) {
        super(string);
    }

    public ApiException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
