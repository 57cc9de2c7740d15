/*
 * Identifies one quiz exam by auth key, quiz id, mobile number and device id for a SOAP call.
 * Order values rise from 0 to 3 in field order, and the constructor stores the Strings unchanged.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetQuizExam {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    @JSoapReqField(fieldName = "DeviceId", order = 3)
    public String DeviceId;

    public GetQuizExam(String authKey, String quizId, String mobileNo, String deviceId) {
        AuthKey = authKey;
        QuizId = quizId;
        MobileNo = mobileNo;
        DeviceId = deviceId;
    }
}
