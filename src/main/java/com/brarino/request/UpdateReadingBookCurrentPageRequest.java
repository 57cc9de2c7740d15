/*
 * Records a reader's place in a book: key, mobile number, book id, current page and page detail.
 * The annotations order them 0 to 4, and the constructor sets them in that order.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class UpdateReadingBookCurrentPageRequest  {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;


    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String MobileNo;

    @JSoapReqField(fieldName = "BookId", order = 2)
    public String BookId;

    /**
     * CurrentPage is a String, so the caller must convert the page number to text.
     */
    @JSoapReqField(fieldName = "CurrentPage", order = 3)
    public String CurrentPage;

    @JSoapReqField(fieldName = "PageDetail", order = 4)
    public String PageDetail;

    public UpdateReadingBookCurrentPageRequest(String authkey,String mobileNumber,String bookId,String currentpage,String pagedetail){
        this.AuthKey = authkey;
        this.MobileNo = mobileNumber;
        this.BookId = bookId;
        this.CurrentPage = currentpage;
        this.PageDetail = pagedetail;
    }

}
