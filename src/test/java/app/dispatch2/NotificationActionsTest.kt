/*
 * Checks that two notification action types survive a round trip through an Android Parcel, and
 * that the duration formatter writes hours only when there are any. Robolectric supplies a working
 * Parcel on the JVM.
 */
package app.dispatch2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationActionsTest {
    /**
     * Runs one write and one read on a pooled Parcel. The read must start where the write started,
     * so the position is rewound to 0 first. The finally block recycles the parcel even when the
     * read throws.
     */
    private fun <T> parcelled(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun notificationActionsSurviveTheNotificationIntent() {
        val detail = ParticipantDetail(1004)
        assertEquals(detail, parcelled({ detail.writeToParcel(it, 0) }) { ParticipantDetail.CREATOR.createFromParcel(it) })
        // Same instance, not merely equal: reading the parcel must hand back the singleton itself.
        assertSame(
            SimpleNotificationAction.INSTANCE,
            parcelled({ SimpleNotificationAction.INSTANCE.writeToParcel(it, 0) }) { SimpleNotificationAction.CREATOR.createFromParcel(it) },
        )
    }

    @Test
    fun durationsShowHoursOnlyWhenThereAreAny() {
        // 3723000 ms is 1 h 2 min 3 s, so the hours field shows; 307000 ms is 5 min 7 s, so the
        // result has two fields only.
        assertEquals("01:02:03", DurationFormatter().format(3723000L, 1, 2, 3, 0))
        assertEquals("05:07", DurationFormatter().format(307000L, 0, 5, 7, 0))
    }
}
