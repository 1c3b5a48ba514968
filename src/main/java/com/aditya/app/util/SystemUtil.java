package com.aditya.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for the system's input services.
 */
public class SystemUtil {

    /**
     * Hides the soft keyboard from the focused view; with nothing focused there is no keyboard
     * to hide.
     */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
