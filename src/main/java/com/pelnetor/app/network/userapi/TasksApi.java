/*
 * Fetches the task list from the StudentInformationCenter service using a caller-supplied
 * parameter map and passes it to a TasksListener set once at construction. getTasks enqueues the
 * call. The callback then passes either the list of Tasks or the RetrofitException to the
 * listener, along with the caller's requestMode, unchanged.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Tasks;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TasksApi {

    private static final String TAG = TasksApi.class.getSimpleName();
    private final TasksListener mTasksListener;

    public TasksApi(TasksListener mTasksListener) {
        this.mTasksListener = mTasksListener;
    }

    public interface TasksListener {
        void onTasksFetched(List<Tasks> tasks, byte requestMode);
        void onTasksFailure(RetrofitException error, byte requestMode);
    }

    /**
     * Returns nothing itself; the tasks can only be obtained through the listener, which is why
     * the listener set in the constructor is needed.
     */
    public void getTasks(Map<String, String> params, final byte requestMode) {
        RetrofitCall<List<Tasks>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getTasks(params);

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
