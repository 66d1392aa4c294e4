/*
 * Mutable holder for one name, set in code; it carries no Gson annotations.
 */
package com.veltemex.service.models;

public class NavigationMenuModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
