// Stand-in for the Play services ApiException with its status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status k;

    public ApiException(Status status) {
        // A null message prints as "null" here, whereas Play services prints an empty string.
        super(status.k + ": " + status.message);
        this.k = status;
    }

    public static final class Status {
        public final int k;
        public final String message;

        public Status(int code, String message) {
            this.k = code;
            this.message = message;
        }
    }
}
