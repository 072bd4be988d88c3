/*
 * The X5 web view's bridge keeps two tables: named objects the page may call, and pending
 * app-to-page calls keyed by a counter. Results of both directions are delivered through a handler
 * on the main looper.
 */
package com.by.yuquan.app.webview.base1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The X5 web view with a two-way bridge between the page and the app, exposed to the page as
 * window._dsbridge.
 * <p>
 * Page to app: _dsbridge.call("namespace.method", JSON.stringify({data: params, callback: "fn"}))
 * runs method(params, handler) of the object added under that namespace ("" for none), on the
 * main thread; handler.complete(value) calls window.fn(value) in the page.
 * <p>
 * App to page: callHandler(name, args, onReturn) runs window._dsHandlers.invoke(id, name, args);
 * the page answers with _dsbridge.returnValue(id, JSON.stringify(value)).
 */
public class DWebView extends WebView {
    /**
     * Namespace to object; a second object added under the same namespace replaces the first.
     */
    private final Map<String, Object> objects = new HashMap<>();
    /**
     * Pending calls to the page; each entry is removed when its answer arrives, so an id is
     * answered at most once.
     */
    private final Map<Integer, OnReturnValue> returns = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Guarded by the lock on returns together with the map, so concurrent callers always get
     * distinct ids, starting at 1.
     */
    private int lastCall;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Goes to the parent directly, making _dsbridge the only name this class registers with
        // the page.
        super.addJavascriptInterface(new JsBridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id;
        synchronized (returns) {
            // The handler is stored before the script runs, so an answer that comes back quickly
            // still finds it.
            id = ++lastCall;
            returns.put(id, handler);
        }
        JSONArray list = new JSONArray();
        for (Object arg : args) {
            list.put(arg);
        }
        // The method name is quoted as a JS string and the arguments are written as a JSON array
        // literal; the guard makes the call a no-op on pages that have not loaded the handler
        // script.
        evaluateJavascript("window._dsHandlers&&window._dsHandlers.invoke(" + id + "," + JSONObject.quote(method) + "," + list + ")", null);
    }

    /** What the page reaches as window._dsbridge. */
    public class JsBridge {

        @JavascriptInterface
        public String call(String method, String argsJson) throws JSONException {
            JSONObject args = new JSONObject(argsJson);
            Object data = args.opt("data");
            String callback = args.optString("callback");
            // "a.b.pay" splits at the last dot into namespace "a.b" and name "pay"; "pay" has no
            // dot, so it is looked up under "".
            int dot = method.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            if (target == null) {
                return "";
            }
            // The first public method, inherited ones included, with that name, two parameters and
            // the annotation wins; any other call is quietly dropped.
            for (Method candidate : target.getClass().getMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterTypes().length == 2
                        && candidate.isAnnotationPresent(JavascriptInterface.class)) {
                    // The call is handed to the main thread and this returns "" at once, so the
                    // page only gets results through its callback.
                    main.post(() -> invoke(candidate, target, data, callback));
                    return "";
                }
            }
            return "";
        }

        private void invoke(Method method, Object target, Object data, String callback) {
            // The result is quoted as a JS string and delivered on the main thread; the guard
            // skips it when the page has no function of that name.
            CompletionHandler<String> handler = value -> main.post(() -> evaluateJavascript(
                    "window[" + JSONObject.quote(callback) + "]&&window[" + JSONObject.quote(callback) + "](" + JSONObject.quote(value) + ")", null));
            try {
                method.setAccessible(true);
                // data is the raw "data" value, for example a JSONObject, so the target's first
                // parameter must accept it.
                method.invoke(target, data, handler);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void returnValue(int id, String valueJson) throws JSONException {
            OnReturnValue handler;
            synchronized (returns) {
                handler = returns.remove(id);
            }
            if (handler != null) {
                // Parsed into a JSONObject, JSONArray, string, number, boolean or JSONObject.NULL,
                // and a null string gives null.
                Object value = valueJson == null ? null : new JSONTokener(valueJson).nextValue();
                main.post(() -> handler.onValue(value));
            }
        }
    }
}
