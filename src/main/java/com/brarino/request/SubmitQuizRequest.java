/*
 * Carries what a quiz submission call needs: key, quiz id, mobile number, attempt id and an
 * online-exam flag. There are two constructors, one with an attempt id and one without.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SubmitQuizRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    @JSoapReqField(fieldName = "AttemptId", order = 3)
    public String AttemptId;

    @JSoapReqField(fieldName = "IsOnlineExam", order = 4)
    public boolean IsOnlineExam;

    public SubmitQuizRequest(String authKey, String quizId, String mobileno, String attemptId, boolean isOnlineExam){
        this.AuthKey = authKey;
        this.QuizId = quizId;
        this.MobileNo = mobileno;
        this.AttemptId = attemptId;
        this.IsOnlineExam = isOnlineExam;
    }

    /**
     * Omits the attempt id, so AttemptId keeps its default of null. The other four fields are set
     * as in the full constructor.
     */
    public SubmitQuizRequest(String authKey, String quizId, String mobileno, boolean isOnlineExam){
        this.AuthKey = authKey;
        this.QuizId = quizId;
        this.MobileNo = mobileno;
        this.IsOnlineExam = isOnlineExam;
    }

}
