/*
 * Registers a device for the user by sending the auth key, device id, messaging id and phone type
 * as SOAP elements. The constructor copies each argument into its field.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class DeviceRegisterRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    @JSoapReqField(fieldName = "FirebaseId", order = 1)
    public String FirebaseId;

    @JSoapReqField(fieldName = "PhoneType", order = 2)
    public String PhoneType;

    /**
     * deviceId comes before firebaseId in the list.
     */
    public DeviceRegisterRequest(String authKey, String deviceId, String firebaseId, String phoneType) {
        // Values are stored as passed; null or empty ids are not rejected here.
        AuthKey = authKey;
        DeviceId = deviceId;
        FirebaseId = firebaseId;
        PhoneType = phoneType;
    }
}
