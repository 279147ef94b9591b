package app.net.http;

import android.content.Context;

import webrequest.WebRequest;

/**
 * WebRequest under the name the wallpaper category screen uses: create(), then start().
 */
public class HttpRequest extends WebRequest {

    protected HttpRequest(Context context, String url) {
        super(context, url);
    }

    public static HttpRequest create(Context context, String url) {
        return new HttpRequest(context, url);
    }

    public void start() {
        send();
    }
}
