/*
 * Notification action with no fields, shared through INSTANCE. As a Parcelable it writes only the
 * int 1, and CREATOR is its typed creator.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import nu.veldezo.event_core.data.model.NotificationAction;
import parcel.ParcelCreator;

public final class SimpleNotificationAction implements NotificationAction {
    public static final SimpleNotificationAction INSTANCE = new SimpleNotificationAction();
    public static final Parcelable.Creator<SimpleNotificationAction> CREATOR = new ParcelCreator(29);

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // A constant is the only payload, since the class has no state to write.
        parcel.writeInt(1);
    }
}
