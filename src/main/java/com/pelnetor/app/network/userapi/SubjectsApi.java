/*
 * Fetches the subject list from the Home service and reports it to a SubjectsListner held from
 * construction. getSubjects enqueues the call, and its callback forwards the list of Subjects or
 * the RetrofitException, each with the caller's requestMode passed back unchanged.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Subjects;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SubjectsApi {

    private final SubjectsListner mSubjectsListner;

    public SubjectsApi(SubjectsListner mSubjectsListner) {
        this.mSubjectsListner = mSubjectsListner;
    }


    public interface SubjectsListner {
        void onSubjectsFetched(List<Subjects> subjectsList, byte requestMode);

        void onSubjectsFailure(RetrofitException error, byte requestMode);

    }

    /**
     * Unlike the other map-based requests here, the params values are Objects rather than Strings;
     * the map goes to the getAllClasses endpoint as given.
     */
    public void getSubjects(Map<String, Object> params, final byte requestMode) {

        RetrofitCall<List<Subjects>> call = RetrofitApiClient.createService(Manager.Home.class).getAllClasses(params);

        call.enqueue(new RetrofitCallbackListener<List<Subjects>>() {
            @Override
            public void success(List<Subjects> subjects) {
                mSubjectsListner.onSubjectsFetched(subjects, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mSubjectsListner.onSubjectsFailure(error, requestMode);
            }
        });
    }
}
