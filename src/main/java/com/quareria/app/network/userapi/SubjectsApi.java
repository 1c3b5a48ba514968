/*
 * Retrieves subject lists through the Home service's getAllClasses endpoint and reports them to
 * the SubjectsListner given at construction. getSubjects enqueues the request with the caller's
 * options. The callback forwards either the list or the error, together with the requestMode byte.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Subjects;

import java.util.List;
import java.util.Map;

public class SubjectsApi {
    private final SubjectsListner mSubjectsListner;

    public SubjectsApi(SubjectsListner subjectsListner) {
        mSubjectsListner = subjectsListner;
    }

    /**
     * Each callback returns the requestMode that was passed to getSubjects, so a single listener
     * can route results from different requests.
     */
    public interface SubjectsListner {
        void onSubjectsFetched(List<Subjects> subjects, final byte requestMode);

        void onSubjectsFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * options is typed Map<String,Object>, unlike the String-valued maps the other wrappers take,
     * and is handed to getAllClasses unchanged. The result comes back asynchronously.
     */
    public void getSubjects(Map<String,Object> options, final byte requestMode){
        RetrofitApiClient.createService(Manager.Home.class)
                .getAllClasses(options)
                .enqueue(new RetrofitCallbackListener<List<Subjects>>() {
                    @Override
                    public void success(List<Subjects> response) {
                        mSubjectsListner.onSubjectsFetched(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mSubjectsListner.onSubjectsFailure(error,requestMode);
                    }
                });
    }
}
