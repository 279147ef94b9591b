/*
 * Receiver for a loaded horoscope, passed along with a string type value.
 */
package app.api

import com.caldatra.base.bean.Horoscope

/**
 * 网络请求回调接口
 *
 */
interface HoroscopeCallback {
    fun onHoroscopeLoaded(horoscope: Horoscope, type: String)
}
