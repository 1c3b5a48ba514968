/*
 * Holds only a package-private callback interface for a teacher add that succeeded or failed.
 */
package com.dordenia.app.network.admin;

public class AddTeacherAPI {


    interface AddTeacherInterface {
        void onTeacherAdded();
        void onTeacherAddFailed();
    }
}
