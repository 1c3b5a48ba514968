/*
 * Drives the logged-in home screen and its menu items under Robolectric, and checks each screen
 * against the stubbed server answers: the slide pager, About Us, Contact Us with its map marker,
 * Facilities, Gallery with its slideshow dialog, and a schedule dialog. Each test logs in with the
 * base class's loginAs, taps a menu entry and then reads the texts of the top screen. Asynchronous
 * loads are awaited with waitFor. Offline cases use setOnline to set the shadowed
 * ConnectivityManager's active network to null. setOnline remembers the real network so that a
 * later setOnline(true) can put it back, which means the offline call must come first.
 */
package com.aditya.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aditya.app.network.models.Schools;
import com.aditya.app.user.gallery.SlideshowDialogFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.WorkaroundMapFragment;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Jobs 3, 4, 12, 13 and 14: Home's slides, About Us, Facilities, Gallery and Contact Us. */
public class HomeScreensTest extends AppTestBase {

    /**
     * Active network saved by setOnline(false) so that setOnline(true) can restore it. It stays
     * null until the first offline call, so going online before ever going offline sets a null
     * network.
     */
    private NetworkInfo mNetwork;

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the offline switch captures the current network. Capturing it on the online switch
        // would store the null that going offline set.
        if (!online) {
            mNetwork = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(online ? mNetwork : null);
    }

    /**
     * True once Glide has put its own drawable on the image view, which means the picture at that
     * id has loaded. Any other drawable, or none, gives false.
     */
    private static boolean loaded(View page, int image) {
        return ((ImageView) page.findViewById(image)).getDrawable() instanceof GlideDrawable;
    }

    @Test
    public void homeShowsTheSchoolsSlidesAndPlaysThem() {
        HomeActivity home = loginAs(STUDENT);
        RecyclerView pager = home.findViewById(R.id.recycler_view_pager);
        LinearLayoutManager layout = (LinearLayoutManager) pager.getLayoutManager();
        // The pager shows one page at a time, so a single child whose image has loaded means the
        // first slide is on screen.
        waitFor(() -> pager.getChildCount() == 1 && loaded(pager.getChildAt(0), R.id.imageView));
        int first = layout.findFirstCompletelyVisibleItemPosition();
        // The position is checked modulo the slide count of 3, not against 0, so any starting
        // position that lands on slide 0 passes.
        assertEquals(0, first % 3);
        assertEquals("files/slide-welcome.png", controller().getUserPreferences().getSlides().get(0).path);
        assertEquals(3, controller().getUserPreferences().getSlides().size());
        // Advancing the main looper's clock by four seconds lets the autoplay step run. The next
        // fully visible item must then be the following position.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitFor(() -> layout.findFirstCompletelyVisibleItemPosition() == first + 1);
    }

    @Test
    public void homeOpenedOfflineSaysSo() {
        // Logs in by hand instead of through loginAs, so the network can be cut after the login
        // answer is stored but before Home starts.
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.edittext_student_id)).setText(STUDENT);
        login.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> controller().getUserPreferences().isLoggedIn());
        setOnline(false);
        // follow() picks up the activity the login screen started, and that activity now opens
        // with no network.
        HomeActivity home = (HomeActivity) follow();
        assertShows(home, home.getString(R.string.no_internet_connection));
    }

    @Test
    public void aboutUsShowsTheSchoolAndTeamAndCallsIt() {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "About Us");
        View about = top(home);
        // Waiting for one team member's name makes sure the team list has arrived before the other
        // names and roles are checked.
        waitForText(about, "Rajesh Menon");
        assertTrue(texts(about).containsAll(Arrays.asList("Dr. Meera Iyer", "Principal", "Farah Ali", "Administrator")));
        waitFor(() -> loaded(about, R.id.bannerImage));
        String description = ((TextView) about.findViewById(R.id.textAboutUs)).getText().toString();
        assertTrue(description.startsWith("Greenfield Public School was founded in 1987"));
        tap(about, "Call");
        // Tapping Call must start a dial intent, not a call, with the school's phone number as a
        // tel: URI.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 80 2345 6789", dial.getData().toString());
    }

    @Test
    public void aboutUsOfflineOffersRetry() {
        HomeActivity home = loginAs(STUDENT);
        // Going offline before About Us opens makes both the screen-level message and the team
        // list's own error text appear.
        setOnline(false);
        tap(home, "About Us");
        View about = top(home);
        assertShows(home, home.getString(R.string.no_internet_connection));
        waitForText(about, "Could not load the team members");
        setOnline(true);
        tap(about, "Retry");
        waitForText(about, "Dr. Meera Iyer");
        // After a successful retry the error view is hidden with GONE, not just emptied.
        assertEquals(View.GONE, about.findViewById(R.id.errorTv).getVisibility());
    }

    @Test
    public void contactUsShowsTheSchoolAndMarksItOnTheMap() {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Contact Us");
        View contact = top(home);
        // The visible texts are exactly the address, phone and website, in that order.
        assertEquals(Arrays.asList("14 MG Road, Bengaluru, Karnataka 560001", "+91 80 2345 6789",
                "https://greenfield.example"), texts(contact));
        // The map is a child fragment of the screen in the container, so it is looked up through
        // that fragment's child manager.
        WorkaroundMapFragment map = (WorkaroundMapFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // The checks run in the map-ready callback: there is exactly one marker, titled with the
        // school's name, at latitude 12.9716 and longitude 77.5946, each compared to within 1e-9.
        map.getMapAsync(googleMap -> {
            List<MarkerOptions> markers = googleMap.getMarkers();
            assertEquals(1, markers.size());
            assertEquals("Greenfield Public School", markers.get(0).getTitle());
            assertEquals(12.9716, markers.get(0).getPosition().latitude, 1e-9);
            assertEquals(77.5946, markers.get(0).getPosition().longitude, 1e-9);
        });
    }

    @Test
    public void facilitiesOfTheStoredSchoolShowAtOnce() {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Facilities");
        // No wait is used: the facilities come from the school stored at login, so they are on
        // screen as soon as the tap returns.
        assertEquals(Arrays.asList("Library", "Science Laboratory", "Sports Ground", "Computer Lab"), texts(top(home)));
    }

    @Test
    public void facilitiesRefreshedOfflineRetryFetchesThemAgain() {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Facilities");
        View facilities = top(home);
        setOnline(false);
        // Calls the activity's refresh handler directly, as a pull would, while offline. The
        // refresh fails and the list gives way to the no-internet text.
        home.onRefresh();
        waitForText(facilities, home.getString(R.string.no_internet_connection));
        setOnline(true);
        tap(facilities, "Retry");
        RecyclerView list = facilities.findViewById(R.id.recycler_view);
        // The list shows again once the answer is in.
        waitForText(facilities, "Computer Lab");
        // Exactly four items and four texts show that the retry replaced the list; any duplicate
        // rows would fail the equality check.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Library", "Science Laboratory", "Sports Ground", "Computer Lab"), texts(facilities));
    }

    @Test
    public void galleryFillsTheGridAndATapOpensTheSlideshowThere() {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Gallery");
        RecyclerView grid = top(home).findViewById(R.id.recycler_view);
        // Five children with the fifth thumbnail loaded means the whole gallery is laid out and
        // its images are in.
        waitFor(() -> grid.getChildCount() == 5 && loaded(grid.getChildAt(4), R.id.galleryThumbnail));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View second = grid.getChildAt(1);
        // The centre of the second cell in the grid's coordinates, so the touch lands on item
        // index 1.
        float x = second.getX() + second.getWidth() / 2f, y = second.getY() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the same point form a tap that goes through
        // the grid's touch dispatch, not through a direct click on the cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View slideshow = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 1 shows as "2 of 5": the slideshow opens at the tapped picture and counts from
        // one.
        waitForText(slideshow, "2 of 5");
        waitForText(slideshow, "Sports Meet");
    }

    @Test
    public void galleryOfASchoolWithoutPicturesShowsNoContent() {
        HomeActivity home = loginAs(EMPTY_SCHOOL_STUDENT);
        tap(home, "Gallery");
        // A school with no pictures gets an empty gallery answer, which is shown as the no-content
        // text.
        waitForText(top(home), home.getString(R.string.no_content));
    }

    @Test
    public void contactUsOfASchoolWithoutCoordinatesOrAddressShowsTheRest() {
        HomeActivity home = loginAs(STUDENT);
        UserPreferences preferences = controller().getUserPreferences();
        Schools.School school = preferences.getSchool();
        // An empty latitude and a null address are the two missing cases. The screen must drop the
        // address line and still show the phone and website.
        school.lat = "";
        school.address = null;
        // Stored back before the tap, so Contact Us reads the changed school.
        preferences.setSchool(school);
        tap(home, "Contact Us");
        assertEquals(Arrays.asList("+91 80 2345 6789", "https://greenfield.example"), texts(top(home)));
    }

    @Test
    public void galleryLeftBeforeItsEmptyAnswerArrives() {
        HomeActivity home = loginAs(EMPTY_SCHOOL_STUDENT);
        // Opens item 3 directly and backs out at once, so the gallery is gone before its empty
        // answer arrives.
        home.onHomePageItemClicked((byte) 3);
        home.onBackPressed();
        // The answer arrives after the gallery is gone; the test ends once it has.
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() == 1);
        assertShows(home, home.getString(R.string.gallery));
    }

    @Test
    public void gallerySlideshowWithoutImagesCloses() {
        HomeActivity home = loginAs(STUDENT);
        // A null image list at position 0 must make the slideshow dismiss itself, so its tag
        // disappears from the fragment manager.
        SlideshowDialogFragment.newInstance(null, 0).show(home.getSupportFragmentManager(), "slideshow");
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("slideshow") == null);
    }

    @Test
    public void galleryPulledToRefreshShowsEachPictureOnce() throws Exception {
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Gallery");
        RecyclerView grid = top(home).findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() == 5);
        SwipeRefreshLayout layout = home.findViewById(R.id.swipeRefreshHome);
        // Pulling to refresh an already filled grid reloads the same pictures. Once refreshing
        // stops, the adapter must hold five items, not ten.
        pull(layout);
        waitFor(() -> !layout.isRefreshing());
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void scheduleDialogShowsTheServersUtcTimeInTheDevicesZone() {
        // The default zone is set before login, so the dialog formats the server's UTC time in
        // Tokyo, nine hours ahead.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        HomeActivity home = loginAs(STUDENT);
        tap(home, "Schedule");
        tap(top(home), "Exam Schedule");
        tap(top(home), "Mathematics Final Exam");
        // 10:30 UTC is 19:30 in Tokyo.
        List<String> texts = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The date parts are separate texts. If any one is missing, the failure message prints the
        // whole text list.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("MAR", "17", "2027", "Time: 7:30PM")));
    }
}
