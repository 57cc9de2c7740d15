/*
 * Requests the skipped questions of one quiz attempt. It uses the same six values in the same
 * order as the question-list request: auth key, quiz id, mobile number, attempt id, online-exam
 * flag and device id.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetSkipQuestionList {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "QuizId", order = 1)
    public String QuizId;

    @JSoapReqField(fieldName = "MobileNo", order = 2)
    public String MobileNo;

    /**
     * Field AttempId is sent under the element name AttemptId.
     */
    @JSoapReqField(fieldName = "AttemptId", order = 3)
    public String AttempId;

    @JSoapReqField(fieldName = "IsOnlineExam", order = 4)
    public boolean IsOnlineExam;

    @JSoapReqField(fieldName = "DeviceId", order = 5)
    public String DeviceId;

    /**
     * The constructor parameters follow the field order, and all values except the boolean are
     * Strings, so their positions must be kept.
     */
    public GetSkipQuestionList(String authKey, String quizId, String mobileNo, String attempId, boolean isOnlineExam, String deviceId) {
        AuthKey = authKey;
        QuizId = quizId;
        MobileNo = mobileNo;
        AttempId = attempId;
        IsOnlineExam = isOnlineExam;
        DeviceId = deviceId;
    }
}
