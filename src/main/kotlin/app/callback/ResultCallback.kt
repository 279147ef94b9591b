/*
 * Reports a file path on success or an error text on failure.
 */
package app.callback

interface ResultCallback {
    fun onSuccess(filePath: String)
    fun onFailure(error: String)
}
