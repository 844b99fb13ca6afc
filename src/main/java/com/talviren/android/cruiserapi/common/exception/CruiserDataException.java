package com.talviren.android.cruiserapi.common.exception;

/**
 * {@link Exception} indicating an error from Cruiser data.
 */
public class CruiserDataException extends CruiserException {

    public CruiserDataException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Data errors never count as network errors, whatever their message.
     */
    @Override
    public boolean isNetworkError() {
        return false;
    }

}
