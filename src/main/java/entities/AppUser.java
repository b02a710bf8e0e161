package entities;

import enums.PermissionState;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The device's own chat user (table app_user, one row). The two flags say whether the user's data or
 * the device's parameters changed since they were last sent.
 */
public class AppUser {
    public byte internalAppUserId;
    public Long userId;
    public String nickname;
    public Date dateOfBirth;
    public String countryCode;
    public String phoneNumberCountryCode;
    public String phoneNumber;
    public List<String> preferredLanguages;
    public String apiToken;
    public String publicId;
    public String deviceDescription;
    public String firebaseToken;
    public Date askedForCameraPermission;
    public Date askedForContactPermission;
    public Date askedForLocationPermission;
    public Date askedForReadExternalStoragePermission;
    public PermissionState canReceivePushNotifications = PermissionState.UNKNOWN;
    public PermissionState canUseLocationServicesAlways = PermissionState.UNKNOWN;
    public PermissionState canUseLocationServicesWhenInUse = PermissionState.UNKNOWN;
    public PermissionState canAccessContacts = PermissionState.UNKNOWN;
    public PermissionState canAccessCamera = PermissionState.UNKNOWN;
    public PermissionState canAccessMedia = PermissionState.UNKNOWN;
    public PermissionState hasLocationServicesEnabled = PermissionState.UNKNOWN;
    public String appVersion;
    public boolean appUserDataChanged;
    public boolean deviceParametersChanged;

    public AppUser(byte internalAppUserId) {
        this.internalAppUserId = internalAppUserId;
    }

    /** Marks the user's data changed when a field gets a different value. */
    public void trackUserDataChange(Object current, Object value) {
        if (!Objects.equals(current, value)) {
            appUserDataChanged = true;
        }
    }

    /** Marks the device's parameters changed when a field gets a different value. */
    public void trackDeviceParameterChange(Object current, Object value) {
        if (!Objects.equals(current, value)) {
            deviceParametersChanged = true;
        }
    }
}
