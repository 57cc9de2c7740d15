/*
 * Carries one user's profile as String fields: name, mobile number, e-mail, address parts, user
 * id, and a response and msg pair. Each getter and setter only reads or writes its matching field.
 * The fields are also public, so other code can skip the accessors. Implementing Serializable lets
 * the whole object go through Java serialization, and every field is a String, which serializes
 * too.
 */
package com.brarino.model;

import java.io.Serializable;

public class ProfileModel implements Serializable {

	public String response;
	public String msg;
	public String Address;
	public String City;
	public String Country;
	public String EmailId;

	public String getFullName() {
		return FullName;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public String FullName;
	public String MobileNo;
	public String UserId;
	public String State;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * setMsg writes the msg field, even though its parameter is named message.
	 */
	public void setMsg(String message) {
		this.msg = message;
	}
}
