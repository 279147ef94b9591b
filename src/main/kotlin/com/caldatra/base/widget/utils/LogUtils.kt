package com.caldatra.base.widget.utils

/** The app's logger under the name the Kotlin screens import. */
typealias LogUtils = cn.belrovio.widget.utils.LogUtils
