/*
 * Sends an auth key and an enrolment number for checking. The constructor copies both into public
 * fields that the JSoap annotations expose as the AuthKey and EnrolmentNo elements.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class VerifyEnrolmentNoRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "EnrolmentNo", order = 1)
    public String EnrolmentNo;


    public VerifyEnrolmentNoRequest(String authKey, String enrolmentno){
        this.AuthKey = authKey;
        this.EnrolmentNo = enrolmentno;
    }

}
