package com.caldatra.base.utils

/** The Kotlin screens' helpers under the names they import: the app's own classes. */
typealias FileUtil = com.caldatra.sensor.utils.FileUtil
typealias ToastUitls = cn.belrovio.utils.ToastUitls
