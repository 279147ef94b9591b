/*
 * An OkHttp interceptor that rebuilds each outgoing request with a fixed set of headers before
 * passing it down the chain. For each request it adds a client id from AppInfo, the current
 * millisecond timestamp and a random five-digit nonce. The other header values are constants.
 */
package app.api

import app.common.AppInfo
import com.caldatra.base.LeanCloudApp
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Random

/**
 * 统一请求头
 *
 */
class HeaderInterceptor : Interceptor {

    companion object DefaultsHolder {
        val TAG : String = HeaderInterceptor::class.java.simpleName
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // nextInt(89999) returns 0..89998, so the nonce spans 10000..99998. For example, a draw of
        // 0 gives "10000".
        val nonce = (Random().nextInt(89999) + 10000).toString()
        val clientId = AppInfo.getClientId(LeanCloudApp.getContext())
        val timestamp = System.currentTimeMillis().toString()

        // addHeader appends rather than replaces, so any same-named header already on the request
        // is kept alongside the added one.
        val request = chain.request()
                .newBuilder()
                .addHeader("Cookie", "")
                .addHeader("Content-Type", "application/json")
                .addHeader("Connection", "keep-alive")
                .addHeader("Accept", "application/json")
                .addHeader("x-clientid", clientId)
                .addHeader("x-timestamp", timestamp)
                .addHeader("x-nonce", nonce)
                .addHeader("x-token", "anonymous_token")
                .addHeader("Charset", "UTF-8")
                .addHeader("x-sign", "")
                .addHeader("Cache-Control", "no-store").build()
        return chain.proceed(request)
    }
}
