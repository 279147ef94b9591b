package com.caldatra.base.api

/** The app backend's Retrofit service (RetrofitManager) under the name ServiceHolder imports. */
typealias AppApi = cn.belrovio.api.AppApi
