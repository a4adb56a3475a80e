/*
 * Parses an encrypted response body. When "status" is "200" it decrypts the string at data.data
 * with CryptoUtil and AppConfig.key, then binds the plaintext JSON to the requested type. Any
 * other status, or none, gives null.
 */
package app.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.config.AppConfig;
import app.util.CryptoUtil;

import java.lang.reflect.Type;

public class DecryptingJsonParser implements ResponseParser {
    public DecryptingJsonParser() {
    }

    @Override
    public Object parse(String data, Type type) {
        JSONObject obj = JSON.parseObject(data);

        if(obj.getString("status") != null){
            if(obj.getString("status").equals("200")){
                String jsonE = obj.getJSONObject("data").getString("data");
                // The decrypted text must itself be JSON of the target type.
                String dataEx = CryptoUtil.getInstance().decrypt(jsonE, AppConfig.key);
                return JSON.parseObject(dataEx, type);
            }


            return null;
        }
        else
            return null;
    }
}
