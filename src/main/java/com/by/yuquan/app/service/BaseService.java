/*
 * Subclasses build a parameter map with params() and hand it to post(), which reads TOKEN on the
 * calling thread and then runs request() and toMap() on a shared thread pool. request()
 * form-encodes the map, POSTs it and reads the whole body, from the error stream when the status
 * is 400 or above. convert() turns the Gson tree into plain Java collections. The listener is
 * called on the pool thread, not the main thread.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side the services share. A request is a form POST to one of the Url addresses, sent
 * off the main thread with the stored TOKEN; the JSON answer becomes HashMaps and ArrayLists all
 * the way down, numbers printing as sent. The listener gets success(answer) when the answer's code
 * is 0 and fail(answer) otherwise, or fail with a map holding only "msg" when no answer came.
 */
public class BaseService {
    /**
     * One pool is shared by every service, creating threads as needed and reusing idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    protected final Context context;

    protected BaseService(Context context) {
        // Only the application context is kept, so a service does not hold on to the Activity that
        // built it.
        this.context = context.getApplicationContext();
    }

    protected HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> map = new LinkedHashMap<>();
        // Arguments are read as key, value pairs and an odd trailing key is dropped, so
        // params("id", "7", "x") gives {id=7}; a null value becomes "" so the encoder never gets
        // null.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    protected void post(final String url, final Map<String, String> params, final OnLoadListener<HashMap> listener) {
        // The token is read before the task is queued, so the request uses the token stored at
        // call time.
        final String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap answer;
                try {
                    answer = toMap(request(url, params, token));
                } catch (Exception e) {
                    answer = new HashMap();
                    answer.put("msg", "网络请求失败");
                }
                // With no listener the request is still sent and the answer dropped; getSmsCode
                // and addShareNum rely on this.
                if (listener == null) {
                    return;
                }
                // The code is compared as text: convert() makes 0 a Long that prints "0", and a
                // code sent as the string "0" also matches, but an absent code gives "null" and
                // goes to fail.
                if ("0".equals(String.valueOf(answer.get("code")))) {
                    listener.success(answer);
                } else {
                    listener.fail(answer);
                }
            }
        });
    }

    private static String request(String address, Map<String, String> params, String token) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are percent-encoded as UTF-8, so a space becomes "+".
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // A connect longer than 10 seconds or a read longer than 20 seconds throws, which
            // post() turns into the failure map.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            // setDoOutput is needed before getOutputStream can send the form body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // With no stored token the header is left out.
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("token", token);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Reading the error stream for 400 and above lets a server's JSON error body still
            // reach the listener, through fail.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // The connection is released even when writing or reading throws.
            connection.disconnect();
        }
    }

    /**
     * A JSON object as a HashMap (keys in the order sent) with its values converted the same way.
     */
    private static HashMap toMap(String json) {
        return (HashMap) convert(new JsonParser().parse(json));
    }

    private static Object convert(JsonElement element) {
        // A JSON null becomes a Java null, which SettingUtils.field prints as "".
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(convert(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Whole numbers become Long, so 12 stays 12; text such as "12.50" or a number too
            // large for a long becomes a BigDecimal, which prints as sent, "12.50".
            String number = primitive.getAsString();
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                return new BigDecimal(number);
            }
        }
        // Strings, and any primitive that is neither boolean nor number, come back as text.
        return primitive.getAsString();
    }
}
