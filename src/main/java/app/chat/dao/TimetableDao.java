/*
 * Loads timetables with their time slots into caller-supplied maps keyed by uuid, and stores them
 * with either an insert or a sync. fillTimetables queries the requested timetables and collects
 * their uuids from the cursor. It then lets fillTimeSlots load all their slots in one go, and only
 * then builds a TimetableFull per row. upsertTimetableFull upserts the timetable and reads the
 * slots already stored for it. It then upserts, inserts or deletes slots so the stored set matches
 * the given list. Every write runs in its own short transaction, so a failure partway leaves
 * earlier writes committed.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.v1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.garnoro.close.persistence.CloseDatabase;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;
import java.util.Set;

import entity.TimeSlot;
import entity.Timetable;

import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;


import model.TimetableFull;



import cursors.ColorParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TimetableDao {
	public final g0_2 converter = new g0_2(16);
	public final CloseDatabase database;
	public final InsertionAdapter timetableInserter;
	public final InsertionAdapter timeSlotInserter;
	public final UpdateAdapter timetableUpdater;
	public final DeletionAdapter timetableDeleter;
	public final DeletionAdapter timeSlotDeleter;
	public final DeletionAdapter timeSlotUpdater;
	public final UpsertionAdapter timetableUpserter;
	public final UpsertionAdapter timeSlotUpserter;

	public TimetableDao(CloseDatabase database) {
		this.database = database;
		this.timetableInserter = new InsertionAdapter(this, database, 0);
		this.timeSlotInserter = new InsertionAdapter(this, database, 1);
		this.timetableUpdater = new UpdateAdapter(database, 0);
		this.timetableDeleter = new DeletionAdapter(database, 6);
		this.timeSlotDeleter = new DeletionAdapter(database, 7);
		this.timeSlotUpdater = new DeletionAdapter(database, 9);
		this.timetableUpserter = new UpsertionAdapter(this, database, 0);
		this.timeSlotUpserter = new UpsertionAdapter(this, database, 1);
	}

	// Loads the timetables (with their time slots) for the uuids used as keys of the given map.
	public final void fillTimetables(ArrayMap map) {
		Set keySet = map.keySet();
		// An empty key set returns at once without issuing a query.
		if (keySet.isEmpty()) {
			return;
		}
		// Above 999 keys the map is handed to v1.h0 with a BatchFetchCallback instead of one
		// statement; 999 is SQLite's classic cap on bound parameters per statement.
		if (map.size() > 999) {
			v1.h0(map, new BatchFetchCallback(this, 0));
			return;
		}
		StringBuilder builder = new StringBuilder("SELECT `uuid`,`beginTimeColor`,`endTimeColor`,`nameColor`,`backgroundColor`,`separatorColor`,`arrowColor`,`countdownTimeColor`,`countdownNameColor`,`displayEndTimes`,`displayDates`,`hideWidgetAt` FROM `timetable` WHERE `uuid` IN (");
		int count = keySet.size();
		// For three keys this builds "... IN (?,?,?)", one placeholder per key.
		StringUtil.appendPlaceholders(builder, count);
		String sql = builder.append(")").toString();
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
		Iterator iterator = keySet.iterator();
		// SQLite bind positions are 1-based, so the first key goes to position 1.
		int index = 1;
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (key == null) {
				// A NULL inside IN never equals anything in SQL, so a null key matches no row.
				statement.bindNull(index);
			} else {
				statement.bindString(index, key);
			}
			index++;
		}
		Cursor query = v1.W(this.database, statement, true);
		try {
			int keyIndex = ColorParser.getColumnIndex(query, "uuid");
			// Without a uuid column nothing can be matched to the map, so the map is left
			// unchanged; the finally block still closes the cursor.
			if (keyIndex == -1) {
				return;
			}
			// The first pass gathers each distinct timetable uuid, with an empty list for each, so
			// fillTimeSlots can fill them all at once.
			ArrayMap timeSlotsByTimetable = new ArrayMap();
			while (query.moveToNext()) {
				String uuid = null;
				if (!query.isNull(0)) {
					uuid = query.getString(0);
				}
				if (uuid != null && !timeSlotsByTimetable.containsKey(uuid)) {
					timeSlotsByTimetable.put(uuid, new ArrayList<>());
				}
			}
			// Rewinds to before the first row so the second pass sees every row again.
			query.moveToPosition(-1);
			fillTimeSlots(timeSlotsByTimetable);
			while (query.moveToNext()) {
				String key;
				if (query.isNull(keyIndex)) {
					key = null;
				} else {
					key = query.getString(keyIndex);
				}
				if (key != null) {
					// Rows whose uuid is not a key of the caller's map are skipped.
					ArrayList list = (ArrayList) map.get(key);
					if (list != null) {
						// Columns are read by fixed position in the order of the SELECT list, so
						// changing that list means changing these indices.
						String uuid = query.isNull(0) ? null : query.getString(0);
						String beginTimeColor = query.isNull(1) ? null : query.getString(1);
						String endTimeColor = query.isNull(2) ? null : query.getString(2);
						String nameColor = query.isNull(3) ? null : query.getString(3);
						String backgroundColor = query.isNull(4) ? null : query.getString(4);
						String separatorColor = query.isNull(5) ? null : query.getString(5);
						String arrowColor = query.isNull(6) ? null : query.getString(6);
						String countdownTimeColor = query.isNull(7) ? null : query.getString(7);
						String countdownNameColor = query.isNull(8) ? null : query.getString(8);
						// Booleans are stored as integers; any nonzero value is true.
						boolean displayEndTimes = query.getInt(9) != 0;
						boolean displayDates = query.getInt(10) != 0;
						Long hideWidgetAt = query.isNull(11) ? null : Long.valueOf(query.getLong(11));
						Date hideWidgetAtDate = g0_2.c(hideWidgetAt);
						Timetable timetable = new Timetable(uuid, beginTimeColor, endTimeColor, nameColor, backgroundColor, separatorColor, arrowColor, countdownTimeColor, countdownNameColor, displayEndTimes, displayDates, hideWidgetAtDate);
						String timetableUuid;
						if (query.isNull(0)) {
							timetableUuid = null;
						} else {
							timetableUuid = query.getString(0);
						}
						ArrayList timeSlots;
						if (timetableUuid != null) {
							// The list is always present for a non-null uuid because the first
							// pass added it, so a timetable without slots gets an empty list.
							timeSlots = (ArrayList) timeSlotsByTimetable.get(timetableUuid);
						} else {
							timeSlots = new ArrayList<>();
						}
						TimetableFull full = new TimetableFull();
						full.timetable = timetable;
						full.timeSlots = timeSlots;
						// Results are appended, so entries already in the caller's list are kept.
						list.add(full);
					}
				}
			}
		} finally {
			query.close();
		}
	}

	public final void insertTimetableFull(TimetableFull timetableFull) {
		Timetable timetable = timetableFull.getTimetable();
		RoomDatabase db = this.database;
		db.assertNotMainThread();
		db.beginTransaction();
		try {
			// The timetable commits before any slot is written. If a slot insert then throws, the
			// timetable and earlier slots stay stored.
			timetableInserter.insert(timetable);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		Iterator iterator = timetableFull.timeSlots.iterator();
		while (iterator.hasNext()) {
			insertTimeSlot((TimeSlot) iterator.next());
		}
	}

	public final void insertTimeSlot(TimeSlot timeSlot) {
		RoomDatabase db = this.database;
		db.assertNotMainThread();
		db.beginTransaction();
		try {
			// Each slot gets its own transaction, so one failing slot does not undo others already
			// inserted.
			timeSlotInserter.insert(timeSlot);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	// Loads the time slots for the timetable uuids used as keys of the given map.
	public final void fillTimeSlots(ArrayMap map) {
		Set keySet = map.keySet();
		if (keySet.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			v1.h0(map, new BatchFetchCallback(this, 1));
			return;
		}
		StringBuilder builder = new StringBuilder("SELECT `uuid`,`timetableUuid`,`beginTime`,`endTime`,`name`,`description`,`countdownTo`,`sortOrder` FROM `timetable_time_slot` WHERE `timetableUuid` IN (");
		int count = keySet.size();
		StringUtil.appendPlaceholders(builder, count);
		String sql = builder.append(")").toString();
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
		Iterator iterator = keySet.iterator();
		int index = 1;
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (key == null) {
				statement.bindNull(index);
			} else {
				statement.bindString(index, key);
			}
			index++;
		}
		Cursor query = v1.W(this.database, statement, false);
		try {
			// Slots are grouped by their timetableUuid, the column the IN clause filters on.
			int keyIndex = ColorParser.getColumnIndex(query, "timetableUuid");
			if (keyIndex == -1) {
				return;
			}
			// There is no ORDER BY, so slots arrive in whatever order SQLite returns. sortOrder is
			// only carried into each TimeSlot, not applied here.
			while (query.moveToNext()) {
				String key;
				if (query.isNull(keyIndex)) {
					key = null;
				} else {
					key = query.getString(keyIndex);
				}
				if (key != null) {
					// A slot goes into the list of its timetable; with no matching key it is
					// dropped.
					ArrayList list = (ArrayList) map.get(key);
					if (list != null) {
						String uuid = query.isNull(0) ? null : query.getString(0);
						String timetableUuid = query.isNull(1) ? null : query.getString(1);
						Date begin = g0_2.c(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
						Date end = g0_2.c(query.isNull(3) ? null : Long.valueOf(query.getLong(3)));
						String name = query.isNull(4) ? null : query.getString(4);
						String description = null;
						if (!query.isNull(5)) {
							description = query.getString(5);
						}
						boolean countdownTo = query.getInt(6) != 0;
						int sortOrder = query.getInt(7);
						list.add(new TimeSlot(uuid, timetableUuid, begin, end, name, description, countdownTo, sortOrder));
					}
				}
			}
		} finally {
			query.close();
		}
	}

	// Stored slots that are still present get updated, new ones inserted, the remaining ones deleted.
	public final void upsertTimetableFull(TimetableFull timetableFull) {
		Timetable timetable = timetableFull.getTimetable();
		RoomDatabase db = this.database;
		db.assertNotMainThread();
		db.beginTransaction();
		try {
			this.timetableUpserter.handle(timetable);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		Timetable current = timetableFull.getTimetable();
		// Reads every slot currently stored for this timetable, to compare with the given list.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM timetable_time_slot WHERE timetableUuid = ?", 1);
		String timetableUuid = current.uuid;
		if (timetableUuid == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, timetableUuid);
		}
		db.assertNotMainThread();
		db.beginTransaction();
		ArrayList<TimeSlot> storedSlots;
		try {
			Cursor query = v1.W(db, statement, false);
			try {
				int uuidIndex = ColorParser.getColumnIndexOrThrow(query, "uuid");
				int timetableUuidIndex = ColorParser.getColumnIndexOrThrow(query, "timetableUuid");
				int beginTimeIndex = ColorParser.getColumnIndexOrThrow(query, "beginTime");
				int endTimeIndex = ColorParser.getColumnIndexOrThrow(query, "endTime");
				int nameIndex = ColorParser.getColumnIndexOrThrow(query, "name");
				int descriptionIndex = ColorParser.getColumnIndexOrThrow(query, "description");
				int countdownToIndex = ColorParser.getColumnIndexOrThrow(query, "countdownTo");
				int sortOrderIndex = ColorParser.getColumnIndexOrThrow(query, "sortOrder");
				// The cursor's row count presizes the list, so it does not grow while rows are
				// added.
				storedSlots = new ArrayList<>(query.getCount());
				while (query.moveToNext()) {
					String description = null;
					String uuid = query.isNull(uuidIndex) ? null : query.getString(uuidIndex);
					String slotTimetableUuid = query.isNull(timetableUuidIndex) ? null : query.getString(timetableUuidIndex);
					Date begin = g0_2.c(query.isNull(beginTimeIndex) ? null : Long.valueOf(query.getLong(beginTimeIndex)));
					Date end = g0_2.c(query.isNull(endTimeIndex) ? null : Long.valueOf(query.getLong(endTimeIndex)));
					String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
					if (!query.isNull(descriptionIndex)) {
						description = query.getString(descriptionIndex);
					}
					boolean countdownTo = query.getInt(countdownToIndex) != 0;
					int sortOrder = query.getInt(sortOrderIndex);
					storedSlots.add(new TimeSlot(uuid, slotTimetableUuid, begin, end, name, description, countdownTo, sortOrder));
				}
				db.setTransactionSuccessful();
			} finally {
				query.close();
				statement.release();
			}
		} finally {
			db.endTransaction();
		}
		// Kotlin's mapCapacity gives room for the slots at the default load factor: 20 slots give
		// 20 / 0.75 + 1 = 27, while 5 slots give 7, which is raised to the floor of 16.
		int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(storedSlots, 10));
		int initialCapacity = capacity < 16 ? 16 : capacity;
		Map map = new LinkedHashMap<>(initialCapacity);
		for (TimeSlot timeSlot : storedSlots) {
			// Keyed by slot uuid; if two stored slots share a uuid, the later one wins.
			map.put(timeSlot.uuid, timeSlot);
		}
		// toMutableMap copies into a new LinkedHashMap; matched entries are removed from this copy
		// while the loop runs.
		LinkedHashMap remaining = (LinkedHashMap) MapsKt.toMutableMap(map);
		// Example: with stored slots a, b, c and given slots b, d, b is upserted, d inserted, and
		// a and c are deleted below.
		for (TimeSlot timeSlot : (List<TimeSlot>) timetableFull.timeSlots) {
			if (remaining.containsKey(timeSlot.uuid)) {
				db.assertNotMainThread();
				db.beginTransaction();
				try {
					timeSlotUpserter.handle(timeSlot);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				// Removing the uuid here means a second given slot with the same uuid is inserted
				// rather than upserted.
				remaining.remove(timeSlot.uuid);
				continue;
			}
			insertTimeSlot(timeSlot);
		}
		// What remains are stored slots absent from the given list, and each is deleted in its own
		// transaction.
		if (!remaining.isEmpty()) {
			for (TimeSlot timeSlot : (Collection<TimeSlot>) remaining.values()) {
				db.assertNotMainThread();
				db.beginTransaction();
				try {
					timeSlotDeleter.handle(timeSlot);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
		}
	}
}
