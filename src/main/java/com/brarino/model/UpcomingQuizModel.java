/*
 * Holds one quiz entry with its schedule, limits, state flags and attempt id, all as Strings
 * behind plain getters and setters. JsonParser.getUpcomingQuiz fills the id, title, description,
 * attempt id, IsCompleted, TotalMark, Instructions, TotalQue, Duration and IsPaused. It does not
 * read the schedule fields or the skip and pause permissions, so those stay null unless other code
 * sets them.
 */
package com.brarino.model;

import java.io.Serializable;

public class UpcomingQuizModel implements Serializable{
	 public String response;

	public String getQuizId() {
		return QuizId;
	}

	public void setQuizId(String quizId) {
		QuizId = quizId;
	}

	public String message;
	public String QuizId;
	public String Title;
	public String Description;
	public String TotalQue;
	public String Instructions;
	/**
	 * getUpcomingQuiz fills TotalMark from the JSON key TotalMarks, which is one letter longer
	 * than the field name.
	 */
	public String TotalMark;
	public String Duration;
	public String QuizDate;
	public String QuizDateTime;
	/**
	 * IsSkipAllowed, IsPauseAllowed, IsPaused and IsCompleted hold text, so callers compare
	 * strings instead of testing a boolean.
	 */
	public String IsSkipAllowed;
	public String IsPauseAllowed;
	public String StartTime;
	public String EndTime;
	/**
	 * EndTime1 and StartTime1 are fields separate from EndTime and StartTime, and each of the four
	 * has its own getter and setter.
	 */
	public String EndTime1;

	public String getIsPaused() {
		return IsPaused;
	}

	public void setIsPaused(String isPaused) {
		IsPaused = isPaused;
	}

	public String IsPaused;

	public String getIsCompleted() {
		return IsCompleted;
	}

	public void setIsCompleted(String isCompleted) {
		IsCompleted = isCompleted;
	}

	public String IsCompleted;

	public String getStartTime1() {
		return StartTime1;
	}

	public void setStartTime1(String startTime1) {
		StartTime1 = startTime1;
	}

	public String getEndTime1() {
		return EndTime1;
	}

	public void setEndTime1(String endTime1) {
		EndTime1 = endTime1;
	}

	public String StartTime1;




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

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}


	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getTotalQue() {
		return TotalQue;
	}

	public void setTotalQue(String totalQue) {
		TotalQue = totalQue;
	}


	public String getInstructions() {
		return Instructions;
	}

	public void setInstructions(String instructions) {
		Instructions = instructions;
	}

	public String getTotalMark() {
		return TotalMark;
	}

	public void setTotalMark(String totalMark) {
		TotalMark = totalMark;
	}

	public String getDuration() {
		return Duration;
	}

	public void setDuration(String duration) {
		Duration = duration;
	}

	public String getQuizDate() {
		return QuizDate;
	}

	public void setQuizDate(String quizDate) {
		QuizDate = quizDate;
	}

	public String getQuizDateTime() {
		return QuizDateTime;
	}

	public void setQuizDateTime(String quizDateTime) {
		QuizDateTime = quizDateTime;
	}

	public String getIsSkipAllowed() {
		return IsSkipAllowed;
	}

	public void setIsSkipAllowed(String isSkipAllowed) {
		IsSkipAllowed = isSkipAllowed;
	}

	public String getIsPauseAllowed() {
		return IsPauseAllowed;
	}

	public void setIsPauseAllowed(String isPauseAllowed) {
		IsPauseAllowed = isPauseAllowed;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}


	/**
	 * getUpcomingQuiz sets AttemptId from each success element, together with IsPaused and
	 * IsCompleted.
	 */
	public String AttemptId;

	 public String getAttemptId() {
		 return AttemptId;
	 }
	 /**
	  * The parameter is named attempId, but the setter writes the AttemptId field.
	  */
	 public void setAttemptId(String attempId) {
		 this.AttemptId = attempId;
	 }

}
