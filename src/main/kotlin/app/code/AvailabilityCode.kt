/*
 * Derives getCode from isAvailable: -99 when available, otherwise -100.
 */
package app.code

/**
 * 扩展接口以提供默认方法
 */
interface AvailabilityCode : CodeProvider {
    fun isAvailable(): Boolean

    // 默认方法，提供状态相关的代码
     override fun getCode(): Int {
        return if (isAvailable()) -99 else -100
    }
}
