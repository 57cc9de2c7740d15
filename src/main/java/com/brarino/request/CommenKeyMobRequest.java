/*
 * Holds only an auth key and a mobile number for SOAP calls that need just those two values. The
 * constructor stores both as given.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CommenKeyMobRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    public CommenKeyMobRequest(String authKey, String mobileNo) {
        AuthKey = authKey;
        MobileNo = mobileNo;
    }
}
