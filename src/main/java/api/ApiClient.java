/*
 * Builds one Retrofit service when the class loads, using the HTTP client from ServerSetting and
 * returning RxJava 2 Observables; every caller shares the static service field.
 */
package api;

import cn.belrovio.api.UserApi;

import io.reactivex.Observable;

import com.caldatra.sensor.utils.ServerSetting;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

/**
 * 应用后台的 Retrofit 服务。字符串响应原样交出，其余按 JSON 解析。
 */
public final class ApiClient {

    /**
     * Relative endpoint paths resolve against this base; an absolute URL in an annotation, as in
     * getLightCategory, replaces it.
     */
    public static final String BASE_URL = "http://backend.example/";

    /**
     * Factory order matters because Retrofit uses the first converter that accepts a type, so
     * Scalars must come before Gson for String bodies to stay raw text.
     */
    public static final Service service = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(ServerSetting.client())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Service.class);

    /** The app backend's endpoints (UserApi) and the wallpaper category list. */
    public interface Service extends UserApi {
        /**
         * 动态壁纸分类，JSON 原文：{"res":{"category":[...]}}。
         */
        @GET("http://service.picasso.adesk.com/v1/lightwp/category")
        Observable<String> getLightCategory();
    }
}
