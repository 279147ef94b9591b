package com.caldatra.sensor.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.caldatra.sensor.base.SensorApp;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one setting that points the app's web requests at another server: the preference "server" (e.g.
 * http://127.0.0.1:8080) in the app's default preferences. Set, a request to a host that the code names
 * goes to that server with its path and query kept; unset, every request goes where the code says.
 * Read here only: WebRequest (and the HttpRequest wrappers), the OkHttp/Retrofit clients and Glide call it.
 */
public final class ServerSetting {
    public static final String KEY = "server";

    /** The hosts that the app's code names. */
    private static final List<String> HOSTS = Arrays.asList("apis.jxcxin.cn", "tenapi.cn", "api.vvhan.com",
            "service.picasso.adesk.com", "m.woyaogexing.com", "backend.example");

    private static OkHttpClient client;

    private ServerSetting() {
    }

    /** The server set, or null. */
    public static String server() {
        Context context = SensorApp.getInstance();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null);
    }

    /** The address a request for url goes to. */
    public static String url(String url) {
        String server = server();
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String host = url.substring(scheme + 3, path < 0 ? url.length() : path).replaceFirst(":.*", "");
        if (!HOSTS.contains(host)) {
            return url;
        }
        return server.replaceFirst("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    /** An OkHttp client whose requests follow the setting. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String to = url(request.url().toString());
                return chain.proceed(to.equals(request.url().toString()) ? request : request.newBuilder().url(to).build());
            }).build();
        }
        return client;
    }

    /** Glide's loads of web images follow the setting too (declared in the manifest's meta-data). */
    public static final class ImageModule implements GlideModule {
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
        }

        @Override
        public void registerComponents(Context context, Glide glide, Registry registry) {
            registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                @Override
                public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                    HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                    return new ModelLoader<GlideUrl, InputStream>() {
                        @Override
                        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                            return http.buildLoadData(new GlideUrl(url(model.toStringUrl()), model::getHeaders), width, height, options);
                        }

                        @Override
                        public boolean handles(GlideUrl model) {
                            return true;
                        }
                    };
                }

                @Override
                public void teardown() {
                }
            });
        }
    }
}
