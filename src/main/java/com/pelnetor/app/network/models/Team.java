/*
 * Entry in a school's team list. Gson fills name from the JSON key "name".
 */
package com.pelnetor.app.network.models;

public class Team {

    public String name;

}
