/*
 * Holds one shared OkHttpClient. It is derived from ServerSetting's client and uses the platform
 * TLS defaults from SslUtils, long timeouts, no proxy and three interceptors. The client is built
 * when the object is first initialised, so getClient only copies it into the checked field and
 * returns it. Full request logging happens only in debug builds.
 */
package app.api

import app.common.BuildConfig
import net.selladex.SslUtils
import com.caldatra.sensor.utils.ServerSetting
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    /**
     * 定义OKHttpClient
     */
    private var client: OkHttpClient? = null

    /**
     * 设置默认的OKHttpClient配置
     */
    private val defaultClient: OkHttpClient
        = ServerSetting.client().newBuilder().sslSocketFactory(SslUtils.socketFactory(), SslUtils.trustManager())
                .hostnameVerifier(SslUtils.hostnameVerifier())
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .addNetworkInterceptor(NetworkInterceptor()).build()

    /**
     * The value is non-null once defaultClient has been built. The double-checked lock only guards
     * copying that ready-made client into the field.
     */
    fun getClient(): OkHttpClient? {
        if (client == null) {
            synchronized(HttpClientHolder::class.java) {
                /**
                 * 双重校验，决定是否实例化
                 */
                if (client == null) {
                    client = defaultClient
                }
            }
        }
        return client
    }

    // 调试包打印完整请求日志，正式包关闭日志
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        if (BuildConfig.DEBUG) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        }else{
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        }
        return interceptor
    }
}
