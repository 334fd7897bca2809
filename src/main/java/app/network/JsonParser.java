package app.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans and back, with fastjson. Text that is empty or does not parse gives null (a bean)
 * or an empty list.
 */
public class JsonParser {

    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T parseObject(String json, Type type) {
        return fromJson(json, type);
    }

    /**
     * Turns a value into the given type by way of its JSON; with no type, gives the JSON text.
     */
    @SuppressWarnings("unchecked")
    public <T> T parse(Object data, Type type) {
        String json = data instanceof String ? (String) data : toJson(data);
        if (type == null) {
            return (T) json;
        }
        return fromJson(json, type);
    }

    public <T> List<T> fromJsonList(String json, Class<T> itemClass) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, itemClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }

    public <T> List<T> parseList(String json, Class<T> itemClass) {
        return fromJsonList(json, itemClass);
    }

    public <T> List<T> parseArray(String json, Class<T> itemClass) {
        return fromJsonList(json, itemClass);
    }

    public String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * The type is not needed to write JSON; the object's own fields are written.
     */
    public String toJson(Object object, Type type) {
        return toJson(object);
    }

    public String toJsonList(List<?> list, Class<?> itemClass) {
        return toJson(list);
    }
}
