/*
 * Sends the auth key, quiz id, mobile number and attempt id as a SOAP request. Here the field name
 * AttemptId matches its element name, and the constructor copies each String without checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetQuizMinutes {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    @JSoapReqField(fieldName = "AttemptId", order = 3)
    public String AttemptId;

    public GetQuizMinutes(String authKey, String quizId, String mobileNo, String attemptId) {
        AuthKey = authKey;
        QuizId = quizId;
        MobileNo = mobileNo;
        AttemptId = attemptId;
    }
}
