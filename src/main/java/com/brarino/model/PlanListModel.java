/*
 * Serializable plan record with two groups of fields: duration, dates, ID, title and rate as
 * Strings, and a second group named for a registration plan list. Every field is public; the first
 * group has full getters and setters.
 */
package com.brarino.model;

import java.io.Serializable;

public class PlanListModel implements Serializable{

    public  String Duration;
    public  String ExpiryDate;
    public  String PlanID;
    public  String PlanTitle;
    public  String Rate;
    public  String StartDate;

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getPlanTitle() {
        return PlanTitle;
    }

    public void setPlanTitle(String planTitle) {
        PlanTitle = planTitle;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * The plan as the registration screen's plan list names it.
     */
    public int Planid;
    /**
     * In the second group, PlanName, PlanAmt and PlanValid have setters but no getters, so readers
     * use the public fields directly.
     */
    public String PlanName;
    public String PlanAmt;
    public String PlanValid;
    public String PlanCardId;

    /**
     * Planid (int) and PlanID (String) are separate fields because Java names are case-sensitive;
     * setting one leaves the other unchanged.
     */
    public void setPlanid(int planid) {
        Planid = planid;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public void setPlanAmt(String planAmt) {
        PlanAmt = planAmt;
    }

    public void setPlanValid(String planValid) {
        PlanValid = planValid;
    }

    public String getPlanCardId() {
        return PlanCardId;
    }

    public void setPlanCardId(String planCardId) {
        PlanCardId = planCardId;
    }
}
