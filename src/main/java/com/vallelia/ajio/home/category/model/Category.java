package com.vallelia.ajio.home.category.model;

/**
 * A category of the navigation drawer: its id and the name the drawer shows.
 */
public class Category {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
