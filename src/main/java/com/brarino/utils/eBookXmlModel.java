/*
 * Holds one Result string in a public field with matching accessors.
 */
package com.brarino.utils;

public class eBookXmlModel {
    public String Result;
    public String getResult() {
        return Result;
    }
    public void setResult(String result) {
        this.Result = result;
    }
}
