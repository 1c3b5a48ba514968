/*
 * Immutable model for the tiles on the home and student information center grids. Each tile
 * carries a drawable, a localized label and a byte position. Two factory methods build fixed lists
 * in display order. The SIC list continues the numbering from 6, so positions stay unique across
 * both screens.
 */
package com.aditya.app.user.common;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.aditya.app.user.R;
import com.aditya.app.user.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Model Class to store the content for the home page item. Contains image resource id, and name of the item.
 */

public class HomeItem implements Constants.HomePageItems {

    public final String name;
    @DrawableRes
    public final int image;
    /**
     * Identifies the item. The home list uses 0 to 5 and the SIC list uses 6 to 11, so any new
     * item needs an unused value.
     */
    public final byte position;

    /**
     * Private, so items are only created by the factory methods below.
     */
    private HomeItem(@DrawableRes int image, String name,byte position) {
        this.image = image;
        this.name = name;
        this.position=position;
    }

    /**
     * Method to return the contents to be displayed in the home page.
     * @param context the resource context.
     * @return the list of item to be displayed in the recycler view.
     */
    public static List<HomeItem> getHomeItems(Context context) {
        // Builds a new list on every call. Labels are resolved from the given context's resources,
        // so they follow its locale.
        List<HomeItem> items = new ArrayList<>();
        items.add(new HomeItem(R.drawable.ic_about_us_icn, context.getString(R.string.about_us), ABOUT_US));
        items.add(new HomeItem(R.drawable.ic_student_information_center_icn, context.getString(R.string.sic), STUDENT_INFORMATION_CENTER));
        items.add(new HomeItem(R.drawable.ic_facilities_icn, context.getString(R.string.facilities), FACILITIES));
        items.add(new HomeItem(R.drawable.ic_gallery_icn, context.getString(R.string.gallery), GALLERY));
        items.add(new HomeItem(R.drawable.ic_contact_us_icn, context.getString(R.string.contact_us), CONTACT_US));
        items.add(new HomeItem(R.drawable.ic_schedule_icn, context.getString(R.string.schedule), SCHEDULE));
        return items;
    }

    /**
     * Method to return the contents to be displayed in the student information center (SIC).
     * @param context the resource context.
     * @return the list of item to be displayed in the recycler view.
     */
    public static List<HomeItem> getSICHomeItems(Context context) {
        List<HomeItem> items = new ArrayList<>();
        // Numbering continues after 5, the home list's last position.
        items.add(new HomeItem(R.drawable.ic_profile_icn, context.getString(R.string.sic_profile), STUDENT_PROFILE));
        items.add(new HomeItem(R.drawable.ic_score_icn, context.getString(R.string.sic_score), SCORE));
        items.add(new HomeItem(R.drawable.ic_calender_icn, context.getString(R.string.sic_attendance), ATTENDANCE));
        items.add(new HomeItem(R.drawable.ic_faculty_icn, context.getString(R.string.sic_faculty), FACULTY));
        items.add(new HomeItem(R.drawable.ic_book__stationary_icn, context.getString(R.string.sic_book_and_stationary), BOOKS_AND_STATIONARY));
        items.add(new HomeItem(R.drawable.ic_assignments_icn, context.getString(R.string.sic_task), TASKS));
        return items;
    }
}
