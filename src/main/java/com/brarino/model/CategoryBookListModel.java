/*
 * Serializable count of books in one category, holding its ID, name, English name and count as
 * public Strings with plain getters and setters.
 */
package com.brarino.model;

import java.io.Serializable;

public class CategoryBookListModel implements Serializable{

    public String BookCount;
    public String CategoryId;
    public String CategoryName;
    public String EnglishName;

    public String getBookCount() {
        return BookCount;
    }

    public void setBookCount(String bookCount) {
        // The parameter names begin in lower case, so the bare field name on the left means the
        // field and no this. is needed.
        BookCount = bookCount;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }
}
