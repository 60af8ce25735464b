package com.weltanix.pos.start

import android.view.View
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.LoginActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README "Start the app"): the backend stand-in, then App and SplashActivity up to the first screen
 * that waits for the user. Prints which screen is up and saves its picture as target/start-screen.png. Clicks nothing.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartApp {
    @Before
    fun setUp() {
        val server = AppTestSupport.setUp()
        println("backend stand-in: ${server.baseUrl()}/  mqtt: tcp://127.0.0.1:${server.mqttPort()}")
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun start() {
        val screen = AppTestSupport.launchToLogin().get()
        val pad = when {
            screen !is LoginActivity -> ""
            screen.findViewById<View>(R.id.rl_register)!!.visibility == View.VISIBLE -> " (register pad)"
            else -> " (login pad)"
        }
        println("screen: ${screen.javaClass.simpleName}$pad")
        println("screenshot: " + AppTestSupport.screenshot(screen, File("target/start-screen.png")).absolutePath)
    }
}
