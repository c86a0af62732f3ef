// Stand-in for the InMobi SDK's load failure status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * The SDK has more status codes than these.
     */
    public enum StatusCode { NO_ERROR, NO_FILL, NETWORK_UNREACHABLE, REQUEST_INVALID, REQUEST_TIMED_OUT, INTERNAL_ERROR, SERVER_ERROR }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return "Request failed: " + statusCode;
    }
}
