package callback;

import webcallback.ResponseCallback;

/**
 * A WebRequest answer as text, on the main thread: onResponse(body, null) on success,
 * onResponse(null, error) on failure.
 */
public interface ResponseListener extends ResponseCallback {
}
