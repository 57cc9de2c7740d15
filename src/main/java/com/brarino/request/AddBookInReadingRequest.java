/*
 * Holds the auth key, book id and mobile number for one SOAP request. Each annotation names the
 * element its field is sent as, and the constructor stores its three arguments unchanged, without
 * checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class AddBookInReadingRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "BookId", order = 1)
    public String BookId;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    public AddBookInReadingRequest(String authKey, String bookId, String mobileNo) {
        AuthKey = authKey;
        BookId = bookId;
        MobileNo = mobileNo;
    }
}
