/*
 * Asks for a quiz's question list using the auth key, quiz id, mobile number, attempt id, an
 * online-exam flag and the device id. Order values run 0 to 5 in field order, and the constructor
 * copies every argument unchanged.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetQuestionList {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    /**
     * The field is spelled AttempId, but the element sent is AttemptId.
     */
    @JSoapReqField(fieldName = "AttemptId", order = 3)
    public String AttempId;

    /**
     * Being a primitive boolean, the flag always has a value and cannot be null.
     */
    @JSoapReqField(fieldName = "IsOnlineExam", order = 4)
    public boolean IsOnlineExam;

    @JSoapReqField(fieldName = "DeviceId", order = 5)
    public String DeviceId;

    public GetQuestionList(String authKey, String quizId, String mobileNo, String attempId, boolean isOnlineExam, String deviceId) {
        AuthKey = authKey;
        QuizId = quizId;
        MobileNo = mobileNo;
        AttempId = attempId;
        IsOnlineExam = isOnlineExam;
        DeviceId = deviceId;
    }
}
