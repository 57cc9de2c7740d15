/*
 * Serializable record of one review of a book: book name, title, text, author of the post, date
 * and rating. The fields are public Strings with plain getters and setters.
 */
package com.brarino.model;

import java.io.Serializable;

public class BookReviewListModel implements Serializable {
    public String BookName;
    public String Description;
    public String PostedBy;
    public String PostedDate;
    /**
     * Rating and PostedDate are text, so a rating such as 4 must be parsed before it is compared
     * or averaged.
     */
    public String Rating;
    public String Title;

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        this.BookName = bookName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(String postedBy) {
        this.PostedBy = postedBy;
    }

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String postedDate) {
        this.PostedDate = postedDate;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        this.Rating = rating;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
