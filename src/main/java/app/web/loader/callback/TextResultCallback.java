package app.web.loader.callback;

/**
 * 网页文本加载结果回调：code 为取回的文本，出错时 error 非空。
 */
public abstract class TextResultCallback {
    public abstract void onCodeLoaded(String code, Exception error);
}
