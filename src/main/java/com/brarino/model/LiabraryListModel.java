/*
 * Serializable entry for one library book: ID, author, category, name in three forms, cover image
 * and free-collection flag. Every field is a public String with a getter and setter that pass the
 * value through unchecked.
 */
package com.brarino.model;

import java.io.Serializable;

public class LiabraryListModel implements Serializable {

    public String BookId;
    public String Author_name;
    public String BoookCategory;
    public String BoookName;
    public String EnglishName;
    public String HIndiName;
    public String BookCoverImg;
    /**
     * IsFreeCollection is a string, not a boolean, so callers compare its text.
     */
    public String IsFreeCollection;

    public String getBookId() {
        return BookId;
    }

    /**
     * Each setter's parameter has the same name as its field, so this. is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself.
     */
    public void setBookId(String BookId) {
        this.BookId = BookId;
    }

    public String getAuthor_name() {
        return Author_name;
    }

    public void setAuthor_name(String Author_name) {
        this.Author_name = Author_name;
    }

    public String getBoookCategory() {
        return BoookCategory;
    }

    public void setBoookCategory(String BoookCategory) {
        this.BoookCategory = BoookCategory;
    }

    public String getBoookName() {
        return BoookName;
    }

    public void setBoookName(String BoookName) {
        this.BoookName = BoookName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getHIndiName() {
        return HIndiName;
    }

    public void setHIndiName(String HIndiName) {
        this.HIndiName = HIndiName;
    }

    public String getBookCoverImg() {
        return BookCoverImg;
    }

    public void setBookCoverImg(String BookCoverImg) {
        this.BookCoverImg = BookCoverImg;
    }

    public String getIsFreeCollection() {
        return IsFreeCollection;
    }

    public void setIsFreeCollection(String IsFreeCollection) {
        this.IsFreeCollection = IsFreeCollection;
    }
}
