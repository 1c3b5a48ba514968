// Stands in for the device's calendar provider (CalendarContract), which Robolectric lacks.
package com.aditya.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * Keeps calendars and events in an in-memory SQLite database, so selections and sort orders work
 * as on a device. It starts with one calendar the owner may write to, like a phone's local
 * calendar. Supported: query of calendars and events, insert of events. Register it with
 * Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
 */
public class CalendarProviderStandIn extends ContentProvider {

    private static final String TAG = "CalendarProviderStandIn";
    private static final String CALENDARS = "Calendars";
    private static final String EVENTS = "Events";
    private static final int MATCH_CALENDARS = 1;
    private static final int MATCH_EVENTS = 2;

    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mUriMatcher.addURI(CalendarContract.AUTHORITY, "calendars", MATCH_CALENDARS);
        mUriMatcher.addURI(CalendarContract.AUTHORITY, "events", MATCH_EVENTS);
        // A null name keeps the database in memory; it lives as long as this provider.
        mOpenHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + CALENDARS + " ("
                        + CalendarContract.Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER)");
                db.execSQL("CREATE TABLE " + EVENTS + " ("
                        + CalendarContract.Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + CalendarContract.Events.CALENDAR_ID + " INTEGER, "
                        + CalendarContract.Events.TITLE + " TEXT, "
                        + CalendarContract.Events.DESCRIPTION + " TEXT, "
                        + CalendarContract.Events.DTSTART + " INTEGER, "
                        + CalendarContract.Events.DTEND + " INTEGER, "
                        + CalendarContract.Events.EVENT_TIMEZONE + " TEXT)");
                ContentValues calendar = new ContentValues();
                calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                        CalendarContract.Calendars.CAL_ACCESS_OWNER);
                db.insert(CALENDARS, null, calendar);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return mOpenHelper.getReadableDatabase()
                .query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Only events are added; the uri of the new row is returned.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (mUriMatcher.match(uri) != MATCH_EVENTS) {
            throw new UnsupportedOperationException(TAG + ": insert into " + uri);
        }
        long id = mOpenHelper.getWritableDatabase().insertOrThrow(EVENTS, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(TAG + ": delete");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(TAG + ": update");
    }

    private String table(Uri uri) {
        switch (mUriMatcher.match(uri)) {
            case MATCH_CALENDARS:
                return CALENDARS;
            case MATCH_EVENTS:
                return EVENTS;
            default:
                throw new IllegalArgumentException(TAG + ": unknown uri " + uri);
        }
    }
}
