/*
 * Base activity that sets orientation and system-bar styling from PtCount.screens when created,
 * and keeps itself in PtActivityStack while alive. Fixed horizontal or vertical settings lock
 * requestedOrientation, while other settings follow the current configuration without locking.
 * Landscape calls immersive with defaults and turns fullscreen on. Portrait calls immersive with
 * white and turns fullscreen off.
 */
package cn.seldenix.open.count.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.ext.immersive
import cn.seldenix.open.count.ext.setFullscreen
import cn.seldenix.open.count.model.Screens
import cn.seldenix.open.count.util.Logger

/**
 * 此[AppCompatActivity]封装了屏幕旋转防止此错的问题
 */
open class PtActivity : AppCompatActivity(), PtActivityStack.Listener {

    private fun landscape() {
        immersive()
        setFullscreen(this, true)
    }

    private fun portrait() {
        immersive(Color.WHITE, true)
        setFullscreen(this, false)
    }

    /**
     * && binds tighter than ||, so this is true for a fixed horizontal setting, or for Auto while
     * the configuration is landscape. A fixed vertical setting always yields false, which matches
     * onCreate's choice.
     */
    fun isLandscape() = PtCount.screens == Screens.Horizontal || PtCount.screens == Screens.Auto && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            PtCount.screens == Screens.Horizontal -> {
                Logger.e("${javaClass.simpleName} page fixed landscape screen")
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                landscape()
            }
            PtCount.screens == Screens.Vertical -> {
                Logger.e("${javaClass.simpleName} page fixed portrait screen")
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                portrait()
            }
            // Reached only when screens is neither fixed value, so orientation is left unlocked
            // and only styling follows the current configuration.
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                Logger.e("${javaClass.simpleName} page auto landscape screen")
                landscape()
            }
            else -> {
                Logger.e("${javaClass.simpleName} page auto portrait screen")
                portrait()
            }
        }

        // Registered last in onCreate and removed in onDestroy before the superclass runs, so the
        // stack holds this activity only between those two points.
        PtActivityStack.register(this)
    }

    override fun onDestroy() {
        PtActivityStack.unregister(this)
        super.onDestroy()
    }
}
