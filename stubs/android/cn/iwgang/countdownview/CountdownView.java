/*
 * Stand-in for the countdown view of iwgang's CountdownView library: a TextView that shows the
 * time left as "Dd HHh MMm SSs" and updates it every second until it reaches zero.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private static final long SECOND = 1000;

    /**
     * SystemClock.elapsedRealtime() at which the count reaches zero.
     */
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from the given time left. Zero or less shows zero and does not count.
     */
    public void start(long millis) {
        removeCallbacks(mTick);
        mEndTime = SystemClock.elapsedRealtime() + Math.max(millis, 0);
        tick();
    }

    private void tick() {
        long left = mEndTime - SystemClock.elapsedRealtime();
        if (left < 0) {
            left = 0;
        }
        // Whole seconds, rounded up, so the last second shows 1s rather than 0s.
        long seconds = (left + SECOND - 1) / SECOND;
        setText(String.format(Locale.US, "%dd %02dh %02dm %02ds",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
        if (left > 0) {
            // View.postDelayed: while the view is off screen the next tick waits for it to be
            // attached again, so a closed dialog stops counting.
            long untilNextSecond = left % SECOND == 0 ? SECOND : left % SECOND;
            postDelayed(mTick, untilNextSecond);
        }
    }
}
