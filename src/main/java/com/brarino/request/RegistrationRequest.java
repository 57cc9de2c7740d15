/*
 * Gathers every value a registration call sends, from identity and contact details to photo, plan
 * and payment data, into public fields that the JSoap annotations map to SOAP elements. The
 * constructor copies its fourteen arguments one to one and derives nothing.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class RegistrationRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;
    @JSoapReqField(fieldName = "Name", order = 1)
    public String Name;
    @JSoapReqField(fieldName = "City", order = 1)
    public String City;
    /**
     * The Java field is named Mobile, but it is sent under the element name MobileNo.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;
    @JSoapReqField(fieldName = "EmailId", order = 1)
    public String EmailId;
    @JSoapReqField(fieldName = "Password", order = 2)
    public String Password;
    @JSoapReqField(fieldName = "DeviceId", order = 2)
    public String DeviceId;
    /**
     * The photo must already be Base64 text; this class does no encoding.
     */
    @JSoapReqField(fieldName = "strPhotoBase64", order = 2)
    public String strPhotoBase64;
    @JSoapReqField(fieldName = "PlanId", order = 2)
    public String PlanId;
    @JSoapReqField(fieldName = "FirebaseId", order = 2)
    public String FirebaseId;
    @JSoapReqField(fieldName = "CouponNo", order = 2)
    public String CouponNo;
    @JSoapReqField(fieldName = "CardNo", order = 2)
    public String CardNo;
    /**
     * Amount is kept as a String, so the caller formats the number before construction.
     */
    @JSoapReqField(fieldName = "Amount", order = 2)
    public String Amount;
    /**
     * The only int field here; its element name is Paymentmode with a lower-case m, unlike the
     * Java field.
     */
    @JSoapReqField(fieldName = "Paymentmode", order = 2)
    public int paymentMode;

    public RegistrationRequest(String authKey, String name, String city, String mobile, String emailId, String password, String deviceId, String strPhotoBase64, String planId, String firebaseId, String couponNo, String cardNo, String amount, int paymentMode) {
        AuthKey = authKey;
        Name = name;
        City = city;
        Mobile = mobile;
        EmailId = emailId;
        Password = password;
        DeviceId = deviceId;
        this.strPhotoBase64 = strPhotoBase64;
        PlanId = planId;
        FirebaseId = firebaseId;
        CouponNo = couponNo;
        CardNo = cardNo;
        Amount = amount;
        this.paymentMode = paymentMode;
    }
}
