/*
 * Declares a package-private callback pair reporting whether adding a teacher succeeded or failed.
 */
package com.garmevo.app.network.admin;

public class AddTeacherAPI {

    interface AddTeacherInterface {

        void onTeacherAdded();
        void onTeacherAddFailed();

    }

    

}
