/*
 * Carries an auth key and an announcement id as a SOAP request body. Both public String fields are
 * set once by the constructor, which accepts null or empty values without checking them.
 */
package com.brarino.request;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;

@JSoapClass(namespace = "http://tempuri.org/")
public class AnnouncmentDetailsRequest {

    @JSoapReqField(fieldName = "AuthKey", order = 0)
    public String AuthKey;

    @JSoapReqField(fieldName = "AnnouncementId", order = 0)
    public String AnnouncementId;

    public AnnouncmentDetailsRequest(String authKey, String announcementId) {
        AuthKey = authKey;
        AnnouncementId = announcementId;
    }
}
