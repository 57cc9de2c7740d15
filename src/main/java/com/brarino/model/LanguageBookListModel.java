/*
 * Serializable count of books for one language name, with public String fields and plain getters
 * and setters; BookCount is text.
 */
package com.brarino.model;

import java.io.Serializable;

public class LanguageBookListModel implements Serializable{
    public  String BookCount;
    public  String LanguageName;

    public String getBookCount() {
        return BookCount;
    }

    public void setBookCount(String bookCount) {
        BookCount = bookCount;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }
}
