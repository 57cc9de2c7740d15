package com.brarino.ccavenue.utility;

public class Constants {
    /**
     * The gateway follows the web service's brarino.base_url setting when it is set.
     */
    public static final String TRANS_URL = System.getProperty("brarino.base_url") == null
            ? "https://secure.ccavenue.com/transaction/initTrans" : System.getProperty("brarino.base_url").replace("default.asmx", "transaction/initTrans");
    public static final String JSON_URL = "https://secure.ccavenue.com/transaction/transaction.do";
    /**
     * Separator and key/value joiner for building form-encoded parameter strings.
     */
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";

}
