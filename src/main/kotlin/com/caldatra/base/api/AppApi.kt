package com.caldatra.base.api

/** The app backend's Retrofit service (RetrofitManager); no screen calls it yet. */
interface AppApi
