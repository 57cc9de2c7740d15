package com.brarino.ccavenue.utility;

public class Constants {
    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
    public static final String JSON_URL = "https://secure.ccavenue.com/transaction/transaction.do";
    /**
     * Separator and key/value joiner for building form-encoded parameter strings.
     */
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";

}
