package enums;

/** State of a queued upload: waiting (again) for its turn, or sent. */
public enum QueueItemStatus {
    PENDING,
    FAILED,
    DONE
}
