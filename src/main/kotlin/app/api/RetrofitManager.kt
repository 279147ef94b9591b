/*
 * A singleton that builds one Retrofit over the shared HttpClientHolder client, with RxJava2 call
 * adapters and a converter from ConverterFactoryProvider configured by JsonConfig. It hands out
 * service proxies from that Retrofit. The Retrofit lives in the companion and is set by the
 * constructor, so createService yields null until getInstance has run.
 */
package app.api

import app.cache.JsonConfig
import app.converter.ConverterFactoryProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitManager {

    /**
     * If getClient returns null, retrofit stays null and every createService call then returns
     * null.
     */
    init {
        /**
         * Retrofit提供追加Header及日志
         */
        val client = HttpClientHolder.getClient()
        if (client != null) {
            retrofit = Retrofit.Builder()
                    .baseUrl("http://backend.example/api/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ConverterFactoryProvider.create(JsonConfig))
                    .build();
        }
    }

    /**
     * 创建服务
     * @param clazz 创建服务的类
     * @param T   泛型类型
     * @return 创建的服务
     */
    fun <T> createService(clazz: Class<T>): T? {
        return retrofit?.create(clazz)
    }

    companion object InstanceProvider {

        @Volatile
        private var instance: RetrofitManager? = null

        private var retrofit: Retrofit? = null

        /**
         * The volatile field combined with the lock means at most one RetrofitManager is
         * constructed, even when threads race on the first call.
         */
        fun getInstance(): RetrofitManager? {
            if (instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (instance == null) {
                        instance = RetrofitManager()
                    }
                }
            }
            return instance
        }
    }

}
