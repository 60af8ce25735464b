/*
 * Launches the app through its login screen on a fresh test setup. It checks that the login
 * activity has its data-binding view model set and shows the registration panel while the login
 * panel stays hidden, as it should on a device that has not yet registered.
 */
package com.weltanix.pos

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weltanix.pos.databinding.ActivityLoginBinding
import com.weltanix.pos.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App and SplashActivity start LoginActivity, which shows the register pad of an unregistered device. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun startReachesLoginWithItsViewModelBound() {
        val login = AppTestSupport.launchToLogin().get()
        assertTrue(login is LoginActivity)
        // Data binding keeps the binding on the inflated root view, which is the first child of
        // the content frame, so looking it up there proves the layout was inflated through data
        // binding.
        val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertNotNull(binding!!.viewModel)
        // Register visible and login hidden is what the screen shows before registration.
        assertEquals(View.VISIBLE, binding.rlRegister.visibility)
        assertEquals(View.GONE, binding.rlLogin.visibility)
    }
}
