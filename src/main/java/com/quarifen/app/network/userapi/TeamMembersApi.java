/*
 * Fetches TeamMembers through the Home service using a query map and reports them to one
 * TeamMembersListener. getTeamMembers creates the service via RetrofitApiClient, enqueues the call
 * and returns. On success the callback first logs each member's name, then passes the list on; on
 * failure it forwards the RetrofitException. No request mode is carried, so the listener gets only
 * the data or the error.
 */
package com.quarifen.app.network.userapi;

import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.TeamMembers;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TeamMembersApi {
    private final TeamMembersListener mTeamMembersListener;


    public TeamMembersApi(TeamMembersListener mTeamMembersListener) {
        this.mTeamMembersListener = mTeamMembersListener;
    }

    public void getTeamMembers(Map<String, String> params) {
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<List<TeamMembers>> call = service.getTeamMembers(params);
        call.enqueue(new RetrofitCallbackListener<List<TeamMembers>>() {
            @Override
            public void success(List<TeamMembers> data) {
                // Each name is written with Log.e before the listener sees the data, so a
                // successful fetch of three members emits three error-level log lines. A null list
                // would throw here, before the listener is called.
                for(TeamMembers team : data){
                    Log.e("TEAM MEMBERS", "success: "+team.name);
                }
                mTeamMembersListener.onTeamMembersFetched(data);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mTeamMembersListener.onTeamMembersFailure(retrofitError);
            }
        });

    }

    public interface TeamMembersListener {
        void onTeamMembersFetched(List<TeamMembers> teamMembersList);
        void onTeamMembersFailure(RetrofitException error);
    }

}
