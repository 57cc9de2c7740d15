/*
 * Describes one answered or skipped question in a quiz attempt as eight annotated public fields
 * with orders 0 to 7. The constructor copies each argument into the field at the same position.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SubmitSingleQuizRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;


    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "QuizId", order = 2)
    public String QuizId;

    @JSoapReqField(fieldName = "QuestionId", order = 3)
    public String QuestionId;

    /**
     * Filled from the constructor's answer parameter and kept as text whatever the answer format.
     */
    @JSoapReqField(fieldName = "SubmittedAns", order = 4)
    public String SubmittedAns;

    @JSoapReqField(fieldName = "AttemptId", order = 5)
    public String AttemptId;

    /**
     * IsSkipped and IsOnlineExam are primitive booleans, the only non-String fields here. They are
     * set from isSkipped and isOnline.
     */
    @JSoapReqField(fieldName = "IsSkipped", order = 6)
    public boolean IsSkipped;

    @JSoapReqField(fieldName = "IsOnlineExam", order = 7)
    public boolean IsOnlineExam;

    public SubmitSingleQuizRequest(String authKey, String mobileno, String quizId, String questionId, String answer, String attemptId, boolean isSkipped, boolean isOnline){
        this.AuthKey = authKey;
        this.MobileNo = mobileno;
        this.QuizId = quizId;
        this.QuestionId = questionId;
        this.SubmittedAns = answer;
        this.AttemptId = attemptId;
        this.IsSkipped = isSkipped;
        this.IsOnlineExam = isOnline;
    }

}
