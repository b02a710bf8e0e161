package model;

import java.util.ArrayList;
import java.util.List;

import entity.TimeSlot;
import entity.Timetable;

/** A stored timetable with its time slots, as TimetableDao reads and writes them together. */
public final class TimetableFull {
    public Timetable timetable;
    public List<TimeSlot> timeSlots = new ArrayList<>();

    public Timetable getTimetable() {
        return timetable;
    }

    /** The timetable (its colours), as the timetable card reads it. */
    public Timetable getTimeTable() {
        return timetable;
    }
}
