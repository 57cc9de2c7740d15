/*
 * Serializable summary of one author: ID, name, book count, image URL and last published book.
 * Every field is a public String with a plain getter and setter, so BookCount is text and no
 * number check happens here.
 */
package com.brarino.model;

import java.io.Serializable;

public class AuthorBookListModel implements Serializable {
    public String AuthorId;
    public String AuthorName;
    public String BookCount;
    public String ImageUrl;
    public String LastPublishBook;

    public String getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(String authorId) {
        this.AuthorId = authorId;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        this.AuthorName = authorName;
    }

    public String getBookCount() {
        return BookCount;
    }

    public void setBookCount(String bookCount) {
        this.BookCount = bookCount;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getLastPublishBook() {
        return LastPublishBook;
    }

    public void setLastPublishBook(String lastPublishBook) {
        this.LastPublishBook = lastPublishBook;
    }
}
