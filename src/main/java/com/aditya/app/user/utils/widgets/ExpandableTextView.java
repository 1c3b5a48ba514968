package com.aditya.app.user.utils.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text view that shows the first few lines of its text, ending in an ellipsis, and shows the whole
 * text when tapped; a second tap folds it back. Used for the school description in
 * AboutUsFragment, which sets its text with setText.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;

    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
