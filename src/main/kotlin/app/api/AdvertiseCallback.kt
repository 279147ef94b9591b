/*
 * Receiver handed the list of advertise entities once they are loaded.
 */
package app.api

import cn.belrovio.model.AdvertiseEntity

/**
 *
 * 广告结果回调接口
 */
interface AdvertiseCallback {
    fun onAdvertisesLoaded(advertiseEntities: List<AdvertiseEntity>)
}
