/*
 * Carries only the auth key for SOAP calls that need nothing else; the constructor stores it
 * unchanged.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CommenRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    public CommenRequest(String authKey) {
        AuthKey = authKey;
    }
}
