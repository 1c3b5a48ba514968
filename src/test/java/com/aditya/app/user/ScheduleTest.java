/*
 * Checks the Schedule menu's exam list, program list, schedule dialog and weekly timetable against
 * the stubbed server answers. Most tests go through open, which logs in, lets the test edit the
 * stored student, waits until Home has the class's subjects, and then taps Schedule and an item.
 * Other tests count timetable requests on the Volley queue, or call the list's subject fetch
 * directly. The recreate helper rebuilds the activity so tests can check that fragments restored
 * from saved state keep their day or their list type.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.aditya.app.network.models.Student;
import com.aditya.app.user.common.ViewPagerAdapter;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.schedule.ScheduleListFragment;
import com.aditya.app.user.schedule.TimeTable.TimeTableFragment;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.VolleyServerCall;
import com.android.volley.RequestQueue;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/** Job 15: the Schedule menu's exam and program lists, the schedule dialog and the timetable. */
public class ScheduleTest extends AppTestBase {

    /**
     * Text a timetable page shows when it has no periods. Tests expect it on Saturday's page and
     * after a failed fetch.
     */
    private static final String EMPTY_DAY = "No classes for this day";

    /** Logs in, lets the stored student be changed, waits for the class's subjects, opens a menu item. */
    private HomeActivity open(String student, Consumer<Student> change, String item) {
        HomeActivity home = loginAs(student);
        UserPreferences preferences = controller().getUserPreferences();
        Student stored = preferences.getStudent();
        change.accept(stored);
        // The object from getStudent is edited and then saved again with setStudent, so later
        // reads of the stored student see the change.
        preferences.setStudent(stored);
        // Waits for Home's subject list, so the schedule screens open after the class's subjects
        // have arrived.
        waitFor(() -> !home.subjectList.isEmpty());
        tap(home, "Schedule");
        tap(top(home), item);
        return home;
    }

    private HomeActivity open(String item) {
        // The standard student with no change to the stored copy.
        return open(STUDENT, s -> { }, item);
    }

    @Test
    public void examScheduleListsTheChosenSubjectsExamsWithTheirDates() {
        View list = top(open("Exam Schedule"));
        waitForText(list, "Science Unit Test");
        // Picks the spinner entry by its text. The wait then requires the Science exams to be gone
        // and the Mathematics ones to be shown before the texts are read.
        pick(list.findViewById(R.id.spinnerSubjects), "Mathematics");
        waitFor(() -> find(list, "Science Unit Test") == null && find(list, "Mathematics Unit Test") != null);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mathematics Final Exam",
                "17 Mar 2027 10:30 AM", "Mathematics Mid Term", "Mathematics Unit Test", "14 Sep 2026 09:30 AM")));
        // A Science exam must no longer appear once Mathematics is picked.
        assertFalse(texts.contains("Science Final Exam"));
    }

    @Test
    public void programScheduleHidesTheSpinnerAndListsTheClassPrograms() {
        View list = top(open("Program Schedule"));
        waitForText(list, "Annual Day Celebration");
        // Program lists have no subject filter, so the spinner's layout is removed with GONE.
        assertEquals(View.GONE, list.findViewById(R.id.spinnerLayout).getVisibility());
        assertTrue(texts(list).containsAll(Arrays.asList("Sports Day", "5 Mar 2027 08:30 AM", "Science Fair")));
    }

    @Test
    public void tappingAnEntryOpensTheScheduleDialogCountingDownToItsDate() throws Exception {
        HomeActivity home = open("Exam Schedule");
        tap(top(home), "Mathematics Final Exam");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Milliseconds left until the exam, parsed in the default zone and floored at zero once
        // the date has passed.
        long left = Math.max(0, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse("2027-03-17T10:30").getTime() - new Date().getTime());
        assertTrue(texts(dialog).containsAll(Arrays.asList("MAR", "17", "2027", "Mathematics Final Exam",
                "Whole syllabus", "Class: 10A", "Subject: Mathematics", "Time: 10:30AM")));
        String countdown = ((TextView) dialog.findViewById(R.id.counter)).getText().toString();
        // The countdown must start with the whole days left. For example, 8,650,000,000 ms divided
        // by 86,400,000 is 100 days, so the text must start with "100d ".
        assertTrue(countdown, countdown.startsWith(left / 86_400_000 + "d "));
    }

    @Test
    public void timetableListsEachDaysPeriodsByStartTimeAndHighlightsTheShownDay() {
        View timetable = top(open("Timetable"));
        ViewPagerAdapter days = (ViewPagerAdapter) ((ViewPager) timetable.findViewById(R.id.viewPager)).getAdapter();
        View monday = days.getRegisteredFragment(0).getView();
        waitForText(monday, "Kavita Rao");
        // Monday's periods in start-time order, each given as start, end, subject, teacher and
        // room. The 10:30 to 10:45 row carries only its two times.
        assertEquals(Arrays.asList("09:00", "09:45", "Mathematics", "Kavita Rao", "101", "09:45", "10:30", "Science",
                "Sameer Khan", "Lab 2", "10:30", "10:45", "10:45", "11:30", "English", "Anita Desai", "101"), texts(monday));
        // Tab 0 is Monday, shown first and highlighted by white text.
        assertTrue(highlighted(timetable, 0));
        // Tapping Sat moves the highlight to tab 5 and clears Monday's. Saturday has no periods,
        // so its page shows the empty-day text.
        tap(timetable, "Sat");
        assertTrue(highlighted(timetable, 5));
        assertFalse(highlighted(timetable, 0));
        waitForText(days.getRegisteredFragment(5).getView(), EMPTY_DAY);
    }

    /**
     * A tab counts as highlighted only when its custom view's text colour is exactly Color.WHITE.
     */
    private static boolean highlighted(View timetable, int day) {
        TabLayout tabs = timetable.findViewById(R.id.tabs);
        return ((TextView) tabs.getTabAt(day).getCustomView().findViewById(R.id.textView)).getCurrentTextColor() == Color.WHITE;
    }

    @Test
    public void scheduleListShowsTheServersError() {
        // The server does not know this school id, so its error message replaces the list.
        View list = top(open(STUDENT, s -> s.schoolUuid = "closed-school", "Program Schedule"));
        waitForText(list, "No school found with this id");
    }

    @Test
    public void examListSaysWhenItHasNothingAndRetriesWithoutNetwork() {
        // STU1002 gets no exams, so the list shows the no-content text. Going offline before Retry
        // turns that into the no-internet text.
        HomeActivity home = open("STU1002", s -> { }, "Exam Schedule");
        waitForText(top(home), home.getString(R.string.no_content));
        offline();
        tap(top(home), home.getString(R.string.multi_state_view_retry));
        waitForText(top(home), home.getString(R.string.no_internet_connection));
    }

    @Test
    public void timetableShowsTheEmptyTextWhenTheServerFails() {
        // A one-element array lets the listener lambda increment a counter it has captured.
        int[] finished = new int[1];
        controller().getRequestQueue().addRequestEventListener((request, event) -> {
            // Counts only finished requests to the timetable URL; every other request on the queue
            // is ignored.
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && VolleyServerCall.GET_TIMETABLE.equals(request.getUrl())) {
                finished[0]++;
            }
        });
        // With this stored gender the timetable requests fail. The test waits for six of them to
        // finish before it reads Monday's page.
        View timetable = top(open(STUDENT, s -> s.gender = "Male&C-GONE&gone", "Timetable"));
        waitFor(() -> finished[0] == 6);
        View monday = ((ViewPagerAdapter) ((ViewPager) timetable.findViewById(R.id.viewPager)).getAdapter()).getRegisteredFragment(0).getView();
        // After the failure, Monday's page shows only the empty-day text.
        assertEquals(Arrays.asList(EMPTY_DAY), texts(monday));
    }

    /** The list's public subject fetch adds the class's subjects to the spinner and saves them. */
    @Test
    public void examListFetchesAndSavesTheClassSubjects() {
        HomeActivity home = open("Exam Schedule");
        // The exam list is the last fragment added, because Exam Schedule was the last tap.
        ScheduleListFragment list = (ScheduleListFragment) home.getSupportFragmentManager().getFragments()
                .get(home.getSupportFragmentManager().getFragments().size() - 1);
        Spinner spinner = list.getView().findViewById(R.id.spinnerSubjects);
        // Spinner rows before the fetch. The fetch must add three, one for each subject of class
        // 10A.
        int rows = spinner.getCount();
        // Clearing the saved subjects turns their return into the signal that the fetch has saved
        // its answer.
        controller().getUserPreferences().setSubjects(null);
        list.callServerToFetchSubjects();
        waitFor(() -> controller().getUserPreferences().getSubjects() != null);
        assertEquals("10A", controller().getUserPreferences().getSubjects().className);
        assertEquals(rows + 3, spinner.getCount());
    }

    /** Recreates the activity as a rotation would: its fragments come back through their default constructors. */
    private static HomeActivity recreate(HomeActivity old) {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        Bundle state = new Bundle();
        // Pause, stop, save and destroy run in the platform's order, so the Bundle holds what a
        // real rotation would save.
        device.callActivityOnPause(old);
        device.callActivityOnStop(old);
        device.callActivityOnSaveInstanceState(old, state);
        device.callActivityOnDestroy(old);
        // setup(state) builds a new activity from the old intent and the saved Bundle, so its
        // fragment manager restores the fragments.
        return Robolectric.buildActivity(HomeActivity.class, old.getIntent()).setup(state).get();
    }

    /** The activity is recreated while the timetable shows: each page keeps its day. */
    @Test
    public void recreatedTimetableKeepsEachPagesDay() {
        HomeActivity home = recreate(open("Timetable"));
        View[] tuesday = new View[1];
        // Searches the restored fragments for the timetable and its Tuesday page (index 1). It
        // keeps polling until that page shows its first teacher.
        waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TimeTableFragment) {
                    ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
                    tuesday[0] = ((ViewPagerAdapter) pager.getAdapter()).getRegisteredFragment(1).getView();
                }
            }
            return tuesday[0] != null && find(tuesday[0], "Anita Desai") != null;
        });
        // Tuesday's first period, given as start, end, subject, teacher and room. Monday's would
        // start with Mathematics at the same time.
        assertEquals(Arrays.asList("09:00", "09:45", "English", "Anita Desai", "101"), texts(tuesday[0]).subList(0, 5));
    }

    @Test
    public void recreatedExamListKeepsItsType() {
        HomeActivity home = recreate(open("Exam Schedule"));
        // Keeps the last ScheduleListFragment found among the restored fragments.
        ScheduleListFragment list = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            list = fragment instanceof ScheduleListFragment ? (ScheduleListFragment) fragment : list;
        }
        // The restored list must keep the Exam title and its visible subject spinner.
        assertEquals("Exam", list.getToolbarTitle());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.spinnerLayout).getVisibility());
    }
}
