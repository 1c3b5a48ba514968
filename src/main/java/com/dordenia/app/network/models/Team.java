/*
 * Holds one team entry that carries only a name string.
 */
package com.dordenia.app.network.models;

public class Team {
    public String name;
}
