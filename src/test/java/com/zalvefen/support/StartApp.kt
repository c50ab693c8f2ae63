/*
 * Starts the stub server on loopback, points the app's API domain at it through a system property,
 * then builds and sets up whichever activity the package manager names as the launcher. It prints
 * the activity's title, class and the server's base URL, then every visible text in the window,
 * and draws the window into a PNG under target/start. The property is set before the activity is
 * built, and Koin is stopped inside the server's use block, as AppTest does after each test.
 */
package com.zalvefen.support

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zalvefen.support.di.API_DOMAIN_PROPERTY
import com.zalvefen.support.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server on loopback, then the launcher activity on the
 * Robolectric host; prints what a user sees and writes a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // use closes the server when the block ends, including when an assertion or the launch
        // fails.
        StubServer().use { server ->
            System.setProperty(API_DOMAIN_PROPERTY, server.start())
            val context = RuntimeEnvironment.getApplication()
            // The !! fails the run if the manifest declares no launcher activity for this package.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            // setup() runs the activity through create, start, resume and visible, so the decor
            // view has been laid out and has a size for the bitmap below.
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            val root = activity.window.decorView.rootView

            println("== ${activity.title} (${type.simpleName}), server ${server.baseUrl}")
            visibleTexts(root).forEach { println("  $it") }

            // createBitmap throws on a zero width or height, so this relies on setup having laid
            // out the window.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A relative path, resolved against the working directory the run starts in.
            val file = File("target/start/landing.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: ${file.absolutePath}")
            stopKoin()
        }
    }

    /**
     * Walks the tree depth first in child order; a view that is not VISIBLE drops its whole
     * subtree. EditText is matched before TextView because it is one, and it is listed with its
     * hint in brackets even when its text is empty. A TextView with empty text and any other leaf
     * give nothing.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.hint}] ${view.text}")
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
