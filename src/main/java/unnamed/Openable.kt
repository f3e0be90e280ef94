/*
 * Single-method interface for objects that react to being opened.
 */
package unnamed

/**
 * 添加打开事件
 */
interface Openable {
    fun open()
}
