package com.appnext.base.moments;

/**
 * the error that a failed operation reports.
 */
public class AppnextMomentError {

    private final String mMessage;

    public AppnextMomentError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
