/*
 * Pairs an existing collection id with a new name, plus the auth key and mobile number, in one
 * SOAP request. The constructor assigns all four Strings without validation.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CollectionRenameRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 0)
    public String MobileNo;

    @JSoapReqField(fieldName = "CollectionId", order = 0)
    public String CollectionId;

    @JSoapReqField(fieldName = "CollectionName", order = 0)
    public String CollectionName;

    /**
     * The id comes before the new name; both are Strings, so swapping them still compiles and
     * sends the wrong values.
     */
    public CollectionRenameRequest(String authKey, String mobileNo, String collectionId, String collectionName) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        CollectionId = collectionId;
        CollectionName = collectionName;
    }
}
