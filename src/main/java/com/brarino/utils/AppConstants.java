package com.brarino.utils;

import java.util.ArrayList;

public class AppConstants {


    /**
     * Base address of the store's web service; every request built from it depends on this value.
     * The system property brarino.base_url, when set, points it at another server.
     */
    public final static String BaseUrl = System.getProperty("brarino.base_url", "https://books.ebookstore.example/ebooks/default.asmx");
    public final static String AppversonCode = "2.2.6";

    /**
     * Seconds allowed per question of a mock quiz.
     */
    public static final String QUESTION_SPEED_MOCK = "30";


    /**
     * Mutable and empty until code assigns it at runtime.
     */
    public static String WebStoreUrl = "";


    public static final String TRANSACTION_INFORMATION = "Transaction Information";


    /**
     * Empty until the home screen loads the reading shelf.
     */
    public static ArrayList<String> ReadingBookList = new ArrayList<>();

    //ccAvenue key
    public static final String accessCode = "YOUR_CCAVENUE_ACCESS_CODE";
    public static final String merchantId = "YOUR_CCAVENUE_MERCHANT_ID";
    public static final String redirectUrl = "https://secure.ccavenue.com/jsp/ccavResponseHandler.jsp";
    public static final String cancelUrl = "https://secure.ccavenue.com/jsp/ccavResponseFailure.jsp";
    public static final String rsaUrl = System.getProperty("brarino.base_url") == null
            ? "https://books.ebookstore.example/eBooks/getRSA/default.aspx" : BaseUrl.replace("default.asmx", "getRSA/default.aspx");


}
