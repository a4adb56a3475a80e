package app.net;

/**
 * The name some callers give a GET request; everything is in Request2.
 */
public abstract class ApiRequest<T, S extends Request2> extends Request2<T, S> {
    public ApiRequest(String url) {
        super(url);
    }
}
