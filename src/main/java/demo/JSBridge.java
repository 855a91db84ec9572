/*
 * Builds a JsCall(a,b,c) line of JavaScript from a native call and runs it in the static WebView,
 * posting to that view's thread. The host must set webView before the first call.
 */
package demo;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Bridge from the native ad code to the game's JavaScript, which runs in the WebView that the
 * hosting activity hands over before any ad is loaded.
 */
public class JSBridge {

    /** When the last ad ended, in milliseconds. */
    public static long time;

    public static WebView webView;

    /** Calls JsCall(a,b,c) in the game's JavaScript, c as JSON text or null. */
    public static void JsCall(final int a, final int b, final Object c) {
        // wrap and then quote turn a String c into a quoted JavaScript string literal, and a null
        // c into the bare word null, as in JsCall(10004,93006,null).
        Object json = JSONObject.wrap(c);
        final String script = "JsCall(" + a + "," + b + ","
                + (json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json)) + ")";
        // The view is read once here, so the posted Runnable uses the WebView current at call
        // time.
        final WebView view = webView;
        view.post(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(script, null);
            }
        });
    }
}
