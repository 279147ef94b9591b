/*
 * Overrides WebRequest's builder steps to return HttpRequest, so a chain can end in execute(),
 * which calls send().
 */
package network;

import android.content.Context;

import callback.ResponseListener;
import webrequest.WebRequest;

/**
 * WebRequest under the name the IP-lookup screen uses: newRequest(), addHeader(), setListener(), then execute().
 */
public class HttpRequest extends WebRequest {

    protected HttpRequest(Context context, String url) {
        super(context, url);
    }

    public static HttpRequest newRequest(Context context, String url) {
        return new HttpRequest(context, url);
    }

    @Override
    public HttpRequest addHeader(String name, String value) {
        // Returns this rather than WebRequest's result, so setListener and execute stay reachable
        // in the chain.
        super.addHeader(name, value);
        return this;
    }

    public HttpRequest setListener(ResponseListener listener) {
        super.setCallback(listener);
        return this;
    }

    public void execute() {
        send();
    }
}
