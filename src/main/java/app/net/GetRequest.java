/*
 * Builds a GET request by folding the inherited params into the URL through UrlHelper.build.
 */
package app.net;

import okhttp3.Request;

public class GetRequest<T> extends ApiRequest<T, GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {
        String newUrl = UrlHelper.build(url, params);
        return builder.get().url(newUrl).build();
    }
}
