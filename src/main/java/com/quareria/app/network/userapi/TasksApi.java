/*
 * Fetches tasks from the StudentInformationCenter service using a parameter map. The list, or the
 * RetrofitException, goes to the TasksListener fixed at construction. getTasks enqueues the
 * request, and the anonymous callback echoes the caller's requestMode alongside the outcome.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Tasks;

import java.util.List;
import java.util.Map;

public class TasksApi {
    private static final String TAG = "TasksApi";
    /**
     * Final and set once, so every task request from this instance reports to the same listener.
     */
    private final TasksListener mTasksListener;

    public TasksApi(TasksListener tasksListener) {
        mTasksListener = tasksListener;
    }

    public interface TasksListener {
        void onTasksFetched(List<Tasks> tasks, byte requestMode);

        void onTasksFailure(RetrofitException error, byte requestMode);
    }

    /**
     * params go unchanged to getTasks on the service. The method returns before the response, and
     * the result arrives through onTasksFetched or onTasksFailure.
     */
    public void getTasks(Map<String, String> params, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getTasks(params)
                .enqueue(new RetrofitCallbackListener<List<Tasks>>() {
                    @Override
                    public void success(List<Tasks> response) {
                        mTasksListener.onTasksFetched(response, requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mTasksListener.onTasksFailure(error, requestMode);
                    }
                });
    }
}
