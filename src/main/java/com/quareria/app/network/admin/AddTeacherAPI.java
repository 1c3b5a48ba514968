package com.quareria.app.network.admin;

/**
 * Holds the callback that reports whether adding a teacher succeeded.
 */
public class AddTeacherAPI {

    /**
     * Interface to handle add teacher api responses
     */
    interface AddTeacherInterface {

        /**
         * triggers when the teacher has been added
         */
        void onTeacherAdded();

        /**
         * triggers when adding the teacher fails
         */
        void onTeacherAddFailed();
    }
}
