/*
 * Tests the Score and Attendance screens reached from the Student Information Center grid: the
 * exam list and its subject filter, the marks dialog with its progress ring, and attendance
 * lookups by date or by subject through a date picker. open logs in and taps through to a tile,
 * keeping the activity in home for later checks. dialog waits until the newest dialog holds a
 * given view and returns its texts. page finds the wanted attendance page and picks a day in
 * December 2026, and go picks a subject and presses Go.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.aditya.app.user.home.HomeActivity;
import com.github.lzyzsd.circleprogress.CircleProgress;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** Jobs 7 and 8: Score and Attendance, from the Student Information Center grid. */
public class ScoreAndAttendanceTest extends AppTestBase {

    /**
     * Set by open; a test that reads it must call open first.
     */
    private HomeActivity home;

    private View open(String tile) {
        home = loginAs(STUDENT);
        tap(home, "Student Information Center");
        tap(top(home), tile);
        return top(home);
    }

    /** The texts of the latest dialog once it holds the view. */
    private static List<String> dialog(int id) {
        // Waiting for the view id, not just for any dialog, skips a dialog whose content is not in
        // place yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static List<String> exams(View score) {
        return texts(score.findViewById(R.id.recycler_view));
    }

    @Test
    public void scoreListsExamsNewestFirstFiltersBySubjectAndTapShowsTheMarks() {
        View score = open("Score");
        waitForText(score, "Mathematics Unit Test");
        // The exams as listed, newest first; the filter below narrows them to Mathematics.
        assertEquals(Arrays.asList("English Unit Test", "Mathematics Mid Term", "Science Unit Test",
                "Mathematics Unit Test"), exams(score));
        ((Spinner) score.findViewById(R.id.spinnerSubjects)).setSelection(1);
        // Position 1 leaves exactly the two Mathematics exams.
        waitFor(() -> exams(score).size() == 2);
        assertEquals(Arrays.asList("Mathematics Mid Term", "Mathematics Unit Test"), exams(score));
        tap(score, "Mathematics Mid Term");
        // Dialog texts are the name, subject, date, maximum, marks and percentage, so 71 of 100
        // shows as 71.00%.
        assertEquals(Arrays.asList("Mathematics Mid Term", "Mathematics", "10 Nov 2026", "100", "71", "71.00%"),
                dialog(R.id.circle_progress));
        CircleProgress ring = ShadowDialog.getLatestDialog().findViewById(R.id.circle_progress);
        // The ring's progress is the marks and its maximum is the exam's maximum.
        assertEquals(71, ring.getProgress());
        assertEquals(100, ring.getMax());
    }

    /**
     * The list comes from the student's own marks, so "NA" shows only for an exam that one of the
     * student's score records lacks: it opens first, then the record holding it opens its marks.
     */
    @Test
    public void examMissingFromAScoreRecordShowsNA() {
        View score = open("Score");
        tap(score, "English Unit Test");
        // Index 4 is the marks text, here 45.
        assertEquals("45", dialog(R.id.circle_progress).get(4));
        boolean na = false;
        // The NA dialog opens before the marks dialog, so every dialog shown is searched, not just
        // the latest one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            na |= texts(shown.getWindow().getDecorView()).equals(Arrays.asList("English Unit Test", "NA", "NA", "NA", "NA"));
        }
        assertTrue(na);
    }

    /** Without network, neither a tap nor opening Score again asks the server. */
    @Test
    public void scoreWithoutNetworkSaysSo() {
        View score = open("Score");
        waitForText(score, "Mathematics Unit Test");
        // The network is cut after the list has loaded, so only later requests fail.
        offline();
        tap(score, "Mathematics Unit Test");
        String noNetwork = home.getString(R.string.no_internet_connection);
        waitForText(score, noNetwork);
        home.onBackPressed();
        tap(top(home), "Score");
        // Opening Score again builds a new screen, and that new screen must show the no-internet
        // text itself.
        assertTrue(top(home) != score);
        waitForText(top(home), noNetwork);
    }

    /** The By Date (subject false) or By Subject page, after picking the day on it. */
    private View page(View attendance, boolean subject, int day) {
        ViewPager pager = attendance.findViewById(R.id.viewPager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pages differ only in whether the subject view is visible. The last child of the
            // wanted kind is kept.
            if ((pager.getChildAt(i).findViewById(R.id.subjectView).getVisibility() == View.VISIBLE) == subject) {
                page = pager.getChildAt(i);
            }
        }
        // Day 0 skips the picker and leaves no start date, which the Go check relies on.
        if (day > 0) {
            page.findViewById(R.id.buttonStartDate).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so 11 is December. The button then shows the date
            // as day/12/2026.
            picker.updateDate(2026, 11, day);
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            waitForText(page, day + "/12/2026");
        }
        return page;
    }

    private static void go(View page, String subject) {
        if (subject != null) {
            Spinner spinner = page.findViewById(R.id.spinnerSubjects);
            // Finds the subject's position by its text in the spinner's adapter.
            spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(subject));
        }
        page.findViewById(R.id.buttonGo).performClick();
    }

    @Test
    public void byDateGoShowsTheDaysRecord() {
        go(page(open("Attendance"), false, 15), null);
        // Dialog texts in order: the close button, the student's name, the day and month, the
        // status and its message.
        assertEquals(Arrays.asList("Close", "Aarav Sharma", "15 December", "Absent", "Absent for the day."),
                dialog(R.id.statusView));
    }

    @Test
    public void bySubjectGoShowsThatSubjectsRecord() {
        View attendance = open("Attendance");
        tap(attendance, "By Subject");
        View page = page(attendance, true, 14);
        go(page, "Mathematics");
        assertEquals(Arrays.asList("Close", "Aarav Sharma", "14 December", "Present", "Present for the day."),
                dialog(R.id.statusView));
    }

    /** The student has a record for 15 December, but none for English that day. */
    @Test
    public void noRecordForThatDayIsNotSpecified() {
        View attendance = open("Attendance");
        tap(attendance, "By Subject");
        go(page(attendance, true, 15), "English");
        assertShows(home, "Not specified by the admin");
    }

    @Test
    public void goWithoutDateAsksForOne() {
        go(page(open("Attendance"), false, 0), null);
        assertShows(home, home.getString(R.string.error_start_date));
    }

    @Test
    public void attendanceGoWithoutNetworkSaysSo() {
        View page = page(open("Attendance"), false, 15);
        offline();
        go(page, null);
        assertShows(home, home.getString(R.string.no_internet_connection));
    }

    /** A row tapped while the subject filter is still running opens the exam that row shows. */
    @Test
    public void rowTappedWhileTheFilterRunsOpensItsExam() throws InterruptedException {
        View score = open("Score");
        waitForText(score, "Mathematics Unit Test");
        Spinner spinner = score.findViewById(R.id.spinnerSubjects);
        // Calls the listener directly, so the filter starts without the spinner's own selection
        // changing.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        // Half a second gives the filter time to start, and the Science row is then tapped while
        // it may still be showing.
        Thread.sleep(500);
        View row = find(score, "Science Unit Test");
        // Climbs from the text view to its first clickable ancestor, the row that takes the click.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("Science Unit Test", dialog(R.id.circle_progress).get(0));
        // The filter still completes after the tap, leaving only the two Mathematics exams.
        waitFor(() -> exams(score).size() == 2);
        assertEquals(Arrays.asList("Mathematics Mid Term", "Mathematics Unit Test"), exams(score));
    }

    /** The exam date is sent in UTC: 09:30 on 10 Nov is still 9 Nov in Honolulu. */
    @Test
    public void examDateIsShownInTheDevicesZone() {
        // Set before open, so the marks dialog formats the exam date in Honolulu's zone, ten hours
        // behind UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        tap(open("Score"), "Mathematics Mid Term");
        assertEquals("9 Nov 2026", dialog(R.id.circle_progress).get(2));
    }
}
