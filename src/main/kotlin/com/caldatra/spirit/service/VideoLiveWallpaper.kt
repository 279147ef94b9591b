package com.caldatra.spirit.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * A live wallpaper that plays the video chosen in VideoWallpaperActivity: preferences "video", "path" the file and
 * "voice" whether it plays with sound; looped, paused while hidden. VideoLiveWallpaper2 is the same wallpaper
 * under a second name, which the screen switches to so that a new choice takes effect.
 */
open class VideoLiveWallpaper : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val preferences = getSharedPreferences("video", Context.MODE_PRIVATE)
            val mediaPlayer = MediaPlayer()
            player = try {
                mediaPlayer.apply {
                    setSurface(holder.surface)
                    setDataSource(preferences.getString("path", ""))
                    isLooping = true
                    if (!preferences.getBoolean("voice", true)) {
                        setVolume(0f, 0f)
                    }
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                mediaPlayer.release()
                null
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) player?.start() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
        }
    }

    companion object {
        /** Asks the system's live-wallpaper picker to set this wallpaper. */
        fun setToWallpaper(context: Context) = set(context, VideoLiveWallpaper::class.java)

        internal fun set(context: Context, service: Class<*>) {
            context.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, service)))
        }
    }
}

class VideoLiveWallpaper2 : VideoLiveWallpaper() {
    companion object {
        fun setToWallpaper(context: Context) = set(context, VideoLiveWallpaper2::class.java)
    }
}
