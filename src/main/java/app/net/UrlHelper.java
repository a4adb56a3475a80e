package app.net;

import java.util.Map;

import okhttp3.HttpUrl;

public class UrlHelper {
    /**
     * Adds every param to the url's query, encoded; a null value is sent as "null", as in FormRequest.
     */
    public static String build(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
