package network;

import io.reactivex.Observable;

import com.caldatra.sensor.utils.ServerSetting;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the wallpaper host the screens name (service.picasso.adesk.com). Every call
 * answers the raw JSON text, {"res":{...}}, which the screens parse themselves.
 */
public final class WallpaperApi {

    public static final String BASE_URL = "http://service.picasso.adesk.com/";

    /** Retrofit on the wallpaper host; its requests follow ServerSetting. */
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(ServerSetting.client())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static final Service service = retrofit.create(Service.class);

    public interface Service {
        /** 壁纸专辑：{"res":{"album":[...]}} */
        @GET("v1/wallpaper/album")
        Observable<String> getAlbum();

        /** 竖屏壁纸分类：{"res":{"category":[...]}} */
        @GET("v1/vertical/category")
        Observable<String> getVerticalCategory();

        /** 热门竖屏壁纸：{"res":{"vertical":[...]}} */
        @GET("v1/vertical/vertical?order=hot&limit=30")
        Observable<String> getVertical();

        /** 一个动态壁纸分类的壁纸，skip 为跳过的条数：{"res":{"vertical":[...]}} */
        @GET("v1/lightwp/category/{id}/vertical?limit=10")
        Observable<String> getLightCategoryVertical(@Path("id") String id, @Query("skip") int skip);
    }
}
