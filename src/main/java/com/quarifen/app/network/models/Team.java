package com.quarifen.app.network.models;

/**
 * Minimal model that keeps only a team member's name; other keys are ignored.
 */
public class Team {
    public String name;
}
