/*
 * Stand-in for the JSoap SOAP client (pt.joaocruz04.lib), which no registry serves: a small
 * working replacement written from this app's callers. It builds a SOAP 1.1 envelope from the
 * request object's @JSoapReqField fields, POSTs it with the SOAPAction header on a background
 * thread and calls back on the main thread.
 */
package pt.joaocruz04.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pt.joaocruz04.lib.annotations.JSoapClass;
import pt.joaocruz04.lib.annotations.JSoapReqField;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class SOAPManager {

    /** Gets the request envelope and the text of the Result element, or null on failure. */
    public interface OnResultsListener {
        void onResults(Object request, Object response);
    }

    /** Gets the text of the Result element. */
    public interface ISOAPManagerProtocol {
        void onStart();

        void onSuccess(Object pData);

        void onFailure(Throwable ex);
    }

    /** Gets the text of the Result element. */
    public interface ServiceExecutionCallback {
        void onResponseReceived(Object response);

        void onError(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** What a call brings back: the envelope sent, the reply, and the error code if any. */
    private static class Reply {
        String request;
        String envelope;
        String result;
        Exception error;
        int errorCode = -1;
    }

    public static void get(String namespace, String url, final String methodName, String soapAction, Object obj,
                           Class outputClass, final JSoapCallback callback) {
        call(namespace, url, methodName, soapAction, obj, new Done() {
            public void run(Reply r) {
                callback.onDebugMessage("REQUEST " + methodName + ":", r.request);
                if (r.errorCode >= 0) {
                    callback.onError(r.errorCode);
                } else {
                    // outputClass is ignored and onSuccess gets the raw reply envelope as a
                    // String, whereas the JSoap library parses the reply into an instance of
                    // outputClass.
                    callback.onSuccess(r.envelope);
                }
            }
        });
    }

    public static void get(String namespace, String url, String methodName, String soapAction, Object obj,
                           Class outputClass, final OnResultsListener listener) {
        call(namespace, url, methodName, soapAction, obj, new Done() {
            public void run(Reply r) {
                listener.onResults(r.request, r.errorCode >= 0 ? null : r.result);
            }
        });
    }

    public static void get(String namespace, String url, String methodName, String soapAction, Object obj,
                           Class outputClass, final ISOAPManagerProtocol protocol) {
        protocol.onStart();
        call(namespace, url, methodName, soapAction, obj, new Done() {
            public void run(Reply r) {
                if (r.errorCode >= 0) {
                    protocol.onFailure(r.error);
                } else {
                    protocol.onSuccess(r.result);
                }
            }
        });
    }

    public static void get(String namespace, String url, String methodName, String soapAction, Object obj,
                           Class outputClass, final ServiceExecutionCallback callback) {
        call(namespace, url, methodName, soapAction, obj, new Done() {
            public void run(Reply r) {
                if (r.errorCode >= 0) {
                    callback.onError(r.error);
                } else {
                    callback.onResponseReceived(r.result);
                }
            }
        });
    }

    private interface Done {
        void run(Reply reply);
    }

    private static void call(final String namespace, final String url, final String methodName,
                             final String soapAction, final Object obj, final Done done) {
        final Reply reply = new Reply();
        new Thread(new Runnable() {
            public void run() {
                try {
                    reply.request = envelope(namespace, methodName, obj);
                    reply.envelope = post(url, soapAction, reply.request);
                    try {
                        reply.result = resultText(reply.envelope, methodName + "Result");
                    } catch (Exception e) {
                        reply.error = e;
                        reply.errorCode = 1;
                    }
                } catch (IOException e) {
                    reply.error = e;
                    reply.errorCode = 0;
                } catch (Exception e) {
                    reply.error = e;
                    reply.errorCode = 2;
                }
                MAIN.post(new Runnable() {
                    public void run() {
                        done.run(reply);
                    }
                });
            }
        }).start();
    }

    static String envelope(String namespace, String methodName, Object obj) throws IllegalAccessException {
        JSoapClass soapClass = obj.getClass().getAnnotation(JSoapClass.class);
        String ns = soapClass != null ? soapClass.namespace() : namespace;
        List<Field> fields = new ArrayList<>();
        for (Field f : obj.getClass().getDeclaredFields()) {
            if (f.getAnnotation(JSoapReqField.class) != null) {
                fields.add(f);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            public int compare(Field a, Field b) {
                return a.getAnnotation(JSoapReqField.class).order() - b.getAnnotation(JSoapReqField.class).order();
            }
        });
        StringBuilder body = new StringBuilder();
        for (Field f : fields) {
            f.setAccessible(true);
            String name = f.getAnnotation(JSoapReqField.class).fieldName();
            if (JSoapReqField.DEFAULT_FIELDNAME.equals(name)) {
                name = f.getName();
            }
            Object value = f.get(obj);
            body.append('<').append(name).append('>');
            if (value != null) {
                body.append(escape(String.valueOf(value)));
            }
            body.append("</").append(name).append('>');
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + methodName + " xmlns=\"" + ns + "\">" + body + "</" + methodName + ">"
                + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String post(String url, String soapAction, String envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            OutputStream out = connection.getOutputStream();
            out.write(envelope.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The content of the element named tag: its text, or its child elements as XML when it has
     * any. The whole envelope must parse.
     */
    static String resultText(String envelope, String tag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(envelope));
        String result = null;
        int depth = 0;
        boolean children = false;
        StringBuilder text = new StringBuilder(), markup = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (depth > 0) {
                    depth++;
                    children = true;
                    markup.append('<').append(parser.getName()).append('>');
                } else if (tag.equals(parser.getName())) {
                    depth = 1;
                }
            } else if (event == XmlPullParser.TEXT && depth > 0) {
                text.append(parser.getText());
                markup.append(escape(parser.getText()));
            } else if (event == XmlPullParser.END_TAG && depth > 0) {
                if (--depth > 0) {
                    markup.append("</").append(parser.getName()).append('>');
                } else {
                    result = children ? markup.toString() : text.toString();
                }
            }
        }
        if (result == null) {
            throw new Exception("No " + tag + " in the reply");
        }
        return result;
    }
}
