/*
 * Turns a raw response string into an object of the given reflective Type.
 */
package app.net;

import java.lang.reflect.Type;

/**
 * 服务器返回的数据转换
 */
public interface ResponseParser<T> {
    T parse(String data, Type type);
}
