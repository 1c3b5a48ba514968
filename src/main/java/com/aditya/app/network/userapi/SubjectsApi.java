/*
 * Loads the subject list by calling getAllClasses on the Home service. It forwards the list or the
 * error to a SubjectsListner along with the caller's requestMode.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Subjects;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SubjectsApi {

    public interface SubjectsListner {
        void onSubjectsFetched(List<Subjects> subjectsList, byte requestMode);

        void onSubjectsFailure(RetrofitException error, byte requestMode);
    }

    /**
     * Final and set once; both callbacks read it.
     */
    private final SubjectsListner mSubjectsListner;

    public SubjectsApi(SubjectsListner subjectsListner) {
        this.mSubjectsListner = subjectsListner;
    }

    /**
     * Map values are typed Object rather than String, unlike the other map-based requests in this
     * package, so non-string values can be placed in the map; they reach getAllClasses as given.
     */
    public void getSubjects(Map<String, Object> hashMap, final byte requestMode) {
        RetrofitCall<List<Subjects>> call = RetrofitApiClient.createService(Manager.Home.class).getAllClasses(hashMap);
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
