/*
 * Tests start-up routing and the login screen. An empty, unknown or offline id each leaves login
 * showing a message. A valid id stores the student and school, starts AppRegService and opens Home
 * with its six tiles. submit launches the app, types an id and presses Submit without waiting, so
 * each test does its own waiting or asserting on the result.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Student;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.services.AppRegService;
import com.aditya.app.user.utils.UserPreferences;

import org.junit.Test;

/** Jobs 1 and 2: the start, and logging in. */
public class StartAndLoginTest extends AppTestBase {

    private LoginActivity submit(String id) {
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.edittext_student_id)).setText(id);
        login.findViewById(R.id.buttonSubmit).performClick();
        return login;
    }

    @Test
    public void loggedOutStartOpensLogin() {
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void emptyIdAsksForAValidOne() {
        // An id of spaces only counts as no id and gets the invalid-id message.
        LoginActivity login = submit("   ");
        assertShows(login, login.getString(R.string.invalid_id));
    }

    @Test
    public void unknownIdShowsTheServersMessage() {
        assertShows(submit("NOBODY"), "No student found with this id");
    }

    @Test
    public void withoutNetworkLoginSaysSo() {
        offline();
        LoginActivity login = submit(STUDENT);
        assertShows(login, login.getString(R.string.no_internet_connection));
    }

    @Test
    public void validIdStoresStudentAndSchoolAndOpensHome() {
        HomeActivity home = loginAs(STUDENT);
        UserPreferences preferences = controller().getUserPreferences();
        assertTrue(preferences.isLoggedIn());
        assertEquals(STUDENT, preferences.getStudent().uuid);
        assertEquals("Greenfield Public School", preferences.getSchool().name);
        // AppRegService must be among the services started by class name during login.
        assertTrue(startedServices().contains(AppRegService.class.getName()));
        // Each tile's label is checked on Home by its string resource.
        for (int tile : new int[]{R.string.about_us, R.string.sic, R.string.facilities,
                R.string.gallery, R.string.contact_us, R.string.schedule}) {
            assertShows(home, home.getString(tile));
        }
    }

    @Test
    public void loggedInStartRefreshesTheSchoolAndOpensHome() {
        loginAs(STUDENT);
        UserPreferences preferences = controller().getUserPreferences();
        Schools.School stored = preferences.getSchool();
        // A stale name is stored so the check below proves that the start refreshed the school
        // from the server.
        stored.name = "Old name";
        preferences.setSchool(stored);
        Activity next = launch();
        assertTrue(next instanceof HomeActivity);
        assertEquals("Greenfield Public School", preferences.getSchool().name);
    }

    @Test
    public void aStudentWithNoClassSetIsToldTheSubjectsAreMissing() {
        // Submits by hand so the student can be changed after login stores it but before Home
        // opens.
        submit(STUDENT);
        waitFor(() -> controller().getUserPreferences().isLoggedIn());
        UserPreferences preferences = controller().getUserPreferences();
        Student student = preferences.getStudent();
        // With no class stored, Home shows the subjects error message.
        student._class = null;
        preferences.setStudent(student);
        HomeActivity home = (HomeActivity) follow();
        assertShows(home, home.getString(R.string.subjects_error_message));
    }
}
