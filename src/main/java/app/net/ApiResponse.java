package app.net;

/**
 * 网络请求返回的数据
 */
public class ApiResponse<T> {
    /**
     * Plain public fields with no validation; any may be left at its default.
     */
    public boolean success;
    public int code;
    public String message;
    public T data;
    /** The same value as data */
    public T body;
}
