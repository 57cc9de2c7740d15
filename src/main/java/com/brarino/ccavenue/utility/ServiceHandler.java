package com.brarino.ccavenue.utility;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP helper. Call it off the main thread, because execute waits for the full response.
 */
public class ServiceHandler {

    /**
     * Method selectors for makeServiceCall. Any other value sends no request.
     */
    public final static int GET = 1;
    public final static int POST = 2;

    public ServiceHandler() {

    }

    /**
     * Making service call
     * @url - url to make request
     * @method - http request method
     * */
    public String makeServiceCall(String url, int method) {
        // Same as the three-argument form with no parameters.
        return this.makeServiceCall(url, method, null);
    }

    /**
     * Making service call
     * @url - url to make request
     * @method - http request method
     * @params - http request params
     * */
    public String makeServiceCall(String url, int method,
                                  List<NameValuePair> params) {
        // Each call has its own response: null when the request fails or the method is unknown.
        String response = null;
        try {
           // http client

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpEntity httpEntity = null;
            HttpResponse httpResponse = null;
            HttpUriRequest request;
            // Set on every request so the server sees a mobile browser user agent.
            httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "Mozilla/5.0 (Linux; U; Android-4.0.3; en-us; Galaxy Nexus Build/IML74K) AppleWebKit/535.7 (KHTML, sorting_dialog_popularity Gecko) CrMo/16.0.912.75 Mobile Safari/535.7");
            // Checking http request method type
            if (method == POST) {
                HttpPost httpPost = new HttpPost(url);
                request = httpPost;
                // adding post params
                if (params != null) {
                    // POST parameters go in the body as application/x-www-form-urlencoded.
                    httpPost.setEntity(new UrlEncodedFormEntity(params));
                }

                httpResponse = httpClient.execute(request);

            } else if (method == GET) {

                // appending params to url
                if (params != null) {
                    // GET parameters are UTF-8 form-encoded and appended after "?". The url must
                    // not already carry a query string.
                    String paramString = URLEncodedUtils
                            .format(params, "utf-8");
                    url += "?" + paramString;
                }
                request = new HttpGet(url);

                httpResponse = httpClient.execute(request);

            }
            httpEntity = httpResponse.getEntity();
            // Reads the whole body as a string, using the entity's declared charset or ISO-8859-1
            // if none is given.
            response = EntityUtils.toString(httpEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;

    }
}
