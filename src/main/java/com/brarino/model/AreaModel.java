/*
 * Serializable pair of an area ID and its title, both String, with public fields and matching
 * getters and setters.
 */
package com.brarino.model;

import java.io.Serializable;

public class AreaModel implements Serializable {

    public String Area_ID;
    public String Title;

    public String getArea_ID() {
        return Area_ID;
    }

    public void setArea_ID(String area_ID) {
        this.Area_ID = area_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
