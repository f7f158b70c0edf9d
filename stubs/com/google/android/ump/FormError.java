// Stand-in for Google's User Messaging Platform (com.google.android.ump.FormError).
package com.google.android.ump;

public final class FormError {
    private final String message;

    /**
     * The error code is dropped here; the real FormError keeps it for getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
