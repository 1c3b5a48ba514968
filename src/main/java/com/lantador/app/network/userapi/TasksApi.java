/*
 * Retrieves a task list from the StudentInformationCenter service and passes it to one listener
 * fixed at construction. getTasks sends the caller's parameter map. The callback then passes on
 * the Tasks list or the RetrofitException, together with the requestMode given at call time.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Tasks;

import java.util.List;
import java.util.Map;

public class TasksApi {

    private static final String TAG = "TasksApi";
    private final TasksListener mTasksListener;

    public TasksApi(TasksListener tasksListener) {
        mTasksListener = tasksListener;
    }

    /**
     * Creates a new service for each call and returns at once. The listener hears back only when
     * the callback handles the response or the error.
     */
    public void getTasks(Map<String, String> params, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getTasks(params)
                .enqueue(new RetrofitCallbackListener<List<Tasks>>() {
                    @Override public void success(List<Tasks> tasks) {
                        mTasksListener.onTasksFetched(tasks, requestMode);
                    }

                    @Override public void onFailure(RetrofitException e) {
                        mTasksListener.onTasksFailure(e, requestMode);
                    }
                });
    }

    public interface TasksListener {
        void onTasksFetched(List<Tasks> taskList, byte requestMode);
        void onTasksFailure(RetrofitException e, byte requestMode);
    }
}
