/*
 * Builds a POST request whose form-encoded body holds every entry of the inherited params map.
 */
package app.net;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST
 */
public class FormRequest<T> extends BaseRequest<T, FormRequest> {
    public FormRequest(String url) {
        super(url);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {
        FormBody.Builder formbody = new FormBody.Builder();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf writes a null value as the text "null" instead of skipping the field.
            formbody.add(entry.getKey(), String.valueOf(entry.getValue()));
        }

        RequestBody requestBody = formbody.build();
        return builder.url(url).post(requestBody).build();
    }
}
