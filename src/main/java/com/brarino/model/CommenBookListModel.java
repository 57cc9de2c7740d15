/*
 * Serializable entry for one book in a list, holding its ID, name, cover, EPub and Mobi URLs,
 * free-collection flag and reading progress. Every field is a public String with a plain getter
 * and setter.
 */
package com.brarino.model;

import java.io.Serializable;

public class CommenBookListModel implements Serializable{
    public  String BookId;
    public  String BookName;
    public  String CoverImageUrl;
    public  String EPubUrl;
    public  String IsFreeCollection;
    public  String MobiUrl;
    /**
     * ReadPage and TotalPage are text, so progress such as 12 of 240 has to be parsed before any
     * arithmetic; IsFreeCollection is likewise a string, not a boolean.
     */
    public  String ReadPage;
    public  String TotalPage;

    public String getBookId() {
        return BookId;
    }

    public void setBookId(String bookId) {
        BookId = bookId;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        CoverImageUrl = coverImageUrl;
    }

    public String getEPubUrl() {
        return EPubUrl;
    }

    /**
     * Here the parameter has the field's name, so this. is required; without it the value would be
     * assigned to the parameter and the field would stay unchanged.
     */
    public void setEPubUrl(String EPubUrl) {
        this.EPubUrl = EPubUrl;
    }

    public String getIsFreeCollection() {
        return IsFreeCollection;
    }

    public void setIsFreeCollection(String isFreeCollection) {
        IsFreeCollection = isFreeCollection;
    }

    public String getMobiUrl() {
        return MobiUrl;
    }

    public void setMobiUrl(String mobiUrl) {
        MobiUrl = mobiUrl;
    }

    public String getReadPage() {
        return ReadPage;
    }

    public void setReadPage(String readPage) {
        ReadPage = readPage;
    }

    public String getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(String totalPage) {
        TotalPage = totalPage;
    }
}
