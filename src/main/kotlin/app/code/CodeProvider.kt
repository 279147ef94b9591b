/*
 * Contract for any type that supplies an integer code.
 */
package app.code

/**
 * 定义一个代码提供接口
 */
interface CodeProvider {
    fun getCode(): Int
}
