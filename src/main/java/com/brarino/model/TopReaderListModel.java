/*
 * Holds one reader's name, e-mail, city, profile image value, and book and page counts, each as a
 * String with a plain getter and setter. The counts stay text, so comparing them as strings puts
 * "10" before "9".
 */
package com.brarino.model;

import java.io.Serializable;

public class TopReaderListModel implements Serializable {

	public String Name;
	public String BookCount;
	public String PageCount;
	public String EmailId;
	public String ProfileImg;
	public String City;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getBookCount() {
		return BookCount;
	}

	public void setBookCount(String bookCount) {
		BookCount = bookCount;
	}

	public String getPageCount() {
		return PageCount;
	}

	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public String getProfileImg() {
		return ProfileImg;
	}

	public void setProfileImg(String profileImg) {
		ProfileImg = profileImg;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}
}
