/*
 * Holds the auth key and a registration id for a SOAP call. Both use order value 0, and the
 * constructor stores them unchanged.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class HomeRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "RegId", order = 0)
    public String RegId;

    public HomeRequest(String authKey, String regId){
        AuthKey = authKey;
        RegId = regId;
    }
}
