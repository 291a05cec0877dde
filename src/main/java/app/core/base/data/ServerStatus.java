package app.core.base.data;

import org.joda.time.DateTime;

/**
 * The cloud service's state as its status file gives it; a status that could not be fetched is OK.
 */
public class ServerStatus {
    public enum StatusCode {
        OK,
        MAINTENANCE,
        UNAVAILABLE,
        NO_SERVICE
    }

    private final StatusCode statusCode;
    private final String message;
    private final DateTime eta;
    private final DateTime timestamp;

    public ServerStatus() {
        this(StatusCode.OK, "", null, null);
    }

    public ServerStatus(StatusCode statusCode, String message, DateTime eta, DateTime timestamp) {
        this.statusCode = statusCode;
        this.message = message;
        this.eta = eta;
        this.timestamp = timestamp;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public DateTime getEta() {
        return eta;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }
}
