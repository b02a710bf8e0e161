package s9;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Renamed holder of Room's CursorUtil: s = getColumnIndexOrThrow. */
public final class g_2 {
    private g_2() {
    }

    public static int s(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
