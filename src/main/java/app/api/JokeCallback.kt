/*
 * Single-method receiver for a loaded joke response object.
 */
package app.api

import com.caldatra.base.bean.JokeResponse

/**
 * 笑话回调接口
 */
interface JokeCallback {
    fun onJokeLoaded(jokeList: JokeResponse)
}
