/*
 * Serializable record of one user collection: ID, name, cover, book count, registration ID and
 * last update. The fields are public Strings with plain getters and setters, so nothing here
 * checks their format.
 */
package com.brarino.model;

import java.io.Serializable;

public class MyCollectionListModel implements Serializable{

    public String BookCount;
    public String CollectionId;
    public String CollectionName;
    public String CoverImageUrl;
    /**
     * BookCount and UpdatedDate are text as well, so a count such as 7 or a date must be parsed
     * before any sorting or arithmetic.
     */
    public String RegId;
    public String UpdatedDate;

    public String getBookCount() {
        return BookCount;
    }

    public void setBookCount(String bookCount) {
        BookCount = bookCount;
    }

    public String getCollectionId() {
        return CollectionId;
    }

    public void setCollectionId(String collectionId) {
        CollectionId = collectionId;
    }

    public String getCollectionName() {
        return CollectionName;
    }

    public void setCollectionName(String collectionName) {
        CollectionName = collectionName;
    }

    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        CoverImageUrl = coverImageUrl;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }
}
