/*
 * Fetches team members through the Home service and hands them to a listener given at
 * construction. getTeamMembers sends the caller's parameter map. On success, each member's name is
 * written to the log before the whole list is passed on; on failure, the RetrofitException goes to
 * the listener. No requestMode is carried.
 */
package com.lantador.app.network.userapi;

import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.TeamMembers;

import java.util.List;
import java.util.Map;

public class TeamMembersApi {
    private final TeamMembersListener mTeamMembersListener;

    public TeamMembersApi(TeamMembersListener teamMembersListener) {
        mTeamMembersListener = teamMembersListener;
    }

    public void getTeamMembers(Map<String, String> params) {
        RetrofitApiClient.createService(Manager.Home.class).getTeamMembers(params)
                .enqueue(new RetrofitCallbackListener<List<TeamMembers>>() {
                    @Override public void success(List<TeamMembers> teamMembersList) {
                        // The list is walked before the listener is notified. A null list would
                        // throw here and the listener would not be called; an empty list logs
                        // nothing and is still passed on.
                        for (TeamMembers teamMembers : teamMembersList) {
                            // Logged at error level under the "TEAM MEMBERS" tag, one entry per
                            // member.
                            Log.e("TEAM MEMBERS", "success: " + teamMembers.name);
                        }
                        mTeamMembersListener.onTeamMembersFetched(teamMembersList);
                    }

                    @Override public void onFailure(RetrofitException e) {
                        mTeamMembersListener.onTeamMembersFailure(e);
                    }
                });
    }

    public interface TeamMembersListener {
        void onTeamMembersFetched(List<TeamMembers> teamMembersList);
        void onTeamMembersFailure(RetrofitException e);
    }
}
