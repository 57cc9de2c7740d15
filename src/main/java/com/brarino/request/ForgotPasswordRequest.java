/*
 * Sends the auth key, mobile number and device id for a password-recovery SOAP call. The
 * constructor stores each value as given.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ForgotPasswordRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The field is named Mobile, but its element name is MobileNo.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    public ForgotPasswordRequest(String authKey, String mobile, String deviceId) {
        AuthKey = authKey;
        Mobile = mobile;
        DeviceId = deviceId;
    }
}
