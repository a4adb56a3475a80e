package app.net;

import app.config.ApiConfig;

/**
 * Creates requests to the server: a path is joined to ApiConfig.baseUrl with one "/".
 * post sends a form, the others a GET; forUrl takes a full url.
 */
public class ApiClient {
    public static GetRequest request(String path) { return new GetRequest(url(path)); }

    public static GetRequest get(String path) { return request(path); }

    public static GetRequest create(String path) { return request(path); }

    public static GetRequest forPath(String path) { return request(path); }

    public static GetRequest forUrl(String url) { return new GetRequest(url); }

    public static FormRequest post(String path) { return new FormRequest(url(path)); }

    static String url(String path) {
        return ApiConfig.baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}
