// Stand-in for kyle's calendarprovider CalendarProviderManager: adds, lists and deletes events
// through the platform CalendarContract provider.
package com.kyle.calendarprovider.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarProviderManager {

    /** The id of the first calendar, creating a local one when there is none; -1 on failure. */
    public static long obtainCalendarAccountID(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        String name = context.getPackageName();
        ContentValues values = new ContentValues();
        values.put(Calendars.ACCOUNT_NAME, name);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.NAME, name);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(Calendars.OWNER_ACCOUNT, name);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A local calendar is created as its own sync adapter.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /** The events of one calendar (null when the provider answers nothing). */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calendarId) {
        String[] columns = {Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
                Events.DTSTART, Events.DTEND, Events.RRULE};
        try (Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI, columns,
                Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null)) {
            if (cursor == null) return null;
            List<CalendarEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The reminder minutes are not read back.
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6));
                event.id = cursor.getLong(0);
                events.add(event);
            }
            return events;
        }
    }

    /** Adds the event and its reminder: 0 when added, -1 when it could not be, -2 without permission. */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        try {
            long calendarId = obtainCalendarAccountID(context);
            if (calendarId < 0) return -1;
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(Events.CALENDAR_ID, calendarId);
            values.put(Events.TITLE, event.title);
            values.put(Events.DESCRIPTION, event.description);
            values.put(Events.EVENT_LOCATION, event.remark);
            values.put(Events.DTSTART, event.start);
            values.put(Events.DTEND, event.end);
            values.put(Events.RRULE, event.rRule);
            values.put(Events.HAS_ALARM, 1);
            values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(Events.CONTENT_URI, values);
            if (eventUri == null) return -1;
            event.id = ContentUris.parseId(eventUri);

            ContentValues reminder = new ContentValues();
            reminder.put(Reminders.EVENT_ID, event.id);
            reminder.put(Reminders.MINUTES, event.advanceTime);
            reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            return resolver.insert(Reminders.CONTENT_URI, reminder) == null ? -1 : 0;
        } catch (SecurityException e) {
            return -2;
        }
    }

    /** Deletes one event: the number of rows deleted, or -2 without permission. */
    public static int deleteCalendarEvent(Context context, long eventId) {
        try {
            return context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null);
        } catch (SecurityException e) {
            return -2;
        }
    }
}
