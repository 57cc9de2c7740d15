/*
 * Serializable record of one quiz and its attempt figures, with public String fields only and no
 * accessors; counts, marks, duration and dates are all held as text beside response and message.
 */
package com.brarino.model;

import java.io.Serializable;

public class EarlierQuizModel implements Serializable {
    public String response;
    public String message;
    public String QuizId;
    public String Title;
    public String Description;
    public String TotalQue;
    public String TotalMarks;
    public String Duration;
    public String TotalAttempts;
    public String FullAttempt;
    public String PartialAttempt;
    public String SkippedQue;
    public String MinObtainedMarks;
    public String MaxObtainedMarks;
    public String AttemptedQue;
    public String LastAttemptDate;
    public String IsSummaryResult;
    public String IsDetailResult;

}
