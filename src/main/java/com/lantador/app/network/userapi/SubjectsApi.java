/*
 * Fetches subject data through the Home service and relays it to a single listener. getSubjects
 * sends the caller's parameter map to the getAllClasses endpoint. The callback then passes on the
 * Subjects list or the RetrofitException with the caller's requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Subjects;

import java.util.List;
import java.util.Map;

public class SubjectsApi {
    private final SubjectsListner mSubjectsListner;

    public SubjectsApi(SubjectsListner subjectsListner) {
        mSubjectsListner = subjectsListner;
    }

    /**
     * Unlike the other map-based calls here, the values are typed Object, so non-string values can
     * go in the map alongside strings.
     */
    public void getSubjects(Map<String, Object> params, final byte requestMode) {
        RetrofitApiClient.createService(Manager.Home.class).getAllClasses(params)
                .enqueue(new RetrofitCallbackListener<List<Subjects>>() {
                    @Override
                    public void success(List<Subjects> subjectsList) {
                        mSubjectsListner.onSubjectsFetched(subjectsList, requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        mSubjectsListner.onSubjectsFailure(e, requestMode);
                    }
                });
    }

    public interface SubjectsListner {
        void onSubjectsFetched(List<Subjects> subjectsList, byte requestMode);
        void onSubjectsFailure(RetrofitException e, byte requestMode);
    }
}
