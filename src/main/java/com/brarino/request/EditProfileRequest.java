/*
 * Carries a profile update as one SOAP request: the auth key, city, mobile number, name, email, a
 * top-reader flag and a photo string. The constructor copies the seven values without checks.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class EditProfileRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "City", order = 0)
    public String City;

    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "Name", order = 2)
    public String Name;

    @JSoapReqField(fieldName = "EmailId", order = 3)
    public String EmailId;

    /**
     * This is a primitive boolean, so it cannot be null, and it is sent as true or false.
     */
    @JSoapReqField(fieldName = "IsEnableTopReader", order = 3)
    public boolean IsEnableTopReader;

    /**
     * The photo string is stored as given; nothing in this class encodes, decodes or limits its
     * size.
     */
    @JSoapReqField(fieldName = "strPhotoBase64", order = 3)
    public String strPhotoBase64;

    /**
     * City comes second, before the mobile number and name, and all three are Strings, so mixing
     * up their positions still compiles.
     */
    public EditProfileRequest(String authKey, String city, String mobileNo, String name, String emailId, boolean isEnableTopReader, String strPhotoBase64) {
        AuthKey = authKey;
        City = city;
        MobileNo = mobileNo;
        Name = name;
        EmailId = emailId;
        IsEnableTopReader = isEnableTopReader;
        this.strPhotoBase64 = strPhotoBase64;
    }
}
