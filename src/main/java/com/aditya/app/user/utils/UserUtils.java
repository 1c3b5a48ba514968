/*
 * Static helpers for the user screens: one returns to the home screen, one counts Sundays between
 * two instants, and two fill and show dialogs for a schedule entry or a task. Each dialog sets its
 * layout, fills the views from the model's fields and calls show() last. Schedule times come as
 * UTC text and are shown in the device time zone; task attachments are matched on file extension
 * to pick an icon and a click action.
 */
package com.aditya.app.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Tasks;
import com.aditya.app.user.R;
import com.aditya.app.user.common.PDFViewer;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.util.glide.ImageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static android.content.ContentValues.TAG;

public class UserUtils {

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and finishes the activities above
     * it; NEW_TASK lets a non-Activity context start it.
     */
    public static void startHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Counts Sundays after the earlier instant up to the later one, in the device calendar;
     * argument order does not matter and a null end gives 0. Example: Saturday 10:00 to Monday
     * 09:00 reaches Sunday 10:00 (count 1), then Monday 10:00, and returns 1.
     */
    public static int getSundaysBetweenTwoDates(Date start, Date end) {

        try {
            Calendar right = Calendar.getInstance();
            right.setTime(start);
            if (end == null) {
                return 0;
            }
            Calendar left = Calendar.getInstance();
            left.setTime(end);

            int count = 0;
            if (right.getTimeInMillis() == left.getTimeInMillis()) {
                return 0;
            } else if (right.getTimeInMillis() > left.getTimeInMillis()) {
                // Swap so right holds the earlier instant and only ever walks forward.
                right.setTime(end);
                left.setTime(start);
            }
            // Stops on the first step at or past the later instant, so a partial last day still
            // counts if it lands on a Sunday. A step past it that lands on the next day is beyond
            // the later date and is not counted.
            while (true) {
                // Add one day continuously and count Sundays
                right.add(Calendar.DAY_OF_MONTH, 1);
                // Example: Saturday 10:00 to Saturday 11:00 steps to Sunday 10:00, past the end on
                // another weekday, so it returns 0 without counting that Sunday.
                if (right.getTimeInMillis() > left.getTimeInMillis()
                        && right.get(Calendar.DAY_OF_WEEK) != left.get(Calendar.DAY_OF_WEEK)) {
                    return count;
                }
                if (right.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    count++;
                }
                if (right.getTimeInMillis() >= left.getTimeInMillis()) {
                    return count;
                }
            }
        } catch (Exception e) {
            // Any exception, such as from a null start, is printed and the method returns 0.
            e.printStackTrace();
        }
        return 0;
    }

    private static String[] mMonth = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPT", "OCT", "NOV", "DEC"};

    public static void showScheduleDialog(Context context, final Schedule schedule) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_view);
        // getWindow() can be null, hence the check; the transparent background leaves only the
        // layout's own drawing visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView yearTv = dialog.findViewById(R.id.yearTv);
        TextView monthTv = dialog.findViewById(R.id.monthTv);
        TextView dateTv = dialog.findViewById(R.id.dateTv);
        TextView timeTv = dialog.findViewById(R.id.timeTv);
        TextView subjectTv = dialog.findViewById(R.id.subjectTv);
        final CountdownView countdownView = dialog.findViewById(R.id.counter);
        TextView titleTV = dialog.findViewById(R.id.titleTV);
        titleTV.setText(schedule.name);
        TextView descTv = dialog.findViewById(R.id.descTv);
        TextView classTv = dialog.findViewById(R.id.classTv);
        descTv.setText(schedule.status);
        classTv.setText("Class: " + schedule.className);
        // matches("") is true only for the empty string, so the subject row appears only for a
        // non-empty subject and otherwise keeps its layout visibility.
        if (schedule.subject != null && !schedule.subject.matches("")) {
            subjectTv.setVisibility(View.VISIBLE);
            subjectTv.setText("Subject: " + schedule.subject);
        }
        try {
            // The server's times end in Z: they are read as UTC, and shown in the device time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date scheduleDate = format.parse(schedule.date);
            try {
                // Milliseconds from now to the schedule; its own try keeps a countdown failure
                // from skipping the date fields below.
                countdownView.start(scheduleDate.getTime() - new Date().getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No zone is set on this format, so the date is the local one: 23:30 UTC already falls
            // on the next day in a zone ahead of UTC.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = df.format(scheduleDate.getTime());
            String[] date = strDate.split("-");
            yearTv.setText(date[0]);
            dateTv.setText(date[2]);
            // Month 03 parses to 3 and picks index 2, MAR.
            monthTv.setText(mMonth[Integer.parseInt(date[1]) - 1]);
            Log.e(TAG, "showDialog: " + strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date scheduleDate = format.parse(schedule.date);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String time = df.format(scheduleDate.getTime());
            String[] strings = time.split(":");
            int hours = Integer.parseInt(strings[0]);
            // Examples: 14:05 shows 2:05PM, 12:30 shows 12:30PM, 09:15 keeps its zero as 09:15AM,
            // and 00:10 shows 00:10AM.
            if (hours >= 12) {
                // Noon stays 12, later hours shift to the 12-hour clock
                int displayHours = hours > 12 ? hours - 12 : hours;
                timeTv.setText("Time: " + displayHours + ":" + strings[1] + "PM");
            } else {
                timeTv.setText("Time: " + time + "AM");
            }
            Log.e(TAG, "showDialog: " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    public static void showTaskDialog(Context context, final Tasks task) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.task_view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView taskImage = dialog.findViewById(R.id.taskImage);
        TextView subjectTv = dialog.findViewById(R.id.subjectTv);
        subjectTv.setText("Subject: " + task.subject);
        // With no attachment, the image view keeps its layout content and the click handler below
        // does nothing.
        if (!TextUtils.isEmpty(task.img)) {
            // Text after the last dot; with no dot lastIndexOf gives -1, so the whole string is
            // used. Example: notes.DOCX gives DOCX, which picks the doc icon.
            String imgExt = task.img.substring(task.img.lastIndexOf(".") + 1);
            if (imgExt.equalsIgnoreCase("pdf")) {
                taskImage.setImageResource(R.drawable.pdf_icon);
            } else if (imgExt.equalsIgnoreCase("doc") || imgExt.equalsIgnoreCase("docx")) {
                taskImage.setImageResource(R.drawable.doc_icon);
            } else if (imgExt.equalsIgnoreCase("txt")) {
                taskImage.setImageResource(R.drawable.txt_icon);
            } else if (imgExt.equalsIgnoreCase("xlsx") || imgExt.equalsIgnoreCase("xlsm") || imgExt.equalsIgnoreCase("xltx") || imgExt.equalsIgnoreCase("xltm")) {
                taskImage.setImageResource(R.drawable.excel_icon);
            } else {
                // Every other extension is loaded from its URL as an image, with the placeholder
                // drawable passed along.
                ImageUtil.loadFromUrl(context, taskImage, task.img, R.drawable.placeholder);
            }
        }
        TextView titleTV = dialog.findViewById(R.id.titleTV);
        titleTV.setText(task.taskDetail);
        TextView classTv = dialog.findViewById(R.id.classTv);
        classTv.setText("Class: " + task.className);
        // On click, only jpg, png, gif and jpeg open enlarged; every other extension goes to
        // PDFViewer under the path extra, including ones drawn as images above, such as webp.
        taskImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + task.img);
                if (!TextUtils.isEmpty(task.img)) {
                    String imgExt = task.img.substring(task.img.lastIndexOf(".") + 1);
                    if (imgExt.equalsIgnoreCase("jpg") || imgExt.equalsIgnoreCase("png") ||
                            imgExt.equalsIgnoreCase("gif") || imgExt.equalsIgnoreCase("jpeg")) {
                        ImageUtil.enlargeImage(context, task.img);
                    } else {
                        Intent intent = new Intent(context, PDFViewer.class);
                        intent.putExtra("path", task.img);
                        context.startActivity(intent);
                    }
                }
            }
        });
        dialog.show();
    }
}
