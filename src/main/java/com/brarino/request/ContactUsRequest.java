/*
 * Packs a contact message into a SOAP request: the auth key, the sender's full name, mobile number
 * and email address, and the comment text. The constructor assigns each argument to the matching
 * field without any format checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ContactUsRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "Fullname", order = 1)
    public String Fullname;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "EmailId", order = 1)
    public String EmailId;

    @JSoapReqField(fieldName = "Comments", order = 1)
    public String Comments;

    /**
     * Parameter order is name, mobile number, email, then comments. All are Strings, so mixing up
     * their positions still compiles.
     */
    public ContactUsRequest(String authKey, String fullname, String mobileNo, String emailId, String comments) {
        AuthKey = authKey;
        Fullname = fullname;
        MobileNo = mobileNo;
        EmailId = emailId;
        Comments = comments;
    }
}
