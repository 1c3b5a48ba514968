package com.aditya.app.util.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Spinner whose first row is a hint (for example "Select subject"). The adapter given to
 * setAdapter is wrapped so the hint row comes before its rows, and positions handed to the
 * OnItemSelectedListener are the caller's own: one lower than the spinner's, so the hint is -1.
 * setSelection still takes the spinner's positions, so the caller's row i is setSelection(i + 1).
 */
public class MaterialSpinner extends AppCompatSpinner {

    /**
     * Position of the hint row in the wrapped adapter.
     */
    private static final int HINT_POSITION = 0;
    /**
     * Marks the views made for the hint row.
     */
    private static final Object HINT_TAG = new Object();

    private CharSequence mHint;
    private HintAdapter mHintAdapter;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the text of the hint row; a call after setAdapter redraws the rows.
     */
    public void setHint(@StringRes int hintRes) {
        mHint = getContext().getText(hintRes);
        if (mHintAdapter != null) {
            mHintAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the given rows after the hint row. Changes the caller notifies on its adapter reach
     * the spinner too.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (mHintAdapter != null) {
            mHintAdapter.release();
        }
        mHintAdapter = adapter == null ? null : new HintAdapter(adapter);
        super.setAdapter(mHintAdapter);
    }

    /**
     * The listener is told the caller's position: the spinner's position minus one, so -1 when
     * the hint row is selected.
     */
    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /**
     * The caller's adapter with the hint row put in front.
     */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter mAdapter;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HintAdapter(SpinnerAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(mObserver);
        }

        /**
         * Stops following the caller's adapter once the spinner is given another one.
         */
        void release() {
            mAdapter.unregisterDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == HINT_POSITION ? null : mAdapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == HINT_POSITION ? -1 : mAdapter.getItemId(position - 1);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == HINT_POSITION) {
                return getHintView(convertView, parent, android.R.layout.simple_spinner_item);
            }
            return mAdapter.getView(position - 1, callerView(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == HINT_POSITION) {
                return getHintView(convertView, parent, android.R.layout.simple_spinner_dropdown_item);
            }
            return mAdapter.getDropDownView(position - 1, callerView(convertView), parent);
        }

        /**
         * A Spinner allows only one view type, so recycled views of the hint row and of the
         * caller's rows come back mixed: each side only reuses its own.
         */
        private View callerView(View convertView) {
            return convertView != null && convertView.getTag() == HINT_TAG ? null : convertView;
        }

        /**
         * The hint row: the hint text in the theme's hint colour.
         */
        private View getHintView(View convertView, ViewGroup parent, int layoutRes) {
            TextView textView;
            if (convertView != null && convertView.getTag() == HINT_TAG) {
                textView = (TextView) convertView;
            } else {
                textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                textView.setTag(HINT_TAG);
            }
            textView.setText(mHint);
            if (textView.getHintTextColors() != null) {
                textView.setTextColor(textView.getHintTextColors());
            }
            return textView;
        }
    }
}
