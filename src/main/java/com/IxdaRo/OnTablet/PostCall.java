package com.IxdaRo.OnTablet;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PostCall {

    private String logTag = "Post Call";

    /**
     * Never throws. Any exception, including a null parameter value, returns an XML string with
     * Code "Error" and the exception text as Desc.
     */
    public String performPostCall(String postURL, HashMap<String, String> postDataParams) {

        URL url;
        HttpURLConnection conn = null;
        StringBuilder sBuilder = new StringBuilder();

        try {
            url = new URL(postURL);

            conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading are each capped at 15 seconds.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));


            String Post_Data_String = getPostData(postDataParams);
            Log.d(logTag, Post_Data_String);

            writer.write(Post_Data_String);

            writer.flush();
            writer.close();
            os.close();

            int responseCode = conn.getResponseCode();

            // A non-200 response returns the error body instead, so callers see only the body and
            // never the status code.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));) {
                    int ch;
                    while ((ch = br.read()) != -1) {
                        sBuilder.append((char) ch);
                    }
                }
            } else {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));) {
                    int ch;
                    while ((ch = reader.read()) != -1) {
                        sBuilder.append((char) ch);
                    }
                }
            }

        } catch (Exception e) {
            Log.e(logTag, e.toString());

            sBuilder = new StringBuilder();
            sBuilder.append(String.format("<root><response><Code>Error</Code><Desc>%s</Desc></response></root>", TextUtils.htmlEncode(e.toString())));

        } finally {
            if (conn != null) conn.disconnect();
        }
        return sBuilder.toString();
    }


    /**
     * Builds a form body, e.g. {a:"x y", b:"1"} gives "a=x+y&b=1". Order follows HashMap
     * iteration, and an empty map gives an empty string.
     */
    private String getPostData(HashMap<String, String> params) throws UnsupportedEncodingException {

        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }


}
