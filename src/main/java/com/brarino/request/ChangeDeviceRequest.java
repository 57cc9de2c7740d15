/*
 * Wraps the auth key, mobile number and device id for a SOAP call. The constructor stores them in
 * argument order.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ChangeDeviceRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The Java field is named Mobile, but fieldName sends it as the MobileNo element.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    public ChangeDeviceRequest(String authKey, String mobile, String deviceId) {
        AuthKey = authKey;
        Mobile = mobile;
        DeviceId = deviceId;
    }
}
