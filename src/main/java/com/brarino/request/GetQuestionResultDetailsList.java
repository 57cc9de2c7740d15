/*
 * Requests the result details for one quiz attempt, keyed by the auth key, quiz id, mobile number
 * and attempt id, plus an online-exam flag. The constructor assigns all five values as given.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetQuestionResultDetailsList {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    /**
     * The Java name AttempId differs from the element name AttemptId given in fieldName.
     */
    @JSoapReqField(fieldName = "AttemptId", order = 3)
    public String AttempId;

    @JSoapReqField(fieldName = "IsOnlineExam", order = 4)
    public boolean IsOnlineExam;

    public GetQuestionResultDetailsList(String authKey, String quizId, String mobileNo, String attempId, boolean isOnlineExam) {
        AuthKey = authKey;
        QuizId = quizId;
        MobileNo = mobileNo;
        AttempId = attempId;
        IsOnlineExam = isOnlineExam;
    }
}
