/*
 * Holds a team entry's name, the only field read from JSON.
 */
package com.aditya.app.network.models;

public class Team {

    public String name;

}
