/*
 * Reads and writes the per-chat row of the local_chat_state table through Room. findByChatId binds
 * the chat id, turns the first matching row into a LocalChatState and returns null when nothing
 * matches. On the way, the stored tab index goes through l0_2 and the presence name becomes a
 * ChatPresenceState. saveLocalChatState hands the entity to the EntityInserter inside a
 * transaction.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import enums.ChatPresenceState;
import enums.ChatTab;

import com.garnoro.close.persistence.CloseDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import entities.LocalChatState;

import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

import cursors.ColorParser;

public final class LocalChatStateDao {
	public final l0_2 converter = new l0_2(16);
	public final CloseDatabase database;
	public final EntityInserter localChatStateWriter;

	public LocalChatStateDao(CloseDatabase database) {
		this.database = database;
		this.localChatStateWriter = new EntityInserter(this, database, 4);
	}

	public final LocalChatState findByChatId(long chatId) {
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM local_chat_state WHERE chatId = ?", 1);
		statement.bindLong(1, chatId);
		RoomDatabase db = database;
		// Room's assertNotMainThread throws on the main thread unless the database allows
		// main-thread queries, so callers must run this from a background thread.
		db.assertNotMainThread();
		Cursor query = v1.W(db, statement, false);
		LocalChatState localChatState;
		try {
			int idIndex = ColorParser.getColumnIndexOrThrow(query, "localChatStateId");
			int chatIdIndex = ColorParser.getColumnIndexOrThrow(query, "chatId");
			int notDownloadedIndex = ColorParser.getColumnIndexOrThrow(query, "notDownloadedChatMessages");
			int unreadChatIndex = ColorParser.getColumnIndexOrThrow(query, "unreadChatMessages");
			int unreadInfoIndex = ColorParser.getColumnIndexOrThrow(query, "unreadInfoMessages");
			int lastOpenedTabIndex = ColorParser.getColumnIndexOrThrow(query, "lastOpenedTabIndex");
			int presenceIndex = ColorParser.getColumnIndexOrThrow(query, "chatPresenceState");
			localChatState = null;
			// Only the first row is read: extra rows with the same chatId are ignored, and no row
			// leaves the result null.
			if (query.moveToFirst()) {
				long localChatStateId = query.getLong(idIndex);
				long storedChatId = query.getLong(chatIdIndex);
				long notDownloadedChatMessages = query.getLong(notDownloadedIndex);
				long unreadChatMessages = query.getLong(unreadChatIndex);
				long unreadInfoMessages = query.getLong(unreadInfoIndex);
				// A NULL tab index stays null rather than becoming 0 before l0_2.d converts it.
				Integer tabIndex = query.isNull(lastOpenedTabIndex) ? null : Integer.valueOf(query.getInt(lastOpenedTabIndex));
				ChatTab lastOpenedTab = l0_2.d(tabIndex);
				String presenceName;
				if (query.isNull(presenceIndex)) {
					presenceName = null;
				} else {
					presenceName = query.getString(presenceIndex);
				}
				// Enum.valueOf throws IllegalArgumentException if the stored name matches no
				// ChatPresenceState constant.
				ChatPresenceState presenceState = presenceName != null ? ChatPresenceState.valueOf(presenceName) : null;
				localChatState = new LocalChatState(localChatStateId, storedChatId, notDownloadedChatMessages, unreadChatMessages, unreadInfoMessages, lastOpenedTab, presenceState);
			}
		} finally {
			// Runs even when reading throws, so the cursor is closed and the statement released
			// back to Room's pool.
			query.close();
			statement.release();
		}
		return localChatState;
	}

	public final void saveLocalChatState(LocalChatState localChatState) {
		RoomDatabase db = database;
		db.assertNotMainThread();
		db.beginTransaction();
		try {
			localChatStateWriter.insert(localChatState);
			// If insert throws, this is skipped and endTransaction rolls the write back.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
