package com.talviren.android.cruiserapi.common.exception;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Base {@link Exception} which is thrown by this module.
 */
public abstract class CruiserException extends Exception {

    public CruiserException() {
        super();
    }

    public CruiserException(String message) {
        super(message);
    }

    public CruiserException(Throwable cause) {
        super(cause);
    }

    public CruiserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Needs Android N or later, because it calls the four-argument Exception constructor added at
     * that API level. The annotation only silences the lint check and adds no runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public CruiserException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * @return true if the exception is related to network
     */
    public abstract boolean isNetworkError();
}
