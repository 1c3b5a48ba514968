/*
 * Fetches the task list from the StudentInformationCenter service using a map of parameters. It
 * reports the list or the error to the TasksListener fixed at construction, with the caller's
 * requestMode returned alongside.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Tasks;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TasksApi {
    private static final String TAG = "TasksApi";

    public interface TasksListener {
        void onTasksFetched(List<Tasks> tasks, byte requestMode);

        void onTasksFailure(RetrofitException error, byte requestMode);
    }

    private final TasksListener mTasksListener;

    public TasksApi(TasksListener listener) {
        this.mTasksListener = listener;
    }

    /**
     * Non-blocking: it only builds and enqueues the call, so tasks arrive only through the
     * listener, and a failure reported by the call comes as a RetrofitException through
     * onTasksFailure.
     */
    public void getTasks(Map<String, String> hashMap, final byte requestMode) {
        RetrofitCall<List<Tasks>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getTasks(hashMap);
        call.enqueue(new RetrofitCallbackListener<List<Tasks>>() {
            @Override
            public void success(List<Tasks> tasks) {
                mTasksListener.onTasksFetched(tasks, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mTasksListener.onTasksFailure(error, requestMode);
            }
        });
    }
}
