/*
 * Requests the books of one collection, identified by auth key, mobile number and collection id.
 * The constructor stores each value unchanged, and a null argument stays null in the field.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CollectionBookListRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "CollectionId", order = 1)
    public String CollectionId;

    public CollectionBookListRequest(String authKey, String mobileNo, String collectionId) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        CollectionId = collectionId;
    }
}
