/*
 * Carries an auth key and a mobile number for a collection lookup in two public fields. The JSoap
 * annotations send them as the AuthKey and MobileNo elements.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class MyCollectionRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 0)
    public String MobileNo;

    public MyCollectionRequest(String authKey, String mobileNo){
        this.AuthKey = authKey;
        this.MobileNo = mobileNo;
    }

}
