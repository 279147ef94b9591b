package callback;

import webcallback.ResponseCallback;

/**
 * A WebRequest answer as text, on the main thread: onResult(body, null) on success,
 * onResult(null, error) on failure.
 */
public abstract class StringCallback implements ResponseCallback {

    public abstract void onResult(String result, Exception e);

    @Override
    public void onResponse(String response, Exception error) {
        onResult(response, error);
    }
}
