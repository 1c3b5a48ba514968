package com.aditya.app.user.common;

/**
 * An interface that is implemented by activities to handle the clicks on the items
 * in the home page.
 */

public interface HomePageClicksListener {

    /**
     * Method called when an item is clicked on home page.
     * @param position  the position of the item clicked.
     */
    void onHomePageItemClicked(byte position);
}
