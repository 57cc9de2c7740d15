/*
 * Holds one quiz question, or one status row of a reply, as String fields with plain getters and
 * setters. JsonParser fills it in several ways. getQuestionList sets the question text, the four
 * options, the answer, the marks, the type, Time, KeypadType, and the attempt's id and time.
 * getQuestionDetailsList sets the answered-question fields and the quiz totals. getMinutes sets
 * only the time, and getCheckAppVersion sets only response and message. Fields that a parser does
 * not touch stay null.
 */
package com.brarino.model;

import java.io.Serializable;

public class QuestionListModel implements Serializable{
	public String response;
	public String message;

	public String getQueNo() {
		return QueNo;
	}

	public void setQueNo(String queNo) {
		QueNo = queNo;
	}

	/**
	 * Only getQuestionList sets QueNo; models from getQuestionDetailsList carry null here.
	 */
	public String QueNo;
	public String QuestionId;
	public String Question;
	public String Option1;
	public String Option2;
	public String Option3;
	public String Option4;
	public String CorrectAns;
	/**
	 * Only getQuestionDetailsList sets IsImage, so models from getQuestionList carry null here.
	 */
	public String IsImage;
	/**
	 * Marks are kept as the server's text, for example "1" or "0.25", so any arithmetic on them
	 * needs a parse first.
	 */
	public String QuestionMarks;
	public String NegativeMarks;
	public String QuizId;
	/**
	 * getQuestionList copies AttempId, minutes and Seconds from the reply's root object into every
	 * question, so all questions from one reply share the same three values.
	 */
	public String AttempId;

	public String getQuizId() {
		return QuizId;
	}

	public void setQuizId(String quizId) {
		QuizId = quizId;
	}

	public String getAttempId() {
		return AttempId;
	}

	public void setAttempId(String attempId) {
		AttempId = attempId;
	}

	public String QuestionType;

	public String getQuestionType() {
		return QuestionType;
	}

	public void setQuestionType(String questionType) {
		QuestionType = questionType;
	}



	public String Time;

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}





	public String KeypadType;

	public String getKeypadType() {
		return KeypadType;
	}

	public void setKeypadType(String keypadType) {
		KeypadType = keypadType;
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

	public String getQuestionId() {
		return QuestionId;
	}

	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}

	public String getQuestion() {
		return Question;
	}

	public void setQuestion(String question) {
		Question = question;
	}

	public String getOption1() {
		return Option1;
	}

	public void setOption1(String option1) {
		Option1 = option1;
	}

	public String getOption2() {
		return Option2;
	}

	public void setOption2(String option2) {
		Option2 = option2;
	}

	public String getOption3() {
		return Option3;
	}

	public void setOption3(String option3) {
		Option3 = option3;
	}

	public String getOption4() {
		return Option4;
	}

	public void setOption4(String option4) {
		Option4 = option4;
	}

	public String getCorrectAns() {
		return CorrectAns;
	}

	public void setCorrectAns(String correctAns) {
		CorrectAns = correctAns;
	}

	public String getIsImage() {
		return IsImage;
	}

	public void setIsImage(String isImage) {
		IsImage = isImage;
	}

	public String getQuestionMarks() {
		return QuestionMarks;
	}

	public void setQuestionMarks(String questionMarks) {
		QuestionMarks = questionMarks;
	}

	public String getNegativeMarks() {
		return NegativeMarks;
	}

	public void setNegativeMarks(String negativeMarks) {
		NegativeMarks = negativeMarks;
	}

	/**
	 * ObtainedMarks, SubmittedAns and IsSkipped describe an answered question, and only
	 * getQuestionDetailsList fills them.
	 */
	public String ObtainedMarks;
	public String SubmittedAns;
	public String IsSkipped;

	public String getObtainedMarks() {
		return ObtainedMarks;
	}

	public void setObtainedMarks(String obtainedMarks) {
		ObtainedMarks = obtainedMarks;
	}

	public String getSubmittedAns() {
		return SubmittedAns;
	}

	public void setSubmittedAns(String submittedAns) {
		SubmittedAns = submittedAns;
	}

	public String getIsSkipped() {
		return IsSkipped;
	}

	public void setIsSkipped(String isSkipped) {
		IsSkipped = isSkipped;
	}

	public String getTotalObtainedMarks() {
		return TotalObtainedMarks;
	}

	public void setTotalObtainedMarks(String totalObtainedMarks) {
		TotalObtainedMarks = totalObtainedMarks;
	}

	public String getTotalQuizMarks() {
		return TotalQuizMarks;
	}

	public void setTotalQuizMarks(String totalQuizMarks) {
		TotalQuizMarks = totalQuizMarks;
	}

	/**
	 * These quiz-wide totals are read from every element in getQuestionDetailsList, so each model
	 * carries its own copy of them.
	 */
	public String TotalObtainedMarks;
	public String TotalQuizMarks;


}
