package com.aditya.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aditya.app.admin.utils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Screen helpers shared by the app: the progress dialog, snackbars and the server's date text.
 */
public class Utils {

    /**
     * The server's timestamps, which are UTC; the 'Z' is matched as text, so parse sets the zone
     * itself.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String SHOWN_DATE = "d MMM yyyy hh:mm a";

    public static Dialog showProgressDialog(Context context) {
        return showProgressDialog(context, "");
    }

    /**
     * A spinner above the message, which stays in R.id.emptyTextView so callers can change it
     * (PDFViewer writes the download percentage there). Back does not close it.
     */
    public static Dialog showProgressDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setId(R.id.emptyTextView);
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        layout.addView(textView);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The dialog may be null (never shown) or already gone. It is left alone when the caller has
     * no activity any more (a detached fragment passes null) or its activity is finishing: the
     * dialog's window closes with the activity.
     */
    public static void hideProgressDialog(Context context, Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.dismiss();
    }

    public static void showLongSnackBar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stays on screen until it is swiped away or another snackbar replaces it.
     */
    public static void showIntermediateSnackbar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Tells the user to log in again; it stays, as nothing on the screen can work until they do.
     */
    public static void showLoginSnackBar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Turns a server timestamp such as "2024-03-05T14:30:00.000Z" into "5 Mar 2024 02:30 PM" on a
     * device in UTC: the timestamp is read as UTC and shown in the device's zone. Returns null
     * for a missing or unreadable date, which callers show as "NA" or leave blank.
     */
    public static String parse(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            SimpleDateFormat server = new SimpleDateFormat(SERVER_DATE);
            server.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = server.parse(serverDate);
            return new SimpleDateFormat(SHOWN_DATE).format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The picked day at midnight, in the device's zone.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }
}
