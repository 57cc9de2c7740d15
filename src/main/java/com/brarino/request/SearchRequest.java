/*
 * Holds the filter values for a search call in public String fields. Each field has its own
 * annotation order from 0 to 4, matching the constructor's parameter order.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SearchRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "AuthorId", order = 1)
    public String AuthorId;

    @JSoapReqField(fieldName = "CategoryId", order = 2)
    public String CategoryId;

    @JSoapReqField(fieldName = "Language", order = 3)
    public String Language;

    /**
     * IsFreeEbook is passed as text rather than as a boolean, so the caller decides its exact
     * spelling.
     */
    @JSoapReqField(fieldName = "IsFreeEbook", order = 4)
    public String IsFreeEbook;

    public SearchRequest(String authKey, String authorId, String categoryId, String Language, String isFreeEbook){
        this.AuthKey = authKey;
        this.AuthorId = authorId;
        this.CategoryId = categoryId;
        this.Language = Language;
        this.IsFreeEbook = isFreeEbook;
    }

}
