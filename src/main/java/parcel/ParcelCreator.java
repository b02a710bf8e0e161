/*
 * Recreates parcelled notification actions from a Parcel, and the kind given at construction picks
 * the class. Kind 28 gives a ParticipantDetail built from one long, and kind 29 gives the single
 * SimpleNotificationAction instance. Any other kind throws IllegalStateException in both methods.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch2.ParticipantDetail;
import app.dispatch2.SimpleNotificationAction;

/** The Parcelable creator of the app's parcelled notification actions; the kind picks the class. */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 28:
                return new ParticipantDetail(parcel.readLong());
            case 29:
                // The int is read and discarded, so every kind 29 parcel maps to the one shared
                // instance.
                parcel.readInt();
                return SimpleNotificationAction.INSTANCE;
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 28:
                return new ParticipantDetail[size];
            case 29:
                return new SimpleNotificationAction[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }
}
