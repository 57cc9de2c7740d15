/*
 * Requests a list of quizzes for the auth key and mobile number. The boolean flag selects online
 * exams, and the constructor stores all three values as given.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class GetQuizList {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;


    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "IsOnlineExam", order = 2)
    public boolean IsOnlineExam;

    public GetQuizList(String authKey, String mobileNo, boolean isOnlineExam) {
        AuthKey = authKey;
        MobileNo = mobileNo;
        IsOnlineExam = isOnlineExam;
    }
}
