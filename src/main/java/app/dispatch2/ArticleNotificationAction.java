/*
 * Carries an article id through a Parcel so a notification can open that article. writeToParcel
 * writes the id as one long, which CREATOR reads back; equals and hashCode look at the id alone.
 */
package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import nu.veldezo.event_core.data.model.NotificationAction;

/** Opening a notification about an article of the organiser. */
public final class ArticleNotificationAction implements NotificationAction {
    public static final Parcelable.Creator<ArticleNotificationAction> CREATOR = new Parcelable.Creator<ArticleNotificationAction>() {
        @Override
        public ArticleNotificationAction createFromParcel(Parcel parcel) {
            return new ArticleNotificationAction(parcel.readLong());
        }

        @Override
        public ArticleNotificationAction[] newArray(int size) {
            return new ArticleNotificationAction[size];
        }
    };

    public final long articleId;

    public ArticleNotificationAction(long articleId) {
        this.articleId = articleId;
    }

    /**
     * No file descriptors are written, so the contents flags stay 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(articleId);
    }

    /**
     * Two actions match only when both are this class with the same id, e.g. 42 and 42.
     */
    public boolean equals(Object obj) {
        return obj instanceof ArticleNotificationAction && ((ArticleNotificationAction) obj).articleId == articleId;
    }

    public int hashCode() {
        return Long.hashCode(articleId);
    }
}
