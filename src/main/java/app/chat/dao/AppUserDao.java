/*
 * Loads and stores the single app-user row of the app_user table. saveAppUser hands the entity to
 * the replacement adapter inside a transaction, while getAppUser reads the row whose
 * internalAppUserId is 0 and rebuilds an AppUser field by field. During that rebuild, each field
 * from userId to preferredLanguages passes through trackUserDataChange and each field from
 * deviceDescription to appVersion passes through trackDeviceParameterChange. Each call gets the
 * value the new object holds and the value read from the row, before the field is assigned. Dates
 * go through g0_2.c, the language list through StringListConverter and the permission columns
 * through l0_2.c. Both methods assert they run off the main thread.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import checks.NullChecks;
import com.garnoro.close.persistence.CloseDatabase;
import converters.StringListConverter;
import cursors.CursorColumns;
import androidx.room.RoomSQLiteQuery;
import entities.AppUser;
import enums.PermissionState;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

import java.util.Date;
import java.util.List;

public final class AppUserDao {

    /**
     * Database every method works against; each method first asserts it is off the main thread
     * before opening a transaction or running a query.
     */
    public final CloseDatabase __db;
    public final EntityInserter __insertionAdapterOfAppUser;
    /**
     * The adapter saveAppUser passes each AppUser to; it is created once in the constructor and
     * reused for every save.
     */
    public final EntityUpdater __replacementAdapterOfAppUser;
    /**
     * Only getClass is called on this instance; the date columns are converted by the static
     * method g0_2.c, whose result is stored as a Date.
     */
    public final g0_2 __dateConverter
            = new g0_2(16);
    /**
     * Turns the stored preferredLanguages text into the List held by AppUser; it receives null
     * when that column is NULL.
     */
    public final StringListConverter __listConverter = new StringListConverter(1);
    /**
     * Only getClass is called on this instance before the static l0_2.c conversions of the
     * permission columns.
     */
    public final l0_2 __permissionConverter = new l0_2(16);

    /**
     * Both adapters are built once here, each given this DAO and the same database, so every later
     * save reuses them.
     */
    public AppUserDao(final CloseDatabase db) {
        __db = db;
        __insertionAdapterOfAppUser = new EntityInserter(this,db, 1);
        __replacementAdapterOfAppUser = new EntityUpdater(this,db, 0);
    }

    /**
     * Writes the whole entity through the replacement adapter; the surrounding transaction makes
     * that write all-or-nothing.
     */
    public void saveAppUser(final AppUser appUser) {
        // Checked before the transaction opens, so a call from the main thread fails without
        // starting one.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __replacementAdapterOfAppUser.handle(appUser);
            // Reached only if handle returned normally; if it throws, endTransaction runs without
            // this mark and the write is not committed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The app user is kept as a single row with internalAppUserId 0.
    public AppUser getAppUser() {
        // Filters on the fixed id 0, so no arguments are bound; only the first row the cursor
        // returns is used.
        final String sql = "SELECT * FROM app_user where internalAppUserId = 0";
        // Pooled query with zero bind arguments; it is handed back by release in the finally block
        // whatever happens while reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotMainThread();
        // The Cursor that v1.W returns for this statement on __db; it is closed in the finally
        // block.
        final Cursor _cursor = v1.W(__db, _statement, false);
        try {
            // All column positions are resolved by name before any row is read, so the mapping
            // below does not depend on the column order of SELECT *.
            final int _cursorIndexOfInternalAppUserId = CursorColumns.requireIndex(_cursor, "internalAppUserId");
            final int _cursorIndexOfUserId = CursorColumns.requireIndex(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorColumns.requireIndex(_cursor, "nickname");
            final int _cursorIndexOfDateOfBirth = CursorColumns.requireIndex(_cursor, "dateOfBirth");
            final int _cursorIndexOfCountryCode = CursorColumns.requireIndex(_cursor, "countryCode");
            final int _cursorIndexOfPhoneNumberCountryCode = CursorColumns.requireIndex(_cursor, "phoneNumberCountryCode");
            final int _cursorIndexOfPhoneNumber = CursorColumns.requireIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfPreferredLanguages = CursorColumns.requireIndex(_cursor, "preferredLanguages");
            final int _cursorIndexOfApiToken = CursorColumns.requireIndex(_cursor, "apiToken");
            final int _cursorIndexOfPublicId = CursorColumns.requireIndex(_cursor, "publicId");
            final int _cursorIndexOfDeviceDescription = CursorColumns.requireIndex(_cursor, "deviceDescription");
            final int _cursorIndexOfFirebaseToken = CursorColumns.requireIndex(_cursor, "firebaseToken");
            final int _cursorIndexOfAskedForCameraPermission = CursorColumns.requireIndex(_cursor, "askedForCameraPermission");
            final int _cursorIndexOfAskedForContactPermission = CursorColumns.requireIndex(_cursor, "askedForContactPermission");
            final int _cursorIndexOfAskedForLocationPermission = CursorColumns.requireIndex(_cursor, "askedForLocationPermission");
            final int _cursorIndexOfAskedForReadExternalStoragePermission = CursorColumns.requireIndex(_cursor, "askedForReadExternalStoragePermission");
            final int _cursorIndexOfCanReceivePushNotifications = CursorColumns.requireIndex(_cursor, "canReceivePushNotifications");
            final int _cursorIndexOfCanUseLocationServicesAlways = CursorColumns.requireIndex(_cursor, "canUseLocationServicesAlways");
            final int _cursorIndexOfCanUseLocationServicesWhenInUse = CursorColumns.requireIndex(_cursor, "canUseLocationServicesWhenInUse");
            final int _cursorIndexOfCanAccessContacts = CursorColumns.requireIndex(_cursor, "canAccessContacts");
            final int _cursorIndexOfCanAccessCamera = CursorColumns.requireIndex(_cursor, "canAccessCamera");
            final int _cursorIndexOfCanAccessMedia = CursorColumns.requireIndex(_cursor, "canAccessMedia");
            final int _cursorIndexOfHasLocationServicesEnabled = CursorColumns.requireIndex(_cursor, "hasLocationServicesEnabled");
            final int _cursorIndexOfAppVersion = CursorColumns.requireIndex(_cursor, "appVersion");
            final int _cursorIndexOfAppUserDataChanged = CursorColumns.requireIndex(_cursor, "appUserDataChanged");
            final int _cursorIndexOfDeviceParametersChanged = CursorColumns.requireIndex(_cursor, "deviceParametersChanged");
            final AppUser _result;
            // moveToFirst is false when no row has id 0, which sends control to the null result
            // instead of building an AppUser.
            if (_cursor.moveToFirst()) {
                // The id is read as a short and cast to byte, keeping only the low 8 bits: 0 stays
                // 0, while a stored 300 would become 44.
                _result = new AppUser((byte) (_cursor.getShort(_cursorIndexOfInternalAppUserId)));
                final Long _tmpUserId;
                // isNull is checked first so a SQL NULL becomes a null Long rather than a number
                // from getLong; the same test guards every nullable column below.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                // The old value is read from _result before the assignment on the next line, so
                // trackUserDataChange sees both what the fresh object holds and what the row
                // holds; swapping the two lines would pass the new value twice.
                _result.trackUserDataChange(_result.userId, _tmpUserId);
                _result.userId = _tmpUserId;
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _result.trackUserDataChange(_result.nickname, _tmpNickname);
                _result.nickname = _tmpNickname;
                // The date of birth is read as a nullable number and converted afterwards, so a
                // NULL column reaches g0_2.c as null.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateOfBirth);
                }
                final Date _tmpDateOfBirth;
                // getClass only forces a NullPointerException if the converter field were null; c
                // itself is called statically.
                this.__dateConverter.getClass();
                _tmpDateOfBirth = g0_2.c(_tmp);
                _result.trackUserDataChange(_result.dateOfBirth, _tmpDateOfBirth);
                _result.dateOfBirth = _tmpDateOfBirth;
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _result.trackUserDataChange(_result.countryCode, _tmpCountryCode);
                _result.countryCode = _tmpCountryCode;
                final String _tmpPhoneNumberCountryCode;
                if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
                    _tmpPhoneNumberCountryCode = null;
                } else {
                    _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
                }
                _result.trackUserDataChange(_result.phoneNumberCountryCode, _tmpPhoneNumberCountryCode);
                _result.phoneNumberCountryCode = _tmpPhoneNumberCountryCode;
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.trackUserDataChange(_result.phoneNumber, _tmpPhoneNumber);
                _result.phoneNumber = _tmpPhoneNumber;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPreferredLanguages)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPreferredLanguages);
                }
                final List _tmpPreferredLanguages;
                // toList gets the raw column text, including null for a NULL column, and its
                // result is tracked like the other user fields.
                _tmpPreferredLanguages = this.__listConverter.toList(_tmp_1);
                _result.trackUserDataChange(_result.preferredLanguages, _tmpPreferredLanguages);
                _result.preferredLanguages = _tmpPreferredLanguages;
                final String _tmpApiToken;
                if (_cursor.isNull(_cursorIndexOfApiToken)) {
                    _tmpApiToken = null;
                } else {
                    _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken);
                }
                // apiToken and the publicId below are assigned without any tracking call, unlike
                // the fields before and after them.
                _result.apiToken = _tmpApiToken;
                final String _tmpPublicId;
                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                    _tmpPublicId = null;
                } else {
                    _tmpPublicId = _cursor.getString(_cursorIndexOfPublicId);
                }
                _result.publicId = _tmpPublicId;
                final String _tmpDeviceDescription;
                if (_cursor.isNull(_cursorIndexOfDeviceDescription)) {
                    _tmpDeviceDescription = null;
                } else {
                    _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription);
                }
                // From deviceDescription on, fields are reported to trackDeviceParameterChange
                // instead of trackUserDataChange, again with the old value first.
                _result.trackDeviceParameterChange(_result.deviceDescription, _tmpDeviceDescription);
                _result.deviceDescription = _tmpDeviceDescription;
                final String _tmpFirebaseToken;
                if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                    _tmpFirebaseToken = null;
                } else {
                    _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                }
                _result.trackDeviceParameterChange(_result.firebaseToken, _tmpFirebaseToken);
                _result.firebaseToken = _tmpFirebaseToken;
                // The four permission-request dates, starting here, follow the dateOfBirth
                // pattern: nullable number, g0_2.c, then device tracking and assignment.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAskedForCameraPermission)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfAskedForCameraPermission);
                }
                final Date _tmpAskedForCameraPermission;
                _tmpAskedForCameraPermission = g0_2.c(_tmp_2);
                _result.trackDeviceParameterChange(_result.askedForCameraPermission, _tmpAskedForCameraPermission);
                _result.askedForCameraPermission = _tmpAskedForCameraPermission;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAskedForContactPermission)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfAskedForContactPermission);
                }
                final Date _tmpAskedForContactPermission;
                _tmpAskedForContactPermission = g0_2.c(_tmp_3);
                _result.trackDeviceParameterChange(_result.askedForContactPermission, _tmpAskedForContactPermission);
                _result.askedForContactPermission = _tmpAskedForContactPermission;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAskedForLocationPermission)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfAskedForLocationPermission);
                }
                final Date _tmpAskedForLocationPermission;
                _tmpAskedForLocationPermission = g0_2.c(_tmp_4);
                _result.trackDeviceParameterChange(_result.askedForLocationPermission, _tmpAskedForLocationPermission);
                _result.askedForLocationPermission = _tmpAskedForLocationPermission;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfAskedForReadExternalStoragePermission)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfAskedForReadExternalStoragePermission);
                }
                final Date _tmpAskedForReadExternalStoragePermission;
                _tmpAskedForReadExternalStoragePermission = g0_2.c(_tmp_5);
                _result.trackDeviceParameterChange(_result.askedForReadExternalStoragePermission, _tmpAskedForReadExternalStoragePermission);
                _result.askedForReadExternalStoragePermission = _tmpAskedForReadExternalStoragePermission;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCanReceivePushNotifications)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfCanReceivePushNotifications);
                }
                final PermissionState _tmpCanReceivePushNotifications;
                this.__permissionConverter.getClass();
                // The permission columns are stored as text and turned into PermissionState by
                // l0_2.c, with a NULL column passed in as null.
                _tmpCanReceivePushNotifications = l0_2.c(_tmp_6);
                // The converted state goes to NullChecks.checkParameter under the name value
                // before tracking, so the check runs on what will be stored; these steps repeat
                // for each permission column down to hasLocationServicesEnabled.
                NullChecks.checkParameter("value", _tmpCanReceivePushNotifications);
                _result.trackDeviceParameterChange(_result.canReceivePushNotifications, _tmpCanReceivePushNotifications);
                _result.canReceivePushNotifications = _tmpCanReceivePushNotifications;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfCanUseLocationServicesAlways)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfCanUseLocationServicesAlways);
                }
                final PermissionState _tmpCanUseLocationServicesAlways;
                _tmpCanUseLocationServicesAlways = l0_2.c(_tmp_7);
                NullChecks.checkParameter("value", _tmpCanUseLocationServicesAlways);
                _result.trackDeviceParameterChange(_result.canUseLocationServicesAlways, _tmpCanUseLocationServicesAlways);
                _result.canUseLocationServicesAlways = _tmpCanUseLocationServicesAlways;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCanUseLocationServicesWhenInUse)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfCanUseLocationServicesWhenInUse);
                }
                final PermissionState _tmpCanUseLocationServicesWhenInUse;
                _tmpCanUseLocationServicesWhenInUse = l0_2.c(_tmp_8);
                NullChecks.checkParameter("value", _tmpCanUseLocationServicesWhenInUse);
                _result.trackDeviceParameterChange(_result.canUseLocationServicesWhenInUse, _tmpCanUseLocationServicesWhenInUse);
                _result.canUseLocationServicesWhenInUse = _tmpCanUseLocationServicesWhenInUse;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCanAccessContacts)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfCanAccessContacts);
                }
                final PermissionState _tmpCanAccessContacts;
                _tmpCanAccessContacts = l0_2.c(_tmp_9);
                NullChecks.checkParameter("value", _tmpCanAccessContacts);
                _result.trackDeviceParameterChange(_result.canAccessContacts, _tmpCanAccessContacts);
                _result.canAccessContacts = _tmpCanAccessContacts;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfCanAccessCamera)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCanAccessCamera);
                }
                final PermissionState _tmpCanAccessCamera;
                _tmpCanAccessCamera = l0_2.c(_tmp_10);
                NullChecks.checkParameter("value", _tmpCanAccessCamera);
                _result.trackDeviceParameterChange(_result.canAccessCamera, _tmpCanAccessCamera);
                _result.canAccessCamera = _tmpCanAccessCamera;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfCanAccessMedia)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfCanAccessMedia);
                }
                final PermissionState _tmpCanAccessMedia;
                _tmpCanAccessMedia = l0_2.c(_tmp_11);
                NullChecks.checkParameter("value", _tmpCanAccessMedia);
                _result.trackDeviceParameterChange(_result.canAccessMedia, _tmpCanAccessMedia);
                _result.canAccessMedia = _tmpCanAccessMedia;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfHasLocationServicesEnabled)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfHasLocationServicesEnabled);
                }
                final PermissionState _tmpHasLocationServicesEnabled;
                _tmpHasLocationServicesEnabled = l0_2.c(_tmp_12);
                NullChecks.checkParameter("value", _tmpHasLocationServicesEnabled);
                _result.trackDeviceParameterChange(_result.hasLocationServicesEnabled, _tmpHasLocationServicesEnabled);
                _result.hasLocationServicesEnabled = _tmpHasLocationServicesEnabled;
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                // appVersion is the last tracked field and is treated as a device parameter.
                _result.trackDeviceParameterChange(_result.appVersion, _tmpAppVersion);
                _result.appVersion = _tmpAppVersion;
                // The two flags are stored as integers where any nonzero value means true (2 gives
                // true, 0 gives false); they are untracked and set after every tracking call, so
                // the returned object carries exactly the stored flags.
                _result.appUserDataChanged = _cursor.getInt(_cursorIndexOfAppUserDataChanged) != 0;
                _result.deviceParametersChanged = _cursor.getInt(_cursorIndexOfDeviceParametersChanged) != 0;
            } else {
                // No matching row: the method returns null, so callers must handle an absent app
                // user.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even when a read or conversion
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
