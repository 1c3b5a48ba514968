/*
 * Tests the Student Information Center grid and its screens: Profile with its refresh, Faculty,
 * Books, Tasks with subject filtering and attachments, and PDFViewer's download and permission
 * handling. open logs in and taps through the grid, loginWithSubjects waits until Home holds the
 * class's subjects, and storedWith stores a stale student. tapAttachment opens a task's dialog and
 * clicks its attachment. The PDF tests grant or withhold WRITE_EXTERNAL_STORAGE on the shadow
 * application before the viewer starts. They then read the next started activity to check the view
 * intent the viewer fires.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aditya.app.network.models.Student;
import com.aditya.app.user.common.PDFViewer;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.sic.tasks.TasksFragment;
import com.aditya.app.util.customviews.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** Jobs 5, 6, 9, 10 and 11: the Student Information Center and its screens. */
public class StudentInformationCenterTest extends AppTestBase {

    /**
     * Task whose attachment is a PDF file.
     */
    private static final String PDF_TASK = "Write a report on the water cycle";

    /**
     * Set by each login helper; later taps, strings and fragment lookups read it.
     */
    private HomeActivity home;

    /** Logs in, opens the Student Information Center and taps one of its tiles. */
    private View open(String student, String tile) {
        home = loginAs(student);
        return open(tile);
    }

    /**
     * Uses the home already set, so a helper that logs in must run first.
     */
    private View open(String tile) {
        tap(home, home.getString(R.string.sic));
        tap(top(home), tile);
        return top(home);
    }

    /** Waits until Home has the class's subjects, which Faculty and Tasks read when they open. */
    private void loginWithSubjects() {
        home = loginAs(STUDENT);
        waitFor(() -> !home.subjectModelList.isEmpty());
    }

    /** Changes the stored student, as a stale copy from an earlier login would be. */
    private static void storedWith(String contact, String uuid) {
        Student student = controller().getUserPreferences().getStudent();
        student.contact = contact;
        student.uuid = uuid;
        // The object from getStudent is edited and stored again, so later reads see the stale
        // copy.
        controller().getUserPreferences().setStudent(student);
    }

    /** Opens the task's dialog and taps its attachment. */
    private void tapAttachment(String task) {
        loginWithSubjects();
        tap(open("Tasks"), task);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waiting for the class line ensures the dialog has its content before the attachment is
        // tapped.
        assertShows(dialog, "Class: 10A");
        dialog.findViewById(R.id.taskImage).performClick();
    }

    /**
     * Runs the text check on a dialog by searching its window's decor view.
     */
    private static void assertShows(Dialog dialog, String text) {
        waitForText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void gridShowsSixTiles() {
        home = loginAs(STUDENT);
        tap(home, home.getString(R.string.sic));
        List<String> texts = texts(top(home));
        // Each tile is checked on its own, so a failure names the missing one; order and extra
        // texts are not checked.
        for (String tile : new String[]{"Profile", "Score", "Attendance", "Faculty", "Books & Stationary", "Tasks"}) {
            assertTrue(tile, texts.contains(tile));
        }
    }

    @Test
    public void profileShowsTheStoredStudentWithNAForEmptyFields() {
        List<String> texts = texts(open("STU1002", "Profile"));
        // Fields empty on the server show as NA. The texts are compared exactly, including the
        // name's trailing space.
        assertEquals(List.of("STU1002", "Name", "Isha ", "Father's Name", "NA", "Contact", "NA",
                "Date of Birth", "2011-09-30", "Gender", "Female", "Roll No.", "7"), texts);
    }

    @Test
    public void profileRefreshLogsInAgainAndShowsTheNewData() {
        home = loginAs(STUDENT);
        // A stale contact under the real id, so the refresh's login brings back the current
        // number.
        storedWith("old number", STUDENT);
        View profile = open("Profile");
        waitForText(profile, "old number");
        // Calls the refresh handler directly, as a pull would; it logs in again with the stored
        // id.
        home.onRefresh();
        waitForText(profile, "+91 98450 11001");
        assertEquals("+91 98450 11001", controller().getUserPreferences().getStudent().contact);
    }

    @Test
    public void profileRefreshShowsTheServersMessageWhenLoginFails() {
        home = loginAs(STUDENT);
        // The server does not know this id, so the refresh's login fails and the stale contact
        // must stay stored.
        storedWith("old number", "GONE");
        open("Profile");
        home.onRefresh();
        waitForText(home, "No student found with this id");
        assertEquals("old number", controller().getUserPreferences().getStudent().contact);
    }

    @Test
    public void facultyListsTeachersWithTheirSubjectsEmailAndACallIcon() {
        loginWithSubjects();
        View faculty = open("Faculty");
        waitForText(faculty, "Kavita Rao");
        assertEquals(List.of("Kavita Rao", "Subjects:", "Mathematics", "kavita.rao@greenfield.example",
                "Sameer Khan", "Subjects:", "Science", "sameer.khan@greenfield.example",
                "Anita Desai", "Subjects:", "English", "anita.desai@greenfield.example"), texts(faculty));
        // Two parents up from the name text is the row that holds the call icon.
        View row = (View) waitForText(faculty, "Kavita Rao").getParent().getParent();
        row.findViewById(R.id.imageViewCall).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A dial intent carrying the teacher's number as a tel: URI.
        assertEquals("tel:+91 98450 30001", dial.getData().toString());
    }

    @Test
    public void booksShowOnlyThoseOfTheStudentsClass() {
        View books = open(STUDENT, "Books & Stationary");
        waitForText(books, "Mathematics Class X");
        // Exactly the three books of the student's class, in this order.
        assertEquals(List.of("Mathematics Class X", "Science Class X", "First Flight (English Reader)"), texts(books));
    }

    @Test
    public void noBooksShowTheNoContentView() {
        waitForText(open(EMPTY_SCHOOL_STUDENT, "Books & Stationary"), app().getString(R.string.no_content));
    }

    @Test
    public void tasksListNewestFirstAndFilterBySubject() {
        loginWithSubjects();
        View tasks = open("Tasks");
        waitForText(tasks, "Practice worksheet on similar triangles");
        List<String> all = texts(tasks);
        // The newer task is listed above the older one.
        assertTrue(all.indexOf("Practice worksheet on similar triangles") < all.indexOf("Solve exercise 4.2 on quadratic equations"));
        assertTrue(all.contains(PDF_TASK));
        pick(tasks.findViewById(R.id.spinnerSubjects), "Mathematics");
        waitFor(() -> find(tasks, PDF_TASK) == null && find(tasks, "Solve exercise 4.2 on quadratic equations") != null);
        // After filtering, the texts are the spinner's selection followed by each Mathematics task
        // and its two dates.
        assertEquals(List.of("Mathematics", "Practice worksheet on similar triangles", "17 Dec 2026 08:00 AM", "15 Jan 2027 10:00 AM",
                "Solve exercise 4.2 on quadratic equations", "14 Dec 2026 08:00 AM", "8 Jan 2027 10:00 AM"), texts(tasks));
    }

    @Test
    public void taskImageOpensEnlargedInAPhotoView() {
        tapAttachment("Solve exercise 4.2 on quadratic equations");
        Dialog enlarged = ShadowDialog.getLatestDialog();
        assertTrue(enlarged.isShowing());
        assertTrue(enlarged.findViewById(R.id.imageView) instanceof PhotoView);
        // The loader turning GONE means the picture has finished loading, and the null toast means
        // no error message was shown.
        waitFor(() -> enlarged.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskFileOpensPdfViewerWhichDownloadsItAndAsksForAViewer() throws Exception {
        // Granting the permission up front lets the viewer download without prompting.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapAttachment(PDF_TASK);
        Activity viewer = follow();
        assertTrue(viewer instanceof PDFViewer);
        Intent[] view = new Intent[1];
        // Polls until the viewer starts an activity, keeping it through the assignment for the
        // checks below.
        waitFor(() -> (view[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        File file = new File(view[0].getData().getPath());
        assertEquals("task-water-cycle.pdf", file.getName());
        // The file is saved in a files folder under a directory named after the app, and its byte
        // count matches the stub file's.
        assertTrue(file.getParent().endsWith(app().getString(R.string.app_name) + "/files"));
        assertEquals(Files.size(Paths.get("stubs/files/task-water-cycle.pdf")), file.length());
    }

    @Test
    public void pdfViewerWithoutStoragePermissionSaysDeniedAndCloses() {
        tapAttachment(PDF_TASK);
        Activity viewer = follow();
        // Without the permission, the viewer's first request asks for storage access.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);
        // Feeding back a denial with request code 12 must show the toast and finish the viewer.
        viewer.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void offlineListsSayNoInternet() {
        home = loginAs(STUDENT);
        offline();
        tap(home, home.getString(R.string.sic));
        // Each tile opens from the grid and is closed with back, so the next tap finds the grid
        // again.
        for (String tile : new String[]{"Faculty", "Tasks"}) {
            tap(home, tile);
            waitForText(top(home), app().getString(R.string.no_internet_connection));
            home.onBackPressed();
        }
    }

    @Test
    public void facultyRefreshReplacesTheRows() throws Exception {
        loginWithSubjects();
        View faculty = open("Faculty");
        waitForText(faculty, "Kavita Rao");
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshHome);
        // A pull on a loaded list must replace its rows, so each teacher appears only once.
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(1, Collections.frequency(texts(faculty), "Kavita Rao"));
    }

    /** An image attachment shows untinted; an id set on the open screen highlights its task. */
    @Test
    public void tasksShowImagesUntintedAndHighlightAnIdSetLater() {
        loginWithSubjects();
        View tasks = open("Tasks");
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        View image = list.findContainingItemView(waitForText(tasks, "Solve exercise 4.2 on quadratic equations"));
        // The icon of an image attachment has no colour filter.
        assertNull(((ImageView) image.findViewById(R.id.imageView)).getColorFilter());
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TasksFragment) {
                ((TasksFragment) fragment).setActiveId("5f2100000000000000000004");
            }
        }
        waitFor(() -> true);
        // The task with the set id is drawn in the retry button's colour.
        assertEquals(home.getResources().getColor(R.color.retry_button_bg),
                ((TextView) find(tasks, "Practice worksheet on similar triangles")).getCurrentTextColor());
    }

    @Test
    public void pdfViewerGrantedAfterThePromptPausedItDownloadsTheFile() {
        tapAttachment(PDF_TASK);
        // Builds the viewer by hand from the intent the attachment tap started, so the test
        // controls its pause and resume.
        ActivityController<PDFViewer> controller = Robolectric.buildActivity(PDFViewer.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        PDFViewer viewer = controller.get();
        // The system's permission prompt covers the screen, then the user allows.
        controller.pause();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted while the viewer is paused. The viewer must not finish, and it
        // must download once resumed.
        viewer.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        assertFalse(viewer.isFinishing());
        // The prompt's own start comes first.
        Intent[] view = new Intent[1];
        // Skips started activities until one carries a view intent.
        waitFor(() -> (view[0] = shadowOf(app()).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        assertEquals("task-water-cycle.pdf", view[0].getData().getLastPathSegment());
    }

    @Test
    public void pdfViewerOfAFileTheServerLacksSaysItCouldNotDownloadIt() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A path for which the stub server has no file.
        Intent intent = new Intent(app(), PDFViewer.class).putExtra("path", "files/missing-report.pdf");
        PDFViewer viewer = Robolectric.buildActivity(PDFViewer.class, intent).setup().get();
        // The viewer finishes itself after the failed download, and no view intent follows.
        waitFor(viewer::isFinishing);
        assertEquals("Could not download the file.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // No file is left under the app's folder after the failed download.
        assertFalse(new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name) + "/files/missing-report.pdf").exists());
    }
}
