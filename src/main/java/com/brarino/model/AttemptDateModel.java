/*
 * Serializable record with public String fields only and no accessors.
 */
package com.brarino.model;

import java.io.Serializable;

public class AttemptDateModel implements Serializable {
    public String response;
    public String message;
    public String Dates;
    public String AttemptID;

}
