/*
 * Wraps one private SharedPreferences file, named after this object's simple class name and opened
 * once when the object is first used. get chooses the typed getter from the runtime type of the
 * default value. save chooses the typed putter from the value's type and writes with apply.
 */
package com.caldatra.sensor.utils

import android.content.Context
import android.content.SharedPreferences
import com.caldatra.sensor.base.SensorApp

// sharedPreference工具
object SPUtil {

    private var mPref: SharedPreferences? = null

    init {
        mPref = SensorApp.getInstance().getSharedPreferences(SPUtil::class.java.simpleName, Context.MODE_PRIVATE)
    }

    // 获取数值
    @JvmStatic
    operator fun get(key: String?, defaultObject: Any): Any {
        // For example, get("n", 5) reads an Int and returns it as Any for the caller to cast. A
        // default of an unlisted type, such as a Double, returns "" without reading.
        return when (defaultObject) {
            is String -> mPref?.getString(key, defaultObject as String) ?: ""
            is Int -> mPref?.getInt(key, defaultObject) ?: 0
            is Boolean -> mPref?.getBoolean(key, defaultObject) ?: false
            is Float -> mPref?.getFloat(key, defaultObject) ?: 0F
            is Long -> mPref?.getLong(key, defaultObject) ?: 0L
            else -> ""
        }
    }

    // 添加数值
    @JvmStatic
    fun save(key: String?, data: Any) {
        val editor = mPref?.edit()
        // Other types are stored as their toString text, so a Double 1.5 becomes "1.5" and must be
        // read back with a String default.
        when (data) {
            is String -> editor?.putString(key, data as String?)
            is Int -> editor?.putInt(key, data as Int)
            is Boolean -> editor?.putBoolean(key, data as Boolean)
            is Float -> editor?.putFloat(key, data as Float)
            is Long -> editor?.putLong(key, data as Long)
            else -> editor?.putString(key, data.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor?.apply()
    }
}
