package app.http.client.callback;

import webcallback.ResponseCallback;

/**
 * A WebRequest answer handled by a class of its own: onResponse(body, error) on the main thread.
 */
public abstract class StringCallback implements ResponseCallback {
}
