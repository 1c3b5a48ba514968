/*
 * Exposes a custom permission name as a compile-time string constant.
 */
package com.aditya.app.user;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.applecomputer.app.user.permission.C2D_MESSAGE";
    }
}
