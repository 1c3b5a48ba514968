/*
 * Runs LoginApi.createLogin against SchoolServer, which is started once for the class, and checks
 * what reaches the listener. A known id gives LoginDetails whose student and school agree. An
 * unknown id gives a RetrofitException carrying the server's message. The login helper stores
 * whichever callback fires, then blocks until one of the two fields is set.
 */
package com.aditya.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.LoginDetails;
import com.aditya.app.network.userapi.LoginApi;
import com.aditya.stubs.SchoolServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login call through the joined network layer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    /**
     * JUnit makes a new instance for each test, so both fields start null and only the callback
     * that fires sets one.
     */
    private LoginDetails mDetails;
    private RetrofitException mError;

    @BeforeClass
    public static void startServer() {
        SchoolServer.start();
    }

    private void login(String id) {
        new LoginApi(new LoginApi.LoginApiListener() {
            @Override
            public void onSuccess(LoginDetails loginDetails, byte requestMode) {
                mDetails = loginDetails;
            }

            @Override
            public void onFailure(RetrofitException error, byte requestMode) {
                mError = error;
            }
        }).createLogin(id, (byte) 1);
        // Polls until either callback has stored its result, so the assertions never run before
        // the asynchronous answer arrives.
        Await.until(() -> mDetails != null || mError != null);
    }

    @Test
    public void knownIdGivesTheStudentAndTheirSchool() {
        login("STU1001");
        assertNull(mError);
        assertEquals("STU1001", mDetails.student.uuid);
        assertEquals(mDetails.student.schoolUuid, mDetails.school.uuid);
    }

    @Test
    public void unknownIdFailsWithTheServersMessage() {
        login("NOBODY");
        assertNull(mDetails);
        assertEquals("No student found with this id", mError.getMessage());
    }
}
