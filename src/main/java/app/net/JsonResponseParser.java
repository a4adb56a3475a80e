/*
 * Unencrypted parser: on status "200" it binds the string at data.data to the requested type. Any
 * other status, or a missing one, gives null.
 */
package app.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

/**
 * JSON 缺省解析器
 */
public class JsonResponseParser implements ResponseParser {
    @Override
    public Object parse(String result, Type type) {
            JSONObject obj = JSON.parseObject(result);

            // A missing "status" key yields null here, so such bodies are never parsed.
            if(obj.getString("status") != null){
                if(obj.getString("status").equals("200")){

                    return JSON.parseObject(obj.getJSONObject("data").getString("data"), type);
                }


                return null;
            }
            else
                return null;

    }
}
