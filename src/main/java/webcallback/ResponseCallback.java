package webcallback;

/**
 * Answer of a WebRequest, on the main thread: the body text, or null and the error.
 */
public interface ResponseCallback {
    void onResponse(String response, Exception error);
}
