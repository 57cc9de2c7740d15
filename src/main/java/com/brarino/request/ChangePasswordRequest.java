/*
 * Collects the auth key, mobile number, old and new passwords and device id into one SOAP request.
 * The constructor assigns each argument to its field as given.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ChangePasswordRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The field is called Mobile, yet it is sent under the element name MobileNo.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    /**
     * The old and new passwords are kept as plain Strings; no comparison, hashing or emptiness
     * check happens in this class.
     */
    @JSoapReqField(fieldName = "OldPassword", order = 2)
    public String OldPassword;

    @JSoapReqField(fieldName = "NewPassword", order = 2)
    public String NewPassword;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    public ChangePasswordRequest(String authKey, String mobile, String oldPassword, String newPassword, String deviceId) {
        AuthKey = authKey;
        Mobile = mobile;
        OldPassword = oldPassword;
        NewPassword = newPassword;
        DeviceId = deviceId;
    }
}
