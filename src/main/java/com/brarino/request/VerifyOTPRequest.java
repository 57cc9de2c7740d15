/*
 * Holds the values for an OTP check: key, mobile number, verification code and device id. The
 * constructor copies all four into annotated public fields.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class VerifyOTPRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The Java field Mobile travels as the MobileNo element.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "VerificationCode", order = 2)
    public String VerificationCode;

    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;

    public VerifyOTPRequest(String authKey, String mobile, String verificationCode, String deviceId){
        this.AuthKey = authKey;
        this.Mobile = mobile;
        this.VerificationCode = verificationCode;
        this.DeviceId = deviceId;
    }

}
