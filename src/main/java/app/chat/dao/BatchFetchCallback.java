package app.chat.dao;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills one batch of a large key map (Room's relation fetch): kind 0 timetables, kind 1 their time slots. */
public final class BatchFetchCallback implements Function1<ArrayMap<String, Object>, Unit> {
    public final TimetableDao dao;
    public final int kind;

    public BatchFetchCallback(TimetableDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ArrayMap<String, Object> batch) {
        if (kind == 0) dao.fillTimetables(batch); else dao.fillTimeSlots(batch);
        return Unit.INSTANCE;
    }
}
