package com.garnetor.photocountscantreasure

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`; the name keeps it out of the test
 * run): starts the manifest's launcher activity through the Application, lets the main looper
 * settle, saves a picture of the window as target/start.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        fun shown(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }
            .flatMap { listOf(it.javaClass.simpleName) + shown(it.childFragmentManager.fragments) }
        val pages = (activity as? FragmentActivity)?.let { shown(it.supportFragmentManager.fragments) }.orEmpty()
        println("Started ${app.javaClass.simpleName} -> ${activityClass.simpleName} showing $pages")
        println("Screen: $file")
    }
}
