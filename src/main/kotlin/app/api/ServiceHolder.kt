/*
 * Creates three API proxies once, when the object is first used, each from its own host. Any of
 * them is null when its getInstance or createService returns null.
 */
package app.api

import app.remote.AppService
import app.remote.DataHost
import app.remote.ImageService
import app.remote.ServiceHost
import com.caldatra.base.api.AppApi

/**
 * 服务提供者
 *
 */
object ServiceHolder {
    /**
     * 实际的ApiService
     */
    val appApi =  RetrofitManager.getInstance()?.createService(AppApi::class.java);
    val serviceApi =  ServiceHost.getInstance()?.createService(AppService::class.java);
    val imageApi = DataHost.getInstance()?.createService(ImageService::class.java);
}
