/*
 * Callback receiving a focus change; the flag may be null.
 */
package app.callback

interface FocusListener {
    fun onFocusChanged(isFocus: Boolean?)
}
