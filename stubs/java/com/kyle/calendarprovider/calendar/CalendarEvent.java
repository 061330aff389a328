// Stand-in for kyle's calendarprovider CalendarEvent: one calendar event and its reminder.
package com.kyle.calendarprovider.calendar;

public class CalendarEvent {
    long id;
    final String title;
    final String description;
    /** Extra note, kept in the event's location column. */
    final String remark;
    final long start;
    final long end;
    /** Minutes before the start at which the reminder fires. */
    final int advanceTime;
    /** Recurrence rule, or null for a single event. */
    final String rRule;

    public CalendarEvent(String title, String description, String remark, long start, long end,
                         int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.remark = remark;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
