package app.remote

import io.reactivex.Observable
import network.WallpaperApi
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

/** Services on the wallpaper host (service.picasso.adesk.com), through WallpaperApi's Retrofit. */
open class PictureHost {
    fun <T> createService(clazz: Class<T>): T? = WallpaperApi.retrofit.create(clazz)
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
