package androidx.lifecycle;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Minified holder of merged library statics; W = Room's DBUtil.query without a cancellation signal. */
public final class v1 {
    private v1() {
    }

    public static Cursor W(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }

    /** h0 = Room's RelationUtil.recursiveFetchArrayMap for a relation of lists: fetch runs per batch of 999 keys. */
    public static <K, V> void h0(androidx.collection.ArrayMap<K, V> map, kotlin.jvm.functions.Function1<? super androidx.collection.ArrayMap<K, V>, kotlin.Unit> fetch) {
        androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, true, fetch);
    }

    /** viewModelScope of the ViewModel. */
    public static kotlinx.coroutines.CoroutineScope N(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
