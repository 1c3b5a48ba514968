/*
 * Fetches a list of Subjects through the Home service's getAllClasses call and passes it to one
 * SubjectsListner. getSubjects builds the service via RetrofitApiClient, enqueues the call with
 * the caller's map and returns. The callback relays the data or the RetrofitException, along with
 * the caller's requestMode.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Subjects;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SubjectsApi {
    private final SubjectsListner mSubjectsListner;


    public SubjectsApi(SubjectsListner mSubjectsListner) {
        this.mSubjectsListner = mSubjectsListner;
    }


    /**
     * The other query-map calls here take Map<String,String>, but params is Map<String,Object>, so
     * values of any type can be handed to getAllClasses.
     */
    public void getSubjects(Map<String,Object> params, final byte requestMode){
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<List<Subjects>> call = service.getAllClasses(params);
        call.enqueue(new RetrofitCallbackListener<List<Subjects>>() {
            @Override
            public void success(List<Subjects> data) {
                mSubjectsListner.onSubjectsFetched(data,requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mSubjectsListner.onSubjectsFailure(retrofitError,requestMode);
            }
        });
    }

    public interface SubjectsListner{
        void onSubjectsFetched(List<Subjects> subjectsList, byte requestMode);
        void onSubjectsFailure(RetrofitException error, byte requestMode);
    }

}
