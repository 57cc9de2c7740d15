/*
 * Gathers the auth key and a contributor's name, city, mobile number, email, description and type
 * into one SOAP request. The constructor stores all seven Strings unchanged, without validation.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ContribustionRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "Name", order = 2)
    public String Name;

    @JSoapReqField(fieldName = "City", order = 3)
    public String City;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "EmailId", order = 3)
    public String EmailId;

    @JSoapReqField(fieldName = "Description", order = 3)
    public String Description;

    @JSoapReqField(fieldName = "Type", order = 3)
    public String Type;

    /**
     * Callers must follow the constructor's parameter order (name, city, mobile number, email,
     * description, type) rather than the annotation order values, which put MobileNo at 1 and Name
     * at 2.
     */
    public ContribustionRequest(String authKey, String name, String city, String mobileNo, String emailId, String description, String type) {
        AuthKey = authKey;
        Name = name;
        City = city;
        MobileNo = mobileNo;
        EmailId = emailId;
        Description = description;
        Type = type;
    }
}
