/*
 * Fetches team members from the Home service and hands the list to a TeamMembersListener without a
 * requestMode. On success it first writes each member's name to the Android log at error level,
 * then notifies the listener.
 */
package com.aditya.app.network.userapi;

import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.TeamMembers;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TeamMembersApi {

    public interface TeamMembersListener {
        void onTeamMembersFetched(List<TeamMembers> teamMembers);

        void onTeamMembersFailure(RetrofitException error);
    }

    private final TeamMembersListener mTeamMembersListener;

    public TeamMembersApi(TeamMembersListener teamMembersListener) {
        this.mTeamMembersListener = teamMembersListener;
    }

    public void getTeamMembers(Map<String, String> hashMap) {
        RetrofitCall<List<TeamMembers>> call = RetrofitApiClient.createService(Manager.Home.class).getTeamMembers(hashMap);
        call.enqueue(new RetrofitCallbackListener<List<TeamMembers>>() {
            @Override
            public void success(List<TeamMembers> teamMembers) {
                // The list must be non-null here because it is iterated before the listener is
                // called; an empty list logs nothing and is still forwarded.
                for (TeamMembers teamMember : teamMembers) {
                    Log.e("TEAM MEMBERS", "success: " + teamMember.name);
                }
                mTeamMembersListener.onTeamMembersFetched(teamMembers);
            }

            @Override
            public void onFailure(RetrofitException error) {
                // Failure skips the logging and passes the RetrofitException straight through.
                mTeamMembersListener.onTeamMembersFailure(error);
            }
        });
    }
}
