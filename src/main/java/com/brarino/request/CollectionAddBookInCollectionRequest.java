/*
 * Describes adding one book to one collection for a user, as a SOAP request of auth key, mobile
 * number, collection id and book id. The constructor copies the four Strings without checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CollectionAddBookInCollectionRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "CollectionId", order = 1)
    public String CollectionId;

    @JSoapReqField(fieldName = "BookId", order = 1)
    public String BookId;

    /**
     * Arguments run auth key, mobile number, collection id, then book id. All four are Strings, so
     * passing the two ids in swapped order still compiles.
     */
    public CollectionAddBookInCollectionRequest(String authKey, String mobileNo, String collectionId, String bookId) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        CollectionId = collectionId;
        BookId = bookId;
    }
}
