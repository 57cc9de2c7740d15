/*
 * Turns the server's JSON replies into lists of model objects, one model per array element. Each
 * static method builds a fresh list, walks a JSON array, and compares each Status with "success",
 * ignoring case. A success element gets its payload keys copied into the model; any other element
 * gets only Status and ResponseMessage. A missing key, a non-object element or malformed text
 * raises JSONException, which is printed and ends the walk. Callers therefore always get a list,
 * never null, holding the models added before the failure. getQuestionList then tries a second
 * reply shape. Every value is stored through getString as a String, so callers must parse numbers
 * themselves.
 */
package com.brarino.parser;

import android.util.Log;

import com.brarino.model.AttemptDateModel;
import com.brarino.model.EarlierQuizModel;
import com.brarino.model.QuestionListModel;
import com.brarino.model.SubmitQuizResultModel;
import com.brarino.model.UpcomingQuizModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each method's result depends only on its response argument.
 */
public class JsonParser {
    /**
     * Expects one object whose QuestionList array holds the questions. Status, ResponseMessage,
     * AttemptId, Minutes and Seconds are read from that root object and copied into every question
     * model. If the text is not such an object, or a key is missing, it falls back to reading the
     * text as a plain array of status objects.
     */
    public static ArrayList<QuestionListModel> getQuestionList(String response)
    {

        ArrayList<QuestionListModel> modelList = new ArrayList<QuestionListModel>();
        try {
            // Logs the raw reply at error level on every call, whether the reply is a success or
            // not.
            Log.e("Question Responce",response);
            JSONObject rootObject = new JSONObject(response);
            // getJSONArray throws if QuestionList is absent or is not an array, which sends
            // control to the catch block below.
            JSONArray array = rootObject.getJSONArray("QuestionList");
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                QuestionListModel model = new QuestionListModel();
                // The root Status is re-read for each question but never changes inside the loop,
                // so either every model takes the success branch or none does. An empty
                // QuestionList gives an empty list, whatever the Status says.
                if(rootObject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(rootObject.getString("Status"));
                    model.setMessage(rootObject.getString("ResponseMessage"));
                    model.setQueNo(jsonobject.getString("QueNo"));
                    model.setQuestionId(jsonobject.getString("QuestionId"));
                    model.setQuestion(jsonobject.getString("Question"));
                    model.setOption1(jsonobject.getString("Option1"));
                    model.setOption2(jsonobject.getString("Option2"));
                    model.setOption3(jsonobject.getString("Option3"));
                    model.setOption4(jsonobject.getString("Option4"));
                    model.setCorrectAns(jsonobject.getString("CorrectAns"));
                    model.setQuestionMarks(jsonobject.getString("QuestionMarks"));
                    model.setNegativeMarks(jsonobject.getString("NegativeMarks"));
                    model.setAttempId(rootObject.getString("AttemptId"));
                    model.setQuestionType(jsonobject.getString("QuestionType"));
                    model.setTime(jsonobject.getString("Time"));
                    model.setKeypadType(jsonobject.getString("KeypadType"));
                    // Example: the root
                    // {"Status":"Success","AttemptId":"7","Minutes":"10","Seconds":"0",...} with
                    // two questions gives two models, each with AttempId "7", minutes "10" and
                    // Seconds "0". "Success" matches because the comparison ignores case.
                    model.setMinutes(rootObject.getString("Minutes"));
                    model.setSeconds(rootObject.getString("Seconds"));


                }
                else {
                    model.setResponse(rootObject.getString("Status"));
                    model.setMessage(rootObject.getString("ResponseMessage"));

                }
                // The add runs after both branches, so a non-success reply still gives one model
                // per question, carrying only the status and message.
                modelList.add(model);
            }

        }catch(JSONException e){
            // Reached when the text is not an object, has no QuestionList, or a question lacks a
            // key. Models already added stay in modelList, and the fallback below appends to them.
            e.printStackTrace();
            // The response may be a plain array carrying only a status and message
            try {
                // Parsing the same text as an array succeeds only when the reply really was an
                // array. For object text this throws, and the empty catch leaves modelList as it
                // was.
                JSONArray array = new JSONArray(response);
                for(int i=0;i<array.length();i++){
                    JSONObject jsonobject = array.getJSONObject(i);
                    QuestionListModel model = new QuestionListModel();
                    // Each element here gives a model with only Status and ResponseMessage,
                    // whatever its status.
                    if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                        model.setResponse(jsonobject.getString("Status"));
                        model.setMessage(jsonobject.getString("ResponseMessage"));



                    }
                    else {
                        model.setResponse(jsonobject.getString("Status"));
                        model.setMessage(jsonobject.getString("ResponseMessage"));

                    }
                    modelList.add(model);
                }
            }catch(Exception e2){

            }

        }
        return modelList;
    }
    /**
     * Reads a top-level array in which each element is one answered question of an attempt and
     * carries its own Status. TotalObtainedMarks and TotalQuizMarks are read from every element,
     * so each model repeats them. There is no fallback here: a non-array reply, or a missing key
     * in a success element, ends parsing and keeps only the models already added.
     */
    public static ArrayList<QuestionListModel> getQuestionDetailsList(String response)
    {

        ArrayList<QuestionListModel> modelList = new ArrayList<QuestionListModel>();
        try {
            Log.e("Question Details Res",response);
            JSONArray array = new JSONArray(response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                QuestionListModel model = new QuestionListModel();
                // Because Status is checked per element, one reply can mix full question models
                // with status-only models.
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                    model.setAttempId(jsonobject.getString("AttemptId"));
                    model.setQuestionId(jsonobject.getString("QuestionId"));
                    model.setObtainedMarks(jsonobject.getString("ObtainedMarks"));
                    model.setQuestion(jsonobject.getString("Question"));
                    model.setOption1(jsonobject.getString("Option1"));
                    model.setOption2(jsonobject.getString("Option2"));
                    model.setOption3(jsonobject.getString("Option3"));
                    model.setOption4(jsonobject.getString("Option4"));
                    model.setCorrectAns(jsonobject.getString("CorrectAns"));
                    model.setQuestionMarks(jsonobject.getString("QuestionMarks"));
                    model.setSubmittedAns(jsonobject.getString("SubmittedAns"));
                    // IsSkipped and SubmittedAns are copied as sent. Interpreting them, for
                    // example as a flag or an option number, is left to the caller.
                    model.setIsSkipped(jsonobject.getString("IsSkipped"));
                    model.setQuestionType(jsonobject.getString("QuestionType"));
                    model.setIsImage(jsonobject.getString("IsImage"));
                    model.setTotalObtainedMarks(jsonobject.getString("TotalObtainedMarks"));
                    model.setTotalQuizMarks(jsonobject.getString("TotalQuizMarks"));
                }
                else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }


    /**
     * Reads an array of status objects and, on success, keeps only Minutes and Seconds. The time
     * stays as two separate strings, for example "4" and "30", with no conversion to a total
     * number of seconds.
     */
    public static ArrayList<QuestionListModel> getMinutes(String response)
    {

        ArrayList<QuestionListModel> modelList = new ArrayList<QuestionListModel>();
        try {
            JSONArray array = new JSONArray(response);
            Log.e("Minutes Responce",response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                QuestionListModel model = new QuestionListModel();
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                    model.setMinutes(jsonobject.getString("Minutes"));
                    model.setSeconds(jsonobject.getString("Seconds"));
                }
                else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Keeps only Status and ResponseMessage for each element, whatever the status, so those two
     * strings are all the caller receives.
     */
    public static ArrayList<QuestionListModel> getCheckAppVersion(String response)
    {

        ArrayList<QuestionListModel> modelList = new ArrayList<QuestionListModel>();
        try {
            JSONArray array = new JSONArray(response);
            Log.e("AppVersion Responce",response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                QuestionListModel model = new QuestionListModel();
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                }
                else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Fills the summary fields of SubmitQuizResultModel, including AttemptedQue and SkippedQue.
     * InsertQuestionAnswerResult fills the separate AttemptedCount and SkippedCount fields
     * instead, so readers must use the getters that match the parser that built the model.
     */
    public static ArrayList<SubmitQuizResultModel> getSubmitQuizResult(String response)
    {

        ArrayList<SubmitQuizResultModel> modelList = new ArrayList<SubmitQuizResultModel>();
        try {
            JSONArray array = new JSONArray(response);
            Log.e("Question Responce",response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                SubmitQuizResultModel model = new SubmitQuizResultModel();
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                    // TotalQue is written through setTotalQue, so getDate, getTotal_que and
                    // getTotalQue all return it afterwards.
                    model.setTotalQue(jsonobject.getString("TotalQue"));
                    model.setAttemptedQue(jsonobject.getString("AttemptedQue"));
                    model.setSkippedQue(jsonobject.getString("SkippedQue"));
                    model.setTotalMarks(jsonobject.getString("TotalMarks"));
                    model.setObtainedMarks(jsonobject.getString("ObtainedMarks"));
                    model.setCorrectMarks(jsonobject.getString("CorrectMarks"));
                    model.setNegativeMarks(jsonobject.getString("NegativeMarks"));
                    model.setIsDetailResult(jsonobject.getString("IsDetailResult"));
                    model.setResultRemark(jsonobject.getString("ResultRemark"));

                }
                else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Fills AttemptDateModel fields directly, with no setters.
     */
    public static ArrayList<AttemptDateModel> getAllDates(String response)
    {

        ArrayList<AttemptDateModel> modelList = new ArrayList<AttemptDateModel>();
        try {
            JSONArray array = new JSONArray(response);
            Log.e("DateTime Responce",response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                AttemptDateModel model = new AttemptDateModel();
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.response = jsonobject.getString("Status");
                    model.message = jsonobject.getString("ResponseMessage");
                    model.AttemptID = jsonobject.getString("AttemptId");
                    // StartDateTime is stored in Dates as an unparsed string. For non-success
                    // elements, AttemptID and Dates stay null.
                    model.Dates = jsonobject.getString("StartDateTime");
                }
                else {
                    model.response = jsonobject.getString("Status");
                    model.message = jsonobject.getString("ResponseMessage");

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Parses the reply to a single answer submission. It reads no marks, so TotalMarks,
     * ObtainedMarks, CorrectMarks, NegativeMarks and ResultRemark stay null on the models it
     * builds.
     */
    public static ArrayList<SubmitQuizResultModel> InsertQuestionAnswerResult(String response)
    {

        ArrayList<SubmitQuizResultModel> modelList = new ArrayList<SubmitQuizResultModel>();
        try {
            JSONArray array = new JSONArray(response);
            Log.e("Question Responce",response);
            for(int i=0;i<array.length();i++){
                JSONObject jsonobject = array.getJSONObject(i);
                SubmitQuizResultModel model = new SubmitQuizResultModel();
                if(jsonobject.getString("Status").equalsIgnoreCase("success")){
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                    model.setMinutes(jsonobject.getString("Minutes"));
                    model.setSeconds(jsonobject.getString("Seconds"));
                    // The SkippedCount key goes through setSkipped_count into the SkippedCount
                    // field and leaves SkippedQue untouched.
                    model.setSkipped_count(jsonobject.getString("SkippedCount"));
                    model.setIsSummaryResult(jsonobject.getString("IsSummaryResult"));
                    model.setTotalQue(jsonobject.getString("TotalQue"));
                    model.setAttemptedCount(jsonobject.getString("AttemptedCount"));

                }
                else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));

                }
                modelList.add(model);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return modelList;
    }









    /**
     * Unlike the other parsers it writes nothing to the log. It does not read the schedule keys
     * such as StartTime, EndTime and QuizDate, so those fields stay null on every model it builds.
     */
    public static ArrayList<UpcomingQuizModel> getUpcomingQuiz(String response) {

        ArrayList<UpcomingQuizModel> modelList = new ArrayList<UpcomingQuizModel>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonobject = array.getJSONObject(i);
                UpcomingQuizModel model = new UpcomingQuizModel();
                if (jsonobject.getString("Status").equalsIgnoreCase("success")) {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                    model.setQuizId(jsonobject.getString("QuizId"));
                    model.setTitle(jsonobject.getString("Title"));
                    model.setDescription(jsonobject.getString("Description"));
                    model.setAttemptId(jsonobject.getString("AttemptId"));
                    model.setIsCompleted(jsonobject.getString("IsCompleted"));
                    // The JSON key is TotalMarks, but the model field it fills is TotalMark.
                    model.setTotalMark(jsonobject.getString("TotalMarks"));
                    model.setInstructions(jsonobject.getString("Instructions"));
                    model.setTotalQue(jsonobject.getString("TotalQue"));

                    model.setDuration(jsonobject.getString("Duration"));
                    model.setIsPaused(jsonobject.getString("IsPaused"));



                } else {
                    model.setResponse(jsonobject.getString("Status"));
                    model.setMessage(jsonobject.getString("ResponseMessage"));
                }



                modelList.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelList;
    }


    /**
     * Assigns EarlierQuizModel's fields directly instead of through setters. On success it copies
     * eighteen keys from each element, and one missing key among them ends the walk, keeping only
     * the models built before that element.
     */
    public static ArrayList<EarlierQuizModel> getEarlierQuiz(String response) {

        ArrayList<EarlierQuizModel> modelList = new ArrayList<EarlierQuizModel>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonobject = array.getJSONObject(i);
                EarlierQuizModel model = new EarlierQuizModel();
                if (jsonobject.getString("Status").equalsIgnoreCase("success")) {
                    model.response = jsonobject.getString("Status");
                    model.message = jsonobject.getString("ResponseMessage");
                    model.QuizId = jsonobject.getString("QuizId");
                    model.Title = jsonobject.getString("Title");
                    model.Duration = jsonobject.getString("Duration");
                    model.TotalQue = jsonobject.getString("TotalQue");
                    model.IsDetailResult = jsonobject.getString("IsDetailResult");
                    model.TotalAttempts = jsonobject.getString("TotalAttempts");
                    model.FullAttempt = jsonobject.getString("FullAttempt");
                    model.PartialAttempt = jsonobject.getString("PartialAttempt");
                    model.MinObtainedMarks = jsonobject.getString("MinObtainedMarks");
                    model.MaxObtainedMarks = jsonobject.getString("MaxObtainedMarks");
                    model.LastAttemptDate = jsonobject.getString("LastAttemptDate");
                    model.Description = jsonobject.getString("Description");
                    model.TotalMarks = jsonobject.getString("TotalMarks");
                    model.IsSummaryResult = jsonobject.getString("IsSummaryResult");
                    model.AttemptedQue = jsonobject.getString("AttemptedQue");
                    model.SkippedQue = jsonobject.getString("SkippedQue");


                } else {
                    model.response = jsonobject.getString("Status");
                    model.message = jsonobject.getString("ResponseMessage");
                }


                modelList.add(model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelList;
    }
}
