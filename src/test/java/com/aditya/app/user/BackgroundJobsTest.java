/*
 * Drives the app's background work end to end on top of AppTestBase. It covers task pushes
 * delivered to MyFirebaseMessagingService, the notification they post and the HomeActivity screen
 * it reopens, token registration, calendar services filling the calendar provider, log out through
 * its confirmation dialog, and pull-to-refresh on Facilities. Each test first logs in through the
 * real login screen, then plays Android's part by hand: queued services are taken from the shadow
 * application and run on the test thread, and notification taps are replayed with
 * callActivityOnNewIntent. Results are read back from logs, the notification manager, a calendar
 * cursor and UserPreferences. Assertions run after waitFor has let pending answers arrive.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.provider.CalendarContract.Events;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aditya.app.network.models.Schools;
import com.aditya.app.user.fcm.MyFirebaseMessagingService;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.VolleyServerCall;
import com.android.volley.RequestQueue;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

/** Issue 8: push messages, token registration, calendar sync, log out, pull-to-refresh. */
public class BackgroundJobsTest extends AppTestBase {

    /**
     * Shared id prefix; tests append two digits to pick a task, e.g. TASK + "02" opens WATER in
     * Science, "01" QUADRATICS and "04" TRIANGLES in Mathematics.
     */
    private static final String TASK = "5f21000000000000000000";
    /**
     * Rows are matched by exact text, so these titles must equal what SchoolServer serves,
     * character for character.
     */
    private static final String WATER = "Write a report on the water cycle";
    private static final String QUADRATICS = "Solve exercise 4.2 on quadratic equations";
    private static final String TRIANGLES = "Practice worksheet on similar triangles";

    @Test
    public void pushOpensTheNamedScreenWithItsIdHighlighted() throws Exception {
        // Subjects are loaded before the push names one of them.
        HomeActivity home = homeWithSubjects();
        push("Science", TASK + "02");
        assertEquals("New task", shadowOf(notification()).getContentTitle());
        tapNotification(home);
        // top returns the last BaseFragment, here the tasks screen the notification opened; the
        // highlight can land after its fetch, hence the wait.
        View tasks = top(home);
        waitFor(() -> highlighted(tasks, WATER));
        assertTrue(texts(tasks).contains("Science"));
    }

    @Test
    public void pushForTheScreenOnTopUpdatesIt() throws Exception {
        HomeActivity home = homeWithSubjects();
        push("Mathematics", TASK + "01");
        tapNotification(home);
        View tasks = top(home);
        waitFor(() -> highlighted(tasks, QUADRATICS));
        // A second push for the subject whose screen is on top must reuse the same view, and move
        // the highlight from QUADRATICS to TRIANGLES.
        push("Mathematics", TASK + "04");
        tapNotification(home);
        assertSame(tasks, top(home));
        waitFor(() -> highlighted(tasks, TRIANGLES));
        assertFalse(highlighted(tasks, QUADRATICS));
        // Once closed, it is opened again rather than the closed one updated.
        tap(home, "Back");
        push("Mathematics", TASK + "01");
        tapNotification(home);
        View again = top(home);
        waitFor(() -> highlighted(again, QUADRATICS));
    }

    @Test
    public void tokenRegistrationStoresTheTokenOnTheStudent() throws Exception {
        HomeActivity home = loginAs(STUDENT);
        runServices();
        // Registration answers asynchronously after the service ran; success is one AppRegService
        // log line starting with onSuccess.
        waitFor(() -> logged("AppRegService", "onSuccess") == 1);
        // Log out clears the stored student, so after logging in again the token can only match if
        // registration stored it on the student the server returns.
        logOut(home, AlertDialog.BUTTON_POSITIVE);
        // Takes the LoginActivity start that log out queued; otherwise the follow inside the next
        // loginAs would pick up that stale intent instead of the splash screen's.
        follow();
        loginAs(STUDENT);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), controller().getUserPreferences().getStudent().token);
    }

    @Test
    public void calendarSyncAddsEachTaskAndScheduleOnce() throws Exception {
        loginAs(STUDENT);
        // The intents are kept so the same services can be run a second time, to show a repeated
        // sync adds nothing.
        List<Intent> started = runServices();
        waitForSync(1);
        // Four tasks and eight schedule entries, each from midnight to its time.
        List<String> events = events();
        assertEquals(12, events.size());
        assertTrue(events.contains(WATER + " Task 600 min"));
        // 570 min is 9 h 30 under the JVM's UTC zone; the Asia/Kolkata test turns the same exam
        // into 900 min.
        assertTrue(events.contains("Mathematics Unit Test exam 570 min"));
        assertTrue(events.contains("Sports Day program 510 min"));
        // Every started service runs again; the comparison below fails if any event is added twice
        // or changed.
        for (Intent intent : started) {
            run(intent);
        }
        // Log counts accumulate over the test, so the second sync is done when each service has
        // logged twice.
        waitForSync(2);
        assertEquals(events, events());
    }

    @Test
    public void loggedOutNothingIsPostedRegisteredOrAdded() throws Exception {
        logOut(loginAs("STU1003"), AlertDialog.BUTTON_POSITIVE);
        follow();
        // The services queued at login only run after log out, so each must find no student and do
        // nothing.
        runServices();
        push("Science", TASK + "02");
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // Logging in again reloads the student; a null token and an empty calendar show that
        // registration and sync did nothing while logged out.
        loginAs("STU1003");
        assertNull(controller().getUserPreferences().getStudent().token);
        assertTrue(events().isEmpty());
    }

    @Test
    public void logOutYesClearsTheStoredDataAndOpensLogin() {
        // Home has its slides first, as the user sees it before logging out.
        boolean[] slides = new boolean[1];
        // Registered before login so that a slides request finishing early is still seen; the |=
        // keeps the flag set once any GET_SLIDES request has finished.
        controller().getRequestQueue().addRequestEventListener((request, event) -> slides[0] |=
                event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().startsWith(VolleyServerCall.GET_SLIDES));
        HomeActivity home = loginAs(STUDENT);
        waitFor(() -> slides[0]);
        logOut(home, AlertDialog.BUTTON_POSITIVE);
        // Log out removes the stored student itself, not just a logged-in flag.
        assertNull(controller().getUserPreferences().getStudent());
        assertTrue(follow() instanceof LoginActivity);
    }

    @Test
    public void logOutNoStays() {
        logOut(loginAs(STUDENT), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(controller().getUserPreferences().isLoggedIn());
        // No queued activity start means the negative button left the user on the home screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsTheScreenOnTop() throws Exception {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Facilities");
        // Facilities shows the stored school's Library before the pull.
        waitForText(top(home), "Library");
        SwipeRefreshLayout layout = home.findViewById(R.id.swipeRefreshHome);
        pull(layout);
        // The spinner stops only once the reload is handled, so the count below sees the refreshed
        // list.
        waitFor(() -> !layout.isRefreshing());
        // Facilities shows what it fetches in place of the stored school's.
        assertEquals(1, texts(top(home)).stream().filter("Library"::equals).count());
    }

    @Test
    public void swipeRefreshStoresTheSchoolItGets() throws Exception {
        // With the stored facilities removed, Library can only appear from the school the pull
        // fetches, which must then be stored with four facilities.
        SwipeRefreshLayout layout = facilitiesOfStoredSchool(school -> school.facilites = null);
        assertNull(find(layout, "Library"));
        pull(layout);
        waitForText(layout, "Library");
        assertFalse(layout.isRefreshing());
        assertEquals(4, controller().getUserPreferences().getSchool().facilites.size());
    }

    @Test
    public void swipeRefreshFailureKeepsTheStoredSchool() throws Exception {
        // An unknown pk makes the refresh fail, so the stored school must keep GONE and the screen
        // its Library.
        SwipeRefreshLayout layout = facilitiesOfStoredSchool(school -> school.pk = "GONE");
        pull(layout);
        waitFor(() -> !layout.isRefreshing());
        assertEquals("GONE", controller().getUserPreferences().getSchool().pk);
        assertTrue(texts(layout).contains("Library"));
    }

    private HomeActivity homeWithSubjects() {
        HomeActivity home = loginAs(STUDENT);
        waitFor(() -> !home.subjectList.isEmpty());
        return home;
    }

    /** Facilities' refresh layout, after a change of the stored school. */
    private SwipeRefreshLayout facilitiesOfStoredSchool(Consumer<Schools.School> change) {
        HomeActivity home = loginAs(STUDENT);
        UserPreferences preferences = controller().getUserPreferences();
        Schools.School school = preferences.getSchool();
        // Written back through setSchool before Facilities opens, so the screen reads the altered
        // school.
        change.accept(school);
        preferences.setSchool(school);
        tap(home, "Facilities");
        // Facilities' own refresh layout, not the home screen's swipeRefreshHome used in the
        // pull-to-refresh test.
        return top(home).findViewById(R.id.swipeRefresh);
    }

    private static void logOut(HomeActivity home, int button) {
        tap(home, "Log out");
        // The text check ensures the latest dialog is the log out confirmation before a button is
        // clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Are you sure you want to Log out?"));
        dialog.getButton(button).performClick();
        // An always-true condition only lets Await run pending work once, so the log out's effects
        // land before the caller asserts.
        waitFor(() -> true);
    }

    /** A task push, delivered as the Firebase stand-in takes it: a start of the service. */
    private static void push(String subject, String id) {
        // type "task" with subject and id tell the service which screen to open and which row to
        // highlight.
        Intent intent = new Intent(app(), MyFirebaseMessagingService.class).putExtra("type", "task")
                .putExtra("title", "New task").putExtra("message", "Open the app")
                .putExtra("subject", subject).putExtra("id", id);
        // startCommand with no flags and start id 1 delivers the intent once.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification notification() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        // One notification is expected each time; tapNotification cancels it, so the next push
        // again gives exactly one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps the notification (it cancels itself); HomeActivity, single-top, gets it on top. */
    private static void tapNotification(HomeActivity home) throws Exception {
        Notification notification = notification();
        // Cancelled before sending, as a tap would do; otherwise the next call to notification()
        // would find two.
        notifications().cancelAll();
        notification.contentIntent.send();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Single-top is the mode in which Android hands the intent to the running HomeActivity
        // through onNewIntent, which the next line imitates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, intent);
        waitFor(() -> true);
    }

    private static boolean highlighted(View screen, String text) {
        View row = find(screen, text);
        // A row is highlighted when its text colour equals retry_button_bg; a missing row gives
        // false so waitFor keeps polling.
        return row != null && ((TextView) row).getCurrentTextColor() == app().getColor(R.color.retry_button_bg);
    }

    /** Runs the services the app asked to start, as Android would; returns their intents. */
    private static List<Intent> runServices() throws Exception {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedService takes each intent off the queue, so the loop ends when it is empty
        // and also runs services started by the ones it ran.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; intents.add(intent)) {
            run(intent);
        }
        return intents;
    }

    @SuppressWarnings("unchecked")
    private static void run(Intent intent) throws Exception {
        // handleIntent runs the service's onHandleIntent on the test thread, so the work has begun
        // when run returns.
        Robolectric.buildIntentService((Class<? extends IntentService>) Class.forName(
                intent.getComponent().getClassName()), intent).create().handleIntent();
    }

    private static long logged(String tag, String prefix) {
        // ShadowLog keeps the test's logs, so these counts only grow.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /** Until both calendar services handled their answer that many times. */
    private static void waitForSync(int times) {
        // "onTasksFetched: 4" counts only runs that fetched the student's four tasks.
        waitFor(() -> logged("TaskEventService", "onTasksFetched: 4") == times
                && logged("ScheduleEventService", "onScheduleFetched: Mathematics Unit Test") == times);
    }

    /** The calendar's events: title and length. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        try (Cursor cursor = app().getContentResolver().query(Events.CONTENT_URI,
                new String[]{Events.TITLE, Events.DTSTART, Events.DTEND}, null, null, null)) {
            while (cursor.moveToNext()) {
                // DTEND minus DTSTART is in milliseconds; dividing by 60000 gives minutes, e.g.
                // 36,000,000 ms gives "600 min".
                events.add(cursor.getString(0) + " " + (cursor.getLong(2) - cursor.getLong(1)) / 60000 + " min");
            }
        }
        return events;
    }

    @Test
    public void pushOnTheMessagingWorkerThreadShowsItsNotification() throws Exception {
        loginAs(STUDENT);
        // Built with no intent, so only create runs; the message goes to onMessageReceived
        // directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("type", "task");
        data.put("title", "New task");
        data.put("message", "Open the app");
        // Holds whatever the worker throws; the join below makes it visible to the test thread.
        Throwable[] thrown = new Throwable[1];
        // Firebase calls onMessageReceived on a worker thread that has no looper.
        Thread worker = new Thread(() -> {
            try {
                service.onMessageReceived(new RemoteMessage(data));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();
        // Null means handling the message needed no looper on the calling thread.
        assertNull(thrown[0]);
        assertEquals("New task", shadowOf(notification()).getContentTitle());
        // The toast is polled for, as it may show after the worker has finished.
        waitFor(() -> "Message received".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOlderNotificationOpensItsOwnMessage() throws Exception {
        loginAs(STUDENT);
        push("Science", TASK + "02");
        Notification older = notification();
        push("Mathematics", TASK + "01");
        // The older notification was read before the second push, so its extras must still be
        // Science and its own id.
        older.contentIntent.send();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("Science", intent.getStringExtra("subject"));
        assertEquals(TASK + "02", intent.getStringExtra("id"));
    }

    @Test
    public void swipeRefreshAnsweredAfterTheScreenIsLeftStillStoresTheSchool() throws Exception {
        SwipeRefreshLayout layout = facilitiesOfStoredSchool(school -> school.name = "Old name");
        // The layout's context is the hosting HomeActivity; going back leaves Facilities while
        // this layout object stays usable.
        HomeActivity home = (HomeActivity) layout.getContext();
        home.onBackPressed();
        waitFor(() -> true);
        // The answer to a pull reaches the screen after it was left (the local server answers
        // faster than a tap, so the pull's listener runs once the screen is gone).
        pull(layout);
        // Old name is replaced only once the pull's answer is stored; SchoolServer serves
        // Greenfield Public School.
        waitFor(() -> "Greenfield Public School".equals(controller().getUserPreferences().getSchool().name));
    }

    @Test
    public void calendarSyncPlacesTheServersUtcTimesInTheDevicesZone() throws Exception {
        // AppTestBase.finishTest resets the zone to the JVM default, so later tests are
        // unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        loginAs(STUDENT);
        runServices();
        waitForSync(1);
        // 09:30 and 10:00 UTC are 15:00 and 15:30 in India: events from midnight to then.
        List<String> events = events();
        // Passing the list as the message prints every event when the check fails.
        assertTrue(events.toString(), events.contains("Mathematics Unit Test exam 900 min"));
        assertTrue(events.toString(), events.contains(WATER + " Task 930 min"));
    }
}
