/*
 * Interface whose single method receives a loaded app list, which may be null.
 */
package app.api

import com.caldatra.base.model.AppList

/**
 * App列表回调接口
 */
interface AppListCallback {
    fun onAppListLoaded(link: AppList?)
}
