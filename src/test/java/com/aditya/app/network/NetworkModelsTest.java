/*
 * Checks network-layer classes from several packages directly, with no screen involved. It covers
 * Schedule equality and hashing, ImageUtil's handling of an empty image URL, and JSON samples
 * parsed with the Gson that RetrofitApiClient returns. Each test builds its own inputs and needs
 * no server.
 */
package com.aditya.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.aditya.app.user.R;
import com.dordenia.app.network.models.Schedule;
import com.garmevo.app.util.glide.ImageUtil;
import com.quarifen.app.network.models.Schools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** Rules of the network layer's copies that no screen reaches: model equality, image loads, samples. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModelsTest {

    /**
     * Sets only the name, the one field these equality checks vary.
     */
    private static Schedule schedule(String name) {
        Schedule schedule = new Schedule();
        schedule.name = name;
        return schedule;
    }

    @Test
    public void schedulesAreEqualByNameIgnoringCaseAndNeverThrow() {
        Schedule maths = schedule("Maths");
        // The HashSet finds "MATHS" only if hashCode also agrees for names differing in case, not
        // just equals.
        assertTrue(new HashSet<>(Collections.singletonList(maths)).contains(schedule("MATHS")));
        assertFalse(maths.equals(null));
        assertFalse(maths.equals("Maths"));
        // A null name on the left must give false rather than throw, while the next check expects
        // two null names to count as equal.
        assertFalse(schedule(null).equals(maths));
        assertTrue(Arrays.asList(maths, schedule(null)).contains(schedule(null)));
    }

    @Test
    public void anImageWithNoUrlShowsTheErrorImageAndHidesTheProgressBar() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);
        ProgressBar progress = new ProgressBar(context);
        // With an empty URL the progress bar must already be GONE and the image scaled FIT_XY when
        // the call returns, with no wait.
        ImageUtil.loadWithProgressBar(context, image, "", progress, R.drawable.ic_error_unkown);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
    }

    @Test
    public void documentedSamplesAreRead() {
        // This is the quarifen Schedule, not the dordenia one imported above; its subject reads a
        // JSON array into a list.
        com.quarifen.app.network.models.Schedule exam = RetrofitApiClient.getGSON().fromJson(
                "{\"name\": \"fd\", \"type\": \"class\", \"subject\": [\"dcd\"]}",
                com.quarifen.app.network.models.Schedule.class);
        assertEquals(Collections.singletonList("dcd"), exam.subject);

        // Passes only if the Gson from getGSON maps the snake_case first_name key onto the
        // firstName field, inside two levels of nesting.
        Schools schools = RetrofitApiClient.getGSON().fromJson("{\"schools\": {\"faculties\": [{"
                + "\"subjects\": [\"English\", \"Maths\"], \"first_name\": \"Teacher\"}]}}", Schools.class);
        assertEquals(Arrays.asList("English", "Maths"), schools.schools.faculties.get(0).subjects);
        assertEquals("Teacher", schools.schools.faculties.get(0).firstName);
    }
}
