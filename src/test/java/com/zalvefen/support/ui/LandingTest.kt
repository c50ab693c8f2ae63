/*
 * Checks the landing screen's sign-in and password reset against the stub server. logIn walks the
 * form through empty fields, a wrong password and the right one. After each step it checks the
 * field errors, the server's dialog message and what Hawk holds. forgotPassword follows the reset
 * page that LandingActivity starts.
 */
package com.zalvefen.support.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.model.User
import com.zalvefen.support.ui.landing.LandingActivity
import com.zalvefen.support.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LandingTest : AppTest() {

    @Test
    fun logIn() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.etPhone)
        val password = activity.findViewById<EditText>(R.id.etPassword)
        val login = activity.findViewById<Button>(R.id.bLogin)

        // With both fields empty, each field gets its own error text.
        login.performClick()
        waitUntil { phone.error != null }
        assertEquals(activity.getString(R.string.error_phone_empty), phone.error.toString())
        assertEquals(activity.getString(R.string.error_password_empty), password.error.toString())

        phone.setText(FIELD_COLLECTOR)
        password.setText("salah")
        login.performClick()
        // The wrong password comes back as a dialog whose message ends with a newline, the phone
        // error is cleared and no token is stored.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Nomor telepon atau kata sandi salah\n", message.text.toString())
        assertNull(phone.error)
        assertFalse(Hawk.contains(Const.Key.AUTH_TOKEN))

        password.setText(PASSWORD)
        login.performClick()
        // Success is awaited through Hawk: the stored token maps back to the same phone in the
        // server store, and the saved User has role "field_collection".
        waitUntil { Hawk.contains(Const.Key.AUTH_TOKEN) }
        val token: String = Hawk.get(Const.Key.AUTH_TOKEN)
        assertEquals(FIELD_COLLECTOR, synchronized(server.store) { server.store.userForToken(token)?.phone_number })
        assertEquals("field_collection", Hawk.get<User>(Const.Key.USER).role)
        // Landing starts MainActivity and finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgotPassword() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.findViewById<Button>(R.id.bForgotPassword).performClick()
        // Forgot password opens ActFrame, which is built here from the captured intent.
        val intent = shadowOf(landing).nextStartedActivity
        assertEquals(ActFrame::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(ActFrame::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.etPhone).setText(FIELD_COLLECTOR)
        page.findViewById<Button>(R.id.bResetPassword).performClick()
        // The page finishes once the request is done, a toast confirms it, and the store records
        // one reset for that phone.
        waitUntil { page.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kode atur ulang kata sandi telah dikirim"))
        assertEquals(FIELD_COLLECTOR, synchronized(server.store) { server.store.passwordResets.single().phoneNumber })
    }
}
