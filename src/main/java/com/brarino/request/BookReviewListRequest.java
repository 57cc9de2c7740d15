/*
 * Builds a two-field SOAP request of auth key and book id. The constructor stores both arguments
 * as given, with no validation.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class BookReviewListRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "BookId", order = 1)
    public String BookId;

    public BookReviewListRequest(String authKey, String bookId) {
        AuthKey = authKey;
        BookId = bookId;
    }
}
