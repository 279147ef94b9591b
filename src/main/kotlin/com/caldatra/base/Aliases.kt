package com.caldatra.base

/** The Application under the name the network layer uses. */
typealias LeanCloudApp = cn.belrovio.base.LeanCloudApp
