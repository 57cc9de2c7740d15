package com.brarino.utils;

import java.util.ArrayList;

public class AppConstants {


    /**
     * Base address of the store's web service; every request built from it depends on this value.
     */
    public final static String BaseUrl = "https://books.ebookstore.example/ebooks/default.asmx";
    public final static String AppversonCode = "2.2.6";


    /**
     * Mutable and empty until code assigns it at runtime.
     */
    public static String WebStoreUrl = "";


    public static final String TRANSACTION_INFORMATION = "Transaction Information";


    /**
     * Null until some code assigns a list, so check before reading it.
     */
    public static ArrayList<String> ReadingBookList;

    //ccAvenue key
    public static final String accessCode = "YOUR_CCAVENUE_ACCESS_CODE";
    public static final String merchantId = "YOUR_CCAVENUE_MERCHANT_ID";
    public static final String redirectUrl = "https://secure.ccavenue.com/jsp/ccavResponseHandler.jsp";
    public static final String cancelUrl = "https://secure.ccavenue.com/jsp/ccavResponseFailure.jsp";
    public static final String rsaUrl = "https://books.ebookstore.example/eBooks/getRSA/default.aspx";


}
