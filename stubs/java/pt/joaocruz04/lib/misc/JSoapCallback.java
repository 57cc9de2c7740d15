/*
 * Stand-in for the JSoap SOAP client (pt.joaocruz04.lib), which no registry serves: a small
 * working replacement written from this app's callers.
 */
package pt.joaocruz04.lib.misc;

/**
 * Gets the whole response envelope as a String, or an error code: 0 network, 1 a reply that
 * does not parse.
 */
public abstract class JSoapCallback {

    public abstract void onSuccess(Object result);

    public abstract void onError(int error);

    public void onDebugMessage(String title, String message) {
    }
}
