/*
 * Fetches team members from the Home service with a caller-built parameter map and hands them to a
 * TeamMembersListener given at construction. getTeamMembers enqueues the call. On success the
 * callback logs each member's name and then forwards the whole list; on failure it forwards the
 * RetrofitException. No requestMode is carried.
 */
package com.pelnetor.app.network.userapi;

import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.TeamMembers;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class TeamMembersApi {

    private final TeamMembersListener mTeamMembersListener;

    public TeamMembersApi(TeamMembersListener mTeamMembersListener) {
        this.mTeamMembersListener = mTeamMembersListener;
    }

    public void getTeamMembers(Map<String,String> param){
        RetrofitCall<List<TeamMembers>> call = RetrofitApiClient.createService(Manager.Home.class).getTeamMembers(param);
        call.enqueue(new RetrofitCallbackListener<List<TeamMembers>>() {
            @Override
            public void success(List<TeamMembers> teamMembers) {
                // Writes one error-level log line per member, tagged "TEAM MEMBERS", before the
                // listener sees the list; an empty list logs nothing.
                for(TeamMembers team:teamMembers){
                    Log.e("TEAM MEMBERS", "success: "+team.name );
                }
                mTeamMembersListener.onTeamMembersFetched(teamMembers);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mTeamMembersListener.onTeamMembersFailure(error);
            }
        });
    }
    public interface TeamMembersListener {
        void onTeamMembersFetched(List<TeamMembers> teamMembers);

        void onTeamMembersFailure(RetrofitException error);
    }

}
