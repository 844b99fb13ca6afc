/*
 * Checked exception for network failures; it always carries both a detail message and a cause, and
 * isNetworkError reports true so callers can tell it apart.
 */
package com.talviren.android.cruiserapi.common.exception;

/**
 * {@link Exception} indicating a network error.
 */
public class CruiserNetworkException extends CruiserException {

    public CruiserNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public boolean isNetworkError() {
        return true;
    }

}
