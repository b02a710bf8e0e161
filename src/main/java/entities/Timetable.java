package entities;

import java.util.List;

/** A timetable card (table timetable) with its time slots. */
public class Timetable {
    public String uuid;
    public String name;
    public List<TimetableTimeSlot> timeSlots;
    // The card's colours (as #RRGGBB) and what it displays; the chat database keeps them (entity.Timetable).
    public String beginTimeColor;
    public String endTimeColor;
    public String nameColor;
    public String backgroundColor;
    public String separatorColor;
    public String arrowColor;
    public boolean displayEndTimes;
    public boolean displayDates;
}
