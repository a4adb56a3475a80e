package app.base.core.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.core.AppContext;
import app.util.SpUtil;

import java.util.List;

/**
 * SharedPreferences of the diary ("时光") and tree-hole ("树洞") screens. Their entries stay on the
 * device: each file keeps its entries as a JSON list under "list" and the last id given under "id".
 */
public class PreferenceHelper {
    public static final String SHIGUANG = "shiguang";
    public static final String SHUDONG = "shudong";

    /**
     * The application context, which MainActivity reads; get takes it afresh from AppContext.
     */
    public static Context context;

    public static Object get(String file, String key, Object defaultValue) {
        context = AppContext.getContext();
        return SpUtil.get(file, key, defaultValue);
    }

    public static <T> List<T> getList(String file, Class<T> type) {
        return JSON.parseArray((String) get(file, "list", "[]"), type);
    }

    /**
     * An entry with id 0 is new: it gets the next id and goes to the end of the list. Any other
     * entry replaces the stored one with its id.
     */
    public static void saveEntry(String file, Object entry) {
        JSONObject item = (JSONObject) JSON.toJSON(entry);
        JSONArray list = JSON.parseArray((String) get(file, "list", "[]"));
        int id = item.getIntValue("id");
        if (id == 0) {
            id = (Integer) get(file, "id", 0) + 1;
            item.put("id", id);
            list.add(item);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getIntValue("id") == id) {
                    list.set(i, item);
                }
            }
        }
        SpUtil.put(file, "list", list.toJSONString());
        SpUtil.put(file, "id", Math.max(id, (Integer) get(file, "id", 0)));
    }

    public static void removeEntry(String file, int id) {
        JSONArray list = JSON.parseArray((String) get(file, "list", "[]"));
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.getJSONObject(i).getIntValue("id") == id) {
                list.remove(i);
            }
        }
        SpUtil.put(file, "list", list.toJSONString());
    }
}
