package app.api

import com.caldatra.base.model.AdvertiseEntity

/**
 *
 * 广告结果回调接口
 */
interface AdvertiseCallback {
    /**
     * Receives the loaded advertisements. The list is never null.
     */
    fun onAdvertisesLoaded(advertiseEntities: List<AdvertiseEntity>)
}
