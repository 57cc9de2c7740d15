/*
 * Holds the values for a mock-quiz registration call in four public fields that the JSoap
 * annotations map to SOAP elements of the same names. Nothing is computed or validated.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class MockQuizRegistrationRequest{
    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;
    @JSoapReqField(fieldName = "FullName", order = 2)
    public String FullName;
    @JSoapReqField(fieldName = "Mobile", order = 1)
    public String Mobile;
    @JSoapReqField(fieldName = "PhoneID", order = 2)
    public String PhoneID;

    /**
     * Arguments come in the order key, name, mobile, phone id, which differs from the annotation
     * order values, so callers must follow this signature.
     */
    public MockQuizRegistrationRequest(String authKey, String fullName, String mobile, String phoneId) {
        this.AuthKey = authKey;
        this.FullName = fullName;
        this.Mobile = mobile;
        this.PhoneID = phoneId;
    }
}
