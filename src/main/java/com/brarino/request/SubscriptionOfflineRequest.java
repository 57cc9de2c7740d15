/*
 * Carries a mobile number, coupon, card number and amount for an offline subscription call. The
 * constructor copies them into public fields that the JSoap annotations map to SOAP elements.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SubscriptionOfflineRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * Sent as MobileNo, although the Java field is named Mobile.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "CouponNo", order = 1)
    public String CouponNo;

    @JSoapReqField(fieldName = "CardNo", order = 2)
    public String CardNo;

    @JSoapReqField(fieldName = "Amount", order = 2)
    public String Amount;

    public SubscriptionOfflineRequest(String authKey, String mobile, String couponNo, String cardNo, String amount){
        this.AuthKey = authKey;
        this.Mobile = mobile;
        this.CouponNo = couponNo;
        this.CardNo = cardNo;
        this.Amount = amount;
    }

}
