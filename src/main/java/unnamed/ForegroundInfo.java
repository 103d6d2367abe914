/*
 * Immutable value that holds a notification id, a foreground service type and a notification.
 * Equality and hashing use all three fields, so two instances match only when their ids, types and
 * notifications are all equal.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.NonNull;

/**
 * Holds a notification id, a foreground service type and the notification to show.
 */
public final class ForegroundInfo {
    public final int mNotificationId;
    @NonNull
    public final Notification mNotification;
    public final int mForegroundServiceType;

    public ForegroundInfo(int notificationId, int foregroundServiceType,
                          @NonNull Notification notification) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (mForegroundServiceType != that.mForegroundServiceType) return false;
        // mNotification is dereferenced without a null check, relying on its @NonNull contract.
        return mNotification.equals(that.mNotification);

    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31: id 1, type 0 and a notification hash h give
        // 31*(31*1+0)+h = 961+h.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
