/*
 * Declares callbacks reporting whether adding a teacher succeeded or failed.
 */
package com.quarifen.app.network.admin;

public class AddTeacherAPI {

    interface AddTeacherInterface {
        void onTeacherAdded();
        void onTeacherAddFailed();
    }
}
