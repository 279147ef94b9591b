package com.caldatra.base.bean.wall

/** The video wallpaper categories: the same {"category":[{id, name, cover}]} as the wallpaper categories. */
typealias LightVideoCategoryRes = com.caldatra.sensor.okhttp.wall.LightCategoryRes
