/*
 * Bundles the login credentials and device details into one SOAP request: the auth key, mobile
 * number, password, device id and messaging id. The constructor copies all five Strings as given,
 * without checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class LoginRequest {
    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The field is named Mobile, but it is sent as the MobileNo element.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    /**
     * The password is kept as a plain String, and this class neither hashes it nor checks it.
     */
    @JSoapReqField(fieldName = "Password", order = 2)
    public String Password;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    @JSoapReqField(fieldName = "FirebaseId", order = 2)
    public String FirebaseId;

    public LoginRequest(String authKey, String mobile, String password, String deviceId, String firebaseId) {
        AuthKey = authKey;
        Mobile = mobile;
        Password = password;
        DeviceId = deviceId;
        FirebaseId = firebaseId;
    }
}
