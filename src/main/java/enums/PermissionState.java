package enums;

/** The answer to one device permission (app_user columns, stored by name). */
public enum PermissionState {
    UNKNOWN,
    GRANTED,
    DENIED
}
