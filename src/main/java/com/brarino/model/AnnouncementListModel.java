/*
 * Serializable record of one announcement: its ID, title, short and long description, and post
 * date, all kept as String. The fields are public, and each getter and setter stores or returns
 * the value unchecked, so null or any text passes through; PostDate is not parsed here.
 */
package com.brarino.model;

import java.io.Serializable;

public class AnnouncementListModel implements Serializable {
    public String Announcement_ID;
    public String LongDescription;
    public String PostDate;
    public String ShortDescription;
    public String Title;

    public String getAnnouncement_ID() {
        return Announcement_ID;
    }

    public void setAnnouncement_ID(String announcement_ID) {
        this.Announcement_ID = announcement_ID;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        this.LongDescription = longDescription;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        this.PostDate = postDate;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.ShortDescription = shortDescription;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
