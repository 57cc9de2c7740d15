/*
 * Carries the auth key, mobile number and email address for an OTP send call. The constructor
 * copies all three into annotated public fields.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SendOTPRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * Sent as MobileNo, although the Java field is named Mobile.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "EmailId", order = 2)
    public String EmailId;

    public SendOTPRequest(String authKey, String mobile, String emailId){
        this.AuthKey = authKey;
        this.Mobile = mobile;
        this.EmailId = emailId;
    }

}
