/*
 * Packs an auth key and a search term into two public fields, which the JSoap annotations send as
 * the AuthKey and Keyward elements. The constructor just copies both.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class SearchDictionary {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "Keyward", order = 0)
    public String Keyward;

    public SearchDictionary(String authKey, String keyward){
        this.AuthKey = authKey;
        this.Keyward = keyward;
    }

}
