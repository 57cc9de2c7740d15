/*
 * Sends the auth key, phone type and app version as a SOAP request. All three values are Strings
 * that the constructor stores unchanged, so no version parsing or comparison happens here.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class CheckAppVersionRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "PhoneType", order = 1)
    public String PhoneType;

    @JSoapReqField(fieldName = "AppVersion", order = 3)
    public String AppVersion;

    public CheckAppVersionRequest(String authKey, String phoneType, String appVersion) {
        AuthKey = authKey;
        PhoneType = phoneType;
        AppVersion = appVersion;
    }
}
