/*
 * Bundles everything a single book review needs into one SOAP request object: the auth key, the
 * book, the reviewer's mobile number, and the title, text and rating. The constructor copies all
 * six arguments unchanged.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class BookReviewRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "BookId", order = 1)
    public String BookId;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "Title", order = 1)
    public String Title;

    @JSoapReqField(fieldName = "Description", order = 1)
    public String Description;

    /**
     * Rating is a String, so any numeric form or range is left to the caller; nothing here parses
     * or bounds it.
     */
    @JSoapReqField(fieldName = "Rating", order = 1)
    public String Rating;

    public BookReviewRequest(String authKey, String bookId, String mobileNo, String title, String description, String rating) {
        AuthKey = authKey;
        BookId = bookId;
        MobileNo = mobileNo;
        Title = title;
        Description = description;
        Rating = rating;
    }
}
