/*
 * Reports a payment outcome for an order: key, mobile number, order number and status. The
 * constructor copies them into four public fields that the JSoap annotations expose as SOAP
 * elements of the same names.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class UpdatePaymentRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "MobileNo", order = 0)
    public String MobileNo;

    @JSoapReqField(fieldName = "OrderNo", order = 0)
    public String OrderNo;

    /**
     * PaymentStatus is free text, and this class does not check its value.
     */
    @JSoapReqField(fieldName = "PaymentStatus", order = 0)
    public String PaymentStatus;

    public UpdatePaymentRequest(String authkey,String mobileNumber,String orderNumber,String paymentStatus){
        this.AuthKey = authkey;
        this.MobileNo = mobileNumber;
        this.OrderNo = orderNumber;
        this.PaymentStatus = paymentStatus;
    }

}
