package app.net;

/**
 * The name some callers give a GET request; everything is in BaseRequest.
 */
public abstract class ApiRequest<T, S extends BaseRequest> extends BaseRequest<T, S> {
    public ApiRequest(String url) {
        super(url);
    }
}
