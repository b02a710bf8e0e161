package entities;

import java.util.List;

/** A timetable card (table timetable) with its time slots. */
public class Timetable {
    public String uuid;
    public String name;
    public List<TimetableTimeSlot> timeSlots;
}
