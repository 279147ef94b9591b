package app.remote

import com.caldatra.sensor.utils.ServerSetting
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The picture host's video wallpapers; each call answers the raw JSON text, {"res":{...}}. */
interface ImageService {
    /** 视频壁纸分类：{"res":{"category":[...]}} */
    @GET("v1/videowp/category")
    fun getLightVideoCategory(): Observable<String>

    /** 一个视频壁纸分类的视频，skip 为跳过的条数：{"res":{"videowp":[...]}} */
    @GET("v1/videowp/category/{id}/videowp?limit=30")
    fun getVideoDetail(@Path("id") id: String?, @Query("skip") skip: Int): Observable<String>
}

/** The picture host's wallpaper service (ServiceHolder.serviceApi); no built screen calls it yet. */
interface AppService

/** Retrofit on the wallpaper host (service.picasso.adesk.com), whose requests follow ServerSetting. */
open class PictureHost {
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://service.picasso.adesk.com/")
        .client(ServerSetting.client())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> createService(clazz: Class<T>): T? = retrofit.create(clazz)
}

class ServiceHost private constructor() : PictureHost() {
    companion object {
        private val host by lazy { ServiceHost() }
        fun getInstance(): ServiceHost? = host
    }
}

class DataHost private constructor() : PictureHost() {
    companion object {
        private val host by lazy { DataHost() }
        fun getInstance(): DataHost? = host
    }
}
