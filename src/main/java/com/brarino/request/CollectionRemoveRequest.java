/*
 * Identifies a collection to remove by auth key, mobile number and collection id, all sent as SOAP
 * elements. The constructor stores the arguments as given, without null or empty checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CollectionRemoveRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 0)
    public String MobileNo;

    @JSoapReqField(fieldName = "CollectionId", order = 0)
    public String CollectionId;

    public CollectionRemoveRequest(String authKey, String mobileNo, String collectionId) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        CollectionId = collectionId;
    }
}
