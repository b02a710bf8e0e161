package enums;

/** NEW until answered, SENT once the answers reached the server, SAVED for answers kept on the device. */
public enum SurveyStatus {
    NEW,
    SAVED,
    SENT
}
