/*
 * Has the same shape as the offline subscription request without the coupon: key, mobile number,
 * card number and amount. All are Strings, copied straight from the constructor into annotated
 * public fields.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SubscriptionOnlineRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    /**
     * The element name is MobileNo; the Java name is Mobile.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;

    @JSoapReqField(fieldName = "CardNo", order = 2)
    public String CardNo;

    @JSoapReqField(fieldName = "Amount", order = 2)
    public String Amount;

    public SubscriptionOnlineRequest(String authKey, String mobile, String cardNo, String amount){
        this.AuthKey = authKey;
        this.Mobile = mobile;
        this.CardNo = cardNo;
        this.Amount = amount;
    }

}
