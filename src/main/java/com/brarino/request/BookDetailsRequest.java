/*
 * Packs the auth key, book id and mobile number into a SOAP request object. The fieldName
 * attributes give the element names, and the constructor copies each argument into the field with
 * the same position.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class BookDetailsRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "BookId", order = 1)
    public String BookId;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    public BookDetailsRequest(String authKey, String bookId, String mobileNo) {
        AuthKey = authKey;
        BookId = bookId;
        MobileNo = mobileNo;
    }
}
