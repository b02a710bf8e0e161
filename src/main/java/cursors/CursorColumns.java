package cursors;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Renamed holder of Room's CursorUtil, as the chat DAOs name it. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int requireIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
