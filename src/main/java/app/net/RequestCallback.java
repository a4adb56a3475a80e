package app.net;

/**
 * 请求的回调接口
 */
public abstract class RequestCallback<T> {
    /**
     * 开始执行
     *
     * @param response 服务器返回的参数
     */
    public void onStart(ApiResponse<T> response) {

    }

    /**
     * 成功
     *
     * @param response 服务器返回的参数
     */
    public void onSuccess(ApiResponse<T> response) {

    }

    /** 请求失败（无网络），缺省交给 onSuccess */
    public void onError(ApiResponse<T> response) {
        onSuccess(response);
    }

    /**
     * 执行完成
     *
     * @param response 服务器返回的参数
     */
    public void onFinish(ApiResponse<T> response) {

    }
}
