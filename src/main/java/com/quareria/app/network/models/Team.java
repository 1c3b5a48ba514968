/*
 * Minimal model of a team entry in a school's lists, holding only a name.
 */
package com.quareria.app.network.models;

public class Team {
    public String name;
}
