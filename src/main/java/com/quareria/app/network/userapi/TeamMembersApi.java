/*
 * Loads team members from the Home service with a caller-built parameter map and delivers them to
 * the TeamMembersListener set in the constructor. On success the callback first writes each
 * member's name to the Android log, then hands the full list to onTeamMembersFetched. Failures go
 * straight to onTeamMembersFailure. No requestMode is carried.
 */
package com.quareria.app.network.userapi;

import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.TeamMembers;

import java.util.List;
import java.util.Map;

public class TeamMembersApi {
    private final TeamMembersListener mTeamMembersListener;

    public TeamMembersApi(TeamMembersListener teamMembersListener) {
        mTeamMembersListener = teamMembersListener;
    }

    public interface TeamMembersListener {
        void onTeamMembersFetched(List<TeamMembers> teamMembers);
        void onTeamMembersFailure(RetrofitException error);
    }

    /**
     * params are passed unchanged to getTeamMembers, and the method returns right after
     * enqueueing.
     */
    public void getTeamMembers(Map<String, String> params){
        RetrofitApiClient.createService(Manager.Home.class)
                .getTeamMembers(params)
                .enqueue(new RetrofitCallbackListener<List<TeamMembers>>() {
                    @Override
                    public void success(List<TeamMembers> teamMembers) {
                        // Runs before the listener is notified and walks the whole list. A null
                        // list would throw here, so the listener would not be called; an empty
                        // list logs nothing.
                        for (TeamMembers teamMember : teamMembers){
                            // Logged at error level under the fixed tag "TEAM MEMBERS", one entry
                            // per member.
                            Log.e("TEAM MEMBERS", "success: "+ teamMember.name);
                        }
                        mTeamMembersListener.onTeamMembersFetched(teamMembers);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mTeamMembersListener.onTeamMembersFailure(error);
                    }
                });

    }
}
