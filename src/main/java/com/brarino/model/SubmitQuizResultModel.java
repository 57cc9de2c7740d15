/*
 * Holds a reply about a quiz attempt as String fields with getters and setters. Two JsonParser
 * methods fill different subsets. getSubmitQuizResult sets the totals, marks, IsDetailResult and
 * ResultRemark. InsertQuestionAnswerResult sets the time, SkippedCount, AttemptedCount, TotalQue
 * and IsSummaryResult. Three accessor pairs, named Date, Total_que and TotalQue, all read and
 * write the one TotalQue field.
 */
package com.brarino.model;

import java.io.Serializable;

public class SubmitQuizResultModel implements Serializable{
	public String response;
	public String message;
	public String TotalQue;
	/**
	 * getSubmitQuizResult fills AttemptedQue and SkippedQue. AttemptedCount and SkippedCount
	 * further down are separate fields that only InsertQuestionAnswerResult sets, so reading the
	 * pair that the producing parser did not fill gives null.
	 */
	public String AttemptedQue;
	public String SkippedQue;
	public String TotalMarks;
	public String ObtainedMarks;
	public String CorrectMarks;
	public String NegativeMarks;
	public String IsDetailResult;
	public String ResultRemark;
	/**
	 * The answer a submission sent, kept with the reply to it.
	 */
	public int AttemptNo;
	/**
	 * QuizId, QuestionId, SubmittedAnswer and AttemptId have no accessors, and no JsonParser
	 * method writes them, so code can reach them only as public fields.
	 */
	public String QuizId;
	public String QuestionId;
	public String SubmittedAnswer;
	public String AttemptId;
	public String getResponse() {
		return response;
	}
	public void setResponse(String response) {
		this.response = response;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * getDate returns TotalQue and setDate writes it, the same field that getTotalQue and
	 * getTotal_que use.
	 */
	public String getDate() {
		return TotalQue;
	}
	public void setDate(String total_que) {
		this.TotalQue = total_que;
	}
	public String getAttemptedQue() {
		return AttemptedQue;
	}
	public void setAttemptedQue(String attemptedQue) {
		AttemptedQue = attemptedQue;
	}
	public String getSkippedQue() {
		return SkippedQue;
	}
	public void setSkippedQue(String skippedQue) {
		SkippedQue = skippedQue;
	}
	public String getTotalMarks() {
		return TotalMarks;
	}
	public void setTotalMarks(String totalMarks) {
		TotalMarks = totalMarks;
	}
	public String getObtainedMarks() {
		return ObtainedMarks;
	}
	public void setObtainedMarks(String obtainedMarks) {
		ObtainedMarks = obtainedMarks;
	}
	public String getCorrectMarks() {
		return CorrectMarks;
	}
	public void setCorrectMarks(String correctMarks) {
		CorrectMarks = correctMarks;
	}
	public String getNegativeMarks() {
		return NegativeMarks;
	}
	public void setNegativeMarks(String negativeMarks) {
		NegativeMarks = negativeMarks;
	}
	public String getIsDetailResult() {
		return IsDetailResult;
	}
	public void setIsDetailResult(String isDetailResult) {
		IsDetailResult = isDetailResult;
	}
	public String getResultRemark() {
		return ResultRemark;
	}
	public void setResultRemark(String resultRemark) {
		ResultRemark = resultRemark;
	}


	public String getTotal_que() {
		return TotalQue;
	}
	public void setTotal_que(String total_que) {
		this.TotalQue = total_que;
	}
	public String getIsSummaryResult() {
		return IsSummaryResult;
	}
	public void setIsSummaryResult(String isSummaryResult) {
		IsSummaryResult = isSummaryResult;
	}
	public String minutes;


	public String getMinutes() {
		return minutes;
	}

	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}

	public String Seconds;

	public String getSeconds() {
		return Seconds;
	}

	public void setSeconds(String seconds) {
		Seconds = seconds;
	}
	public String IsSummaryResult;

	/**
	 * getSkipped_count and setSkipped_count work on SkippedCount, not on SkippedQue.
	 */
	public String getSkipped_count() {
		return SkippedCount;
	}

	public void setSkipped_count(String skipped_count) {
		this.SkippedCount = skipped_count;
	}
	public String SkippedCount;



	public String getTotalQue() {
		return TotalQue;
	}

	public void setTotalQue(String totalQue) {
		TotalQue = totalQue;
	}

	public String getAttemptedCount() {
		return AttemptedCount;
	}

	public void setAttemptedCount(String attemptedCount) {
		AttemptedCount = attemptedCount;
	}

	public String AttemptedCount;



}
