/*
 * Holds one timetable slot in a form that cannot change: every field is final and set once by the
 * constructor, so changing a slot means building a new one. The slot belongs to its timetable
 * through timetableUuid, and sortOrder gives its place in that timetable.
 */
package entity;

import java.util.Date;

/** One slot of a stored timetable (table timetable_time_slot). */
public final class TimeSlot {
    public final String uuid;
    public final String timetableUuid;
    public final Date beginTime;
    public final Date endTime;
    public final String name;
    public final String description;
    public final boolean countdownTo;
    public final int sortOrder;

    public TimeSlot(String uuid, String timetableUuid, Date beginTime, Date endTime, String name, String description,
                    boolean countdownTo, int sortOrder) {
        this.uuid = uuid;
        this.timetableUuid = timetableUuid;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.name = name;
        this.description = description;
        this.countdownTo = countdownTo;
        this.sortOrder = sortOrder;
    }
}
