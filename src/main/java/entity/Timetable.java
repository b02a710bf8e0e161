/*
 * Holds a timetable card's stored look as final fields, all set once by the constructor. The
 * getters hand the card the colour strings it reads. The end time and countdown colours,
 * displayEndTimes, displayDates and hideWidgetAt have no getter here, so a caller reads them
 * straight from the fields. Nothing checks the colour strings, so a caller gets back whatever
 * string or null was passed in.
 */
package entity;

import java.util.Date;

/** A timetable card as the chat database keeps it (table timetable): its colours and what it displays. */
public final class Timetable {
    public final String uuid;
    public final String beginTimeColor;
    public final String endTimeColor;
    public final String nameColor;
    public final String backgroundColor;
    public final String separatorColor;
    public final String arrowColor;
    public final String countdownTimeColor;
    public final String countdownNameColor;
    public final boolean displayEndTimes;
    public final boolean displayDates;
    public final Date hideWidgetAt;

    /**
     * Arguments map to fields in declaration order. Many neighbouring arguments are Strings, so
     * swapping two colours compiles without error and only shows up on screen.
     */
    public Timetable(String uuid, String beginTimeColor, String endTimeColor, String nameColor, String backgroundColor,
                     String separatorColor, String arrowColor, String countdownTimeColor, String countdownNameColor,
                     boolean displayEndTimes, boolean displayDates, Date hideWidgetAt) {
        this.uuid = uuid;
        this.beginTimeColor = beginTimeColor;
        this.endTimeColor = endTimeColor;
        this.nameColor = nameColor;
        this.backgroundColor = backgroundColor;
        this.separatorColor = separatorColor;
        this.arrowColor = arrowColor;
        this.countdownTimeColor = countdownTimeColor;
        this.countdownNameColor = countdownNameColor;
        this.displayEndTimes = displayEndTimes;
        this.displayDates = displayDates;
        this.hideWidgetAt = hideWidgetAt;
    }

    // The card's colours as it reads them: the foldout arrow is the arrow colour; title and subtitle keep the defaults.
    public String getBackgroundColourString() {
        return backgroundColor;
    }

    public String getBeginTimeColourString() {
        return beginTimeColor;
    }

    public String getNameColourString() {
        return nameColor;
    }

    public String getSeparatorColourString() {
        return separatorColor;
    }

    /**
     * The foldout's colour is the same string as the arrow colour, so changing arrowColor changes
     * both.
     */
    public String getFoldoutColourString() {
        return arrowColor;
    }

    /**
     * Returns null whatever was stored, so no stored value can change these two colours.
     */
    public String getTitleColourString() {
        return null;
    }

    public String getSubtitleColourString() {
        return null;
    }
}
