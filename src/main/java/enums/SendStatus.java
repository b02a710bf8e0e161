package enums;

/** State of a queued upload: waiting, failed (retried later), cancelled, or sent. */
public enum SendStatus {
    PENDING,
    FAILED,
    CANCELLED,
    DONE
}
