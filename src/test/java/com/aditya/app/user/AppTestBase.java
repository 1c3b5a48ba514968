package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.aditya.app.network.Await;
import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.SplashActivity;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.stubs.CalendarProviderStandIn;
import com.aditya.stubs.SchoolServer;
import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Starts the app as Android would, against the stand-in server: the Application, then the
 * launcher activity, then each activity it asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp", shadows = AppTestBase.GeocoderFindingNothing.class)
public abstract class AppTestBase {

    /** The device's geocoder with no backend: it finds nothing (Robolectric's would wait a minute). */
    @Implements(Geocoder.class)
    public static class GeocoderFindingNothing {
        @Implementation
        protected void getFromLocationName(String name, int max, double a, double b, double c, double d,
                                           Geocoder.GeocodeListener listener) {
            listener.onGeocode(Collections.emptyList());
        }
    }

    protected static final String STUDENT = "STU1001";
    protected static final String EMPTY_SCHOOL_STUDENT = "STU2001";

    /** Requests of AppController's Volley queue that are not finished yet. */
    private final AtomicInteger mVolleyRequests = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        SchoolServer.start();
    }

    @Before
    public void setUpDevice() {
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        controller().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                mVolleyRequests.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                mVolleyRequests.decrementAndGet();
            }
        });
    }

    /**
     * Waits until every Volley request and Retrofit call of the test is answered, so that no answer
     * reaches the next test; then forgets the preferences, which are one per process (each test is
     * a new process).
     */
    @After
    public void finishTest() throws Exception {
        // A test that moved the device to another zone goes back to the JVM's own (UTC).
        TimeZone.setDefault(null);
        Field retrofit = RetrofitApiClient.class.getDeclaredField("sRetrofit");
        retrofit.setAccessible(true);
        BooleanSupplier answered = () -> {
            try {
                Retrofit client = (Retrofit) retrofit.get(null);
                Dispatcher calls = client == null ? null : ((OkHttpClient) client.callFactory()).dispatcher();
                return mVolleyRequests.get() == 0
                        && (calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        // An answer may ask for more, so wait again until none is left after the looper ran.
        do {
            waitFor(answered);
        } while (!answered.getAsBoolean());
        Field instance = UserPreferences.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The end of a pull: the spinner shows, the listener is told. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static AppController controller() {
        return AppController.getInstance();
    }

    /** Launches the app and returns the activity the splash screen hands over to. */
    protected Activity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1300, java.util.concurrent.TimeUnit.MILLISECONDS);
        return follow();
    }

    /** Starts the activity that was last asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected Activity follow() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and returns the home screen. */
    protected HomeActivity loginAs(String studentId) {
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.edittext_student_id)).setText(studentId);
        login.findViewById(R.id.buttonSubmit).performClick();
        return (HomeActivity) follow();
    }

    /** The device loses its network. */
    protected static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Picks the spinner's row showing that text. */
    protected static void pick(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
    }

    /** The services the app asked to start, by class name. */
    protected static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    protected static void waitFor(BooleanSupplier condition) {
        Await.until(condition);
    }

    /** Waits until the screen shows the text, and returns its view. */
    protected static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    protected static View waitForText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    /** A shown view whose text is exactly the given one, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the view shows, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the shown view with that text, or the nearest clickable view holding it. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        View view = waitForText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** The view of the screen on top of the home screen's stack. */
    protected static View top(FragmentActivity activity) {
        waitFor(() -> true);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no screen on top");
    }

    protected static void assertShows(Activity activity, String text) {
        assertEquals(text, ((TextView) waitForText(activity, text)).getText().toString());
    }
}
