package com.quasanex.app.huov7.http;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * The backend's addresses and common request params. The base URLs are settings: the start runner
 * and the tests point them at the server stand-in.
 */
public class AppApi {
    /** Base of the API paths, such as {@code user/isLogin}. */
    public static String baseUrl = "";
    /** Second base, for the home page's sections ({@code homepage/...}). */
    public static String apiBaseUrl = "";
    /** Title of the web page a shortcut tile opens. */
    public static String webTitle;

    public static String getUrl(String path) {
        return baseUrl + path;
    }

    public static String getApiUrl(String path) {
        return apiBaseUrl + path;
    }

    public static HttpParams getCommonHttpParams(String path) {
        return new HttpParams();
    }
}
