/*
 * Holds a team entry's name, the only field read from JSON.
 */
package com.lantador.app.network.models;

public class Team {

    public String name;

}
