/*
 * Fetches a list of Tasks from the StudentInformationCenter service using a caller-supplied String
 * map, and reports it to one TasksListener. getTasks creates the service with RetrofitApiClient,
 * enqueues getTasks(params) and returns. Its callback hands the data or the RetrofitException,
 * tagged with the caller's requestMode, to the listener.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Tasks;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TasksApi {

    private static final String TAG = "TasksApi";
    /**
     * Final and shared by every getTasks call on this instance. Both callbacks invoke it without a
     * null check, so it must be non-null.
     */
    private final TasksListener mTasksListener;

    public TasksApi(TasksListener mTasksListener) {
        this.mTasksListener = mTasksListener;
    }

    public void getTasks(Map<String, String> params, final byte requestMode) {
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager
                .StudentInformationCenter.class);
        RetrofitCall<List<Tasks>> call = service.getTasks(params);
        call.enqueue(new RetrofitCallbackListener<List<Tasks>>() {
            @Override
            public void success(List<Tasks> data) {
                mTasksListener.onTasksFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mTasksListener.onTasksFailure(retrofitError, requestMode);
            }
        });
    }

    public interface TasksListener {
        void onTasksFetched(List<Tasks> tasksList, byte requestMode);
        void onTasksFailure(RetrofitException error, byte requestMode);
    }

}
