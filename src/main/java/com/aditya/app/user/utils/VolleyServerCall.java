package com.aditya.app.user.utils;

import android.content.Context;
import android.util.Log;

import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.user.AppController;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Volley client for the server calls the screens make without Retrofit. Every request goes
 * through the application's queue; answers and errors arrive on the main thread.
 */
public class VolleyServerCall {

    private static final String TAG = "VolleyServerCall";
    private static final String UTF_8 = "UTF-8";

    public static final String BASE_URL = com.aditya.app.network.utils.Constants.BASE_URL;
    /**
     * Callers append the school's uuid.
     */
    public static final String GET_SLIDES = BASE_URL + "school/get/slides/";
    public static final String GET_ALL_CLASSES = BASE_URL + Manager.GET_ALL_CLASSES;
    public static final String GET_SCHEDULE = BASE_URL + Manager.GET_SCHEDULE;
    public static final String GET_SCORE = BASE_URL + "score/get";
    public static final String GET_TIMETABLE = BASE_URL + "timetable/get";
    public static final String UPDATE_STUDENT = BASE_URL + "students/update";

    /**
     * The context is not needed: requests go through the application's queue. Callers may pass
     * null (a detached fragment's activity).
     */
    public VolleyServerCall(Context context) {
    }

    /**
     * Form-encoded POST whose answer is a JSON array. A server error reaches onError with the
     * server's message.
     */
    public void postCall(String url, Map<String, String> params, final VolleyServerCallBack callBack) {
        send(new ServerRequest(Request.Method.POST, url, params, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray array;
                try {
                    array = new JSONArray(response);
                } catch (JSONException e) {
                    callBack.onError(e);
                    return;
                }
                callBack.onSuccess(array);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(toException(error));
            }
        }));
    }

    /**
     * Form-encoded POST whose answer is a JSON array.
     */
    public void postWithJsonArray(String url, Map<String, String> params, ResponseListener listener) {
        send(new ServerRequest(Request.Method.POST, url, params, null,
                jsonArrayListener(listener), errorListener(listener)));
    }

    /**
     * POST with a JSON body; the answer's text is handed over as it is.
     */
    public void postWithJSONArrayReq(String url, JSONObject body,
                                     final JSONArrayResponseListener listener) {
        send(new ServerRequest(Request.Method.POST, url, null, body, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "postWithJSONArrayReq: " + toException(error).getMessage());
                listener.onError();
            }
        }));
    }

    /**
     * GET whose answer is a JSON array.
     */
    public void jsonArrayReq(String url, ResponseListener listener) {
        send(new ServerRequest(Request.Method.GET, url, null, null,
                jsonArrayListener(listener), errorListener(listener)));
    }

    private void send(ServerRequest request) {
        AppController.getInstance().addToRequestQueue(request, TAG);
    }

    private static Response.Listener<String> jsonArrayListener(final ResponseListener listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray array;
                try {
                    array = new JSONArray(response);
                } catch (JSONException e) {
                    Log.e(TAG, "Not a JSON array: " + response);
                    listener.onError();
                    return;
                }
                listener.onSuccess(array);
            }
        };
    }

    private static Response.ErrorListener errorListener(final ResponseListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + toException(error).getMessage());
                listener.onError();
            }
        };
    }

    /**
     * The server answers an error status with {"message": "..."}; that text becomes the
     * exception's message. Without such a body (no answer at all, or another body) the Volley
     * error itself is returned.
     */
    private static Exception toException(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            try {
                String body = new String(response.data, Charset.forName(UTF_8));
                return new Exception(new JSONObject(body).getString("message"), error);
            } catch (Exception e) {
                Log.e(TAG, "Error without a message: " + error);
            }
        }
        return error;
    }

    /**
     * A request sending either form fields (params) or a JSON body, reading the answer as text
     * (UTF-8 unless the server names another charset).
     */
    private static class ServerRequest extends Request<String> {

        private final Map<String, String> mParams;
        private final JSONObject mBody;
        private final Response.Listener<String> mListener;

        ServerRequest(int method, String url, Map<String, String> params, JSONObject body,
                      Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mParams = params;
            mBody = body;
            mListener = listener;
        }

        @Override
        protected Map<String, String> getParams() {
            return mParams;
        }

        @Override
        public String getBodyContentType() {
            return mBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return mBody != null ? mBody.toString().getBytes(Charset.forName(UTF_8)) : super.getBody();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String charset = HttpHeaderParser.parseCharset(response.headers, UTF_8);
            String text = new String(response.data, Charset.forName(charset));
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            mListener.onResponse(response);
        }
    }

    public interface VolleyServerCallBack {
        void onSuccess(JSONArray response);

        /**
         * Gets the server's message, or the failure's when the server sent none.
         */
        void onError(Exception error);
    }

    public interface ResponseListener {
        void onSuccess(JSONArray response);

        void onError();
    }

    public interface JSONArrayResponseListener {
        /**
         * The answer's text, unparsed.
         */
        void onResponse(String result);

        void onError();
    }
}
