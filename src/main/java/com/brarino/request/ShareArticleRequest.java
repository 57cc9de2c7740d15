/*
 * Bundles an article share: the sender's contact details, the article text and an attachment, held
 * in public fields that the JSoap annotations map to SOAP elements. The constructor copies its
 * seven arguments in declaration order.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class ShareArticleRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;
    @JSoapReqField(fieldName = "Name", order = 1)
    public String Name;
    /**
     * The element name is MobileNo, not the Java name Mobile.
     */
    @JSoapReqField(fieldName = "MobileNo", order = 1)
    public String Mobile;
    @JSoapReqField(fieldName = "EmailId", order = 1)
    public String EmailId;
    @JSoapReqField(fieldName = "ArticleDetail", order = 1)
    public String ArticleDetail;
    /**
     * Sent under base64Attachment with a lower-case b. The content must already be Base64 text,
     * and FileType travels alongside it.
     */
    @JSoapReqField(fieldName = "base64Attachment", order = 2)
    public String Base64Attachment;
    @JSoapReqField(fieldName = "FileType", order = 2)
    public String FileType;


    public ShareArticleRequest(String authKey, String name, String mobile, String emailid, String articleDetail, String base64Attachment, String fileType){
        this.AuthKey = authKey;
        this.Name = name;
        this.Mobile = mobile;
        this.EmailId = emailid;
        this.ArticleDetail = articleDetail;
        this.Base64Attachment = base64Attachment;
        this.FileType = fileType;
    }

}
