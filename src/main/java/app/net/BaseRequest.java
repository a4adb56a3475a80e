package app.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request builder behind GetRequest and FormRequest: collects the params and sends them with OkHttp.
 * Replies: code = the reply's status as a number (0 if none), message = the raw reply,
 * data = the parser's result, or the raw reply when no parser is given.
 */
public abstract class BaseRequest<T, S extends BaseRequest> {
    public static final OkHttpClient client = new OkHttpClient();
    public String url;
    public Map<String, Object> params = new LinkedHashMap<>();
    /** Type the parser reads data into; by default the callback's type argument */
    public Type type;

    public BaseRequest(String url) {
        this.url = url;
    }

    public abstract Request buildRequest(Request.Builder builder);

    public S put(String key, Object value) {
        params.put(key, value);
        return (S) this;
    }

    public S addParam(String key, Object value) { return put(key, value); }

    public S param(String key, Object value) { return put(key, value); }

    public S params(String key, Object value) { return put(key, value); }

    public S setType(Type type) {
        this.type = type;
        return (S) this;
    }

    public S responseType(Type type) { return setType(type); }

    /**
     * Sends on the calling thread; a transport failure gives an empty response.
     */
    public ApiResponse<T> execute(ResponseParser parser) {
        ApiResponse<T> response = new ApiResponse<>();
        try (Response reply = client.newCall(buildRequest(new Request.Builder())).execute()) {
            read(response, reply.body().string(), parser, type);
        } catch (IOException e) {
            // no reply: code 0, no data
        }
        return response;
    }

    public void execute(RequestCallback<T> callback) { execute(callback, null); }

    public void executeRaw(RequestCallback<T> callback) { execute(callback, null); }

    public void post(RequestCallback<T> callback) { execute(callback, null); }

    public void call(RequestCallback<T> callback) { execute(callback, null); }

    public void enqueue(RequestCallback<T> callback) { execute(callback, null); }

    public void enqueue(RequestCallback<T> callback, ResponseParser parser) { execute(callback, parser); }

    /**
     * Sends in the background. On the main thread a reply goes to onFinish, a transport failure
     * to onError (by default onSuccess); onStart runs before sending.
     */
    public void execute(RequestCallback<T> callback, ResponseParser parser) {
        ApiResponse<T> response = new ApiResponse<>();
        Type dataType = type != null || parser == null ? type
                : ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(response);
        client.newCall(buildRequest(new Request.Builder())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, Response reply) throws IOException {
                read(response, reply.body().string(), parser, dataType);
                main.post(() -> callback.onFinish(response));
            }
        });
    }

    static void read(ApiResponse response, String body, ResponseParser parser, Type type) {
        response.message = body;
        try {
            response.code = Integer.parseInt(JSON.parseObject(body).getString("status"));
        } catch (RuntimeException e) {
            response.code = 0;
        }
        response.data = response.body = parser == null ? body : parser.parse(body, type);
    }
}
