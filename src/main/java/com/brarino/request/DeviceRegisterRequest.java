package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class DeviceRegisterRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    // Sent to the service as the Firebase id
    @JSoapReqField(fieldName = "FirebaseId", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "PhoneType", order = 2)
    public String PhoneType;

    /**
     * The mobile argument fills the FirebaseId element, not a phone number, and deviceId comes
     * before it in the list.
     */
    public DeviceRegisterRequest(String authKey, String deviceId, String mobile, String phoneType) {
        AuthKey = authKey;
        DeviceId = deviceId;
        Mobile = mobile;
        PhoneType = phoneType;
    }
}
