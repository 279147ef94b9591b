package app.api

import okhttp3.Interceptor
import okhttp3.Response

/** The client's network interceptor: hands each request on to the network as it is. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
