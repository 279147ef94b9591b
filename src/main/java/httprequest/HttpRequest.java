package httprequest;

import android.content.Context;

import webcallback.ResponseCallback;
import webrequest.WebRequest;

/**
 * WebRequest under the name the avatar screen uses: with(), addHeader(), setCallback(), then execute().
 */
public class HttpRequest extends WebRequest {

    protected HttpRequest(Context context, String url) {
        super(context, url);
    }

    public static HttpRequest with(Context context, String url) {
        return new HttpRequest(context, url);
    }

    @Override
    public HttpRequest addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    @Override
    public HttpRequest setCallback(ResponseCallback callback) {
        super.setCallback(callback);
        return this;
    }

    public void execute() {
        send();
    }
}
