/*
 * Loads and lists one weekday's timetable for the logged-in student's class. onViewCreated reads
 * the day index from the arguments and wires a TimeTableAdapter over the fragment's own list, and
 * getTimeTable then posts the class key and day name to the server. The response callback rebuilds
 * that shared list and calls the adapter's notifyData, whose count callback shows the error view
 * when no slots remain and hides it otherwise. Request and parse failures also show it.
 */
package com.aditya.app.user.schedule.TimeTable;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.OnCountChangeListener;
import com.aditya.app.user.utils.VolleyServerCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableDetailsFragment extends Fragment {
    private static final String TAG = "TimeTableDetailsFragmen";
    private TextView errorView;
    /**
     * Index 0 to 5 into weekdays, set from the arguments in onViewCreated before getTimeTable uses
     * it.
     */
    private int day;
    /**
     * Shared with the adapter, which reads this same list; the field outlives the view, so it is
     * cleared before each refill.
     */
    public List<TimeTableEntity> timeTableEntities = new ArrayList<>();
    private TimeTableAdapter adapter;
    public String[] weekdays = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * day is kept in the arguments, so a fragment recreated by the system keeps its day.
     */
    public static Fragment getInstance(int day) {
        TimeTableDetailsFragment fragment = new TimeTableDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments bundle, and needed before getTimeTable below builds its request.
        day = getArguments().getInt("day");
        errorView = (TextView) view.findViewById(R.id.errorView);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimeTableAdapter(getActivity(), timeTableEntities);
        adapter.setListener(new OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (count == 0)
                    errorView.setVisibility(View.VISIBLE);
                else
                    errorView.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs once with the list as it stands, so before any response arrives an empty list shows
        // the error view.
        adapter.notifyData();

        getTimeTable();


    }


    public void getTimeTable() {
        JSONObject object = new JSONObject();
        try {

            // class_pk is the second '&'-separated piece of the stored student's gender value;
            // with no '&' the index throws, and the outer catch shows the error view, as it does
            // for a day index outside weekdays.
            object.put("class_pk", AppController.getInstance().getUserPreferences().getStudent().gender.split("&")[1] );
            object.put("day", weekdays[day]);
            Log.e(TAG, "getTimeTable: " + object);
            VolleyServerCall volleyServerCall = new VolleyServerCall(AppController.getInstance());
            volleyServerCall.postWithJSONArrayReq(VolleyServerCall.GET_TIMETABLE, object,
                    new VolleyServerCall.JSONArrayResponseListener() {
                        @Override
                        public void onResponse(String result) {
                            Log.e(TAG, "onResponse: " + result);
                            // Hidden first; notifyData after parsing shows it again if the array
                            // held no slots.
                            errorView.setVisibility(View.GONE);
                            try {
                                timeTableEntities.clear();
                                JSONArray jsonArray = new JSONArray(result);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    TimeTableEntity entity = new TimeTableEntity();
                                    // A missing from or to leaves that time null, yet the slot is
                                    // still added, and the adapter's sort then treats it as later
                                    // than any parsed time.
                                    try {
                                        entity.startTime = jsonObject.getString("from");
                                        entity.endTime = jsonObject.getString("to");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // subjects is required: a slot without it throws JSONException
                                    // and sends the whole day into the catch below.
                                    JSONArray subArray = jsonObject.getJSONArray("subjects");

                                    // Only the first subject is shown, and an empty array keeps
                                    // the slot with its times only; room_no and name are required
                                    // here, while the teacher fields may be absent.
                                    if (subArray.length() != 0) {
                                        JSONObject subObject = subArray.getJSONObject(0);
                                        entity.roomNo = subObject.getString("room_no");
                                        entity.subject = subObject.getString("name");
                                        try {
                                            entity.teacherName = subObject.getString("teacher_name");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            entity.teacherId = subObject.getString("teacher_id");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    timeTableEntities.add(entity);
                                }
                                // Reached only when every slot parsed; on JSONException the catch
                                // empties the list and redraws it.
                                adapter.notifyData();

                            } catch (JSONException e) {
                                // Clearing before notifying gives a count of 0, so the error view
                                // shows and no partial list built from earlier slots stays on
                                // screen.
                                timeTableEntities.clear();
                                adapter.notifyData();
                                onError();
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "onError: ");
                            errorView.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Covers failures while building or sending the request, such as the class key or day
            // lookup throwing.
            errorView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }
}
