package entities;

import java.util.Date;

/** One slot of a timetable (table timetable_time_slot). */
public class TimetableTimeSlot {
    public String uuid;
    public String timetableUuid;
    public Date beginTime;
    public Date endTime;
    public String name;
    public String description;
    public long sortOrder;
}
