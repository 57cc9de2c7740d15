/*
 * Carries the auth key, the owner's mobile number and a new collection name as a SOAP request. The
 * constructor copies the three Strings, and all three annotations use order value 0.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CollectionCreateRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 0)
    public String MobileNo;

    /**
     * The name is sent exactly as passed; it is not trimmed or checked for empty text here.
     */
    @JSoapReqField(fieldName = "CollectionName", order = 0)
    public String CollectionName;

    public CollectionCreateRequest(String authKey, String mobileNo, String collectionName) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        CollectionName = collectionName;
    }
}
