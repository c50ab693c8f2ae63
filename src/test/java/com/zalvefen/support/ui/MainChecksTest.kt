/*
 * Checks what MainActivity does at start and while running. That covers the update prompt against
 * the server's mobileVersion and the bank-account dialog for a user without one. It also covers
 * location fixes sent to Hawk and the server until a refused token signs the user out. startMain
 * builds a fresh activity on each call. REALTIME_LOCATION_UPDATE_INTERVAL appearing in Hawk is
 * used as the sign that the start-up calls have answered.
 */
package com.zalvefen.support.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.ui.landing.LandingActivity
import com.zalvefen.support.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MainChecksTest : AppTest() {

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null unless the latest dialog is still showing and has a view with that id.
     */
    private fun latestDialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun updatePromptFollowsTheServerVersion() {
        signIn(FIELD_COLLECTOR)
        startMain()
        waitUntil { Hawk.contains(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL) }
        assertNull(latestDialogText(android.R.id.message))
        // The interval stored is 60 000 ms, and with the store's starting version no prompt shows.
        assertEquals(60_000L, Hawk.get<Long>(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL))

        // With mobileVersion "2.0.0", the next MainActivity shows the update message.
        synchronized(server.store) { server.store.mobileVersion = "2.0.0" }
        val main = startMain()
        waitUntil { latestDialogText(android.R.id.message) != null }
        assertEquals(main.getString(R.string.msg_update_app), latestDialogText(android.R.id.message))
    }

    @Test
    fun userWithoutBankAccountIsAskedForIt() {
        // This account has no bank account in the store.
        signIn("081200000002")
        val main = startMain()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.bSave) != null }
        val bankDialog = ShadowDialog.getLatestDialog()
        // the profile check (no selfie: the selfie page) leaves the dialog open
        waitUntil { shadowOf(main).nextStartedActivity != null }
        assertTrue(bankDialog.isShowing)
        // Saving empty fields gives a message starting "Nomor rekening tidak boleh kosong" and
        // leaves the bank dialog open.
        bankDialog.findViewById<Button>(R.id.bSave).performClick()
        waitUntil { latestDialogText(android.R.id.message) != null }
        assertTrue(latestDialogText(android.R.id.message)!!.startsWith("Nomor rekening tidak boleh kosong"))
        ShadowDialog.getLatestDialog().dismiss()

        bankDialog.findViewById<EditText>(R.id.etNomorRekening).setText("1122334455")
        bankDialog.findViewById<EditText>(R.id.etNamaBank).setText("BRI")
        bankDialog.findViewById<EditText>(R.id.etNamaPemilikRekening).setText("Sari Wulandari")
        bankDialog.findViewById<Button>(R.id.bSave).performClick()
        // Filled fields are saved, so the dialog closes and the store's user holds the entered
        // bank name.
        waitUntil { !bankDialog.isShowing }
        assertEquals("BRI", synchronized(server.store) { server.store.userByPhone("081200000002")!!.bankAccount?.bank_name })

        // reset forgets the earlier dialogs, so the check below sees only what the new
        // MainActivity shows, which is no bank dialog.
        ShadowDialog.reset()
        startMain()
        waitUntil { Hawk.contains(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL) }
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.bSave))
    }

    @Test
    fun locationFixesReachHawkAndServerUntilA401SignsOut() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and an enabled GPS provider are set before MainActivity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        signIn(FIELD_COLLECTOR)
        val main = startMain()
        waitUntil { Hawk.contains(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL) }

        shadowOf(locationManager).simulateLocation(fix(-6.9175, 107.6191))
        // Once the fix reaches the store, Hawk holds the same latitude and longitude, compared
        // with zero tolerance.
        waitUntil { synchronized(server.store) { server.store.userByPhone(FIELD_COLLECTOR)!!.latitude } == -6.9175 }
        assertEquals(-6.9175, Hawk.get<Double>(Const.Key.LATITUDE), 0.0)
        assertEquals(107.6191, Hawk.get<Double>(Const.Key.LONGITUDE), 0.0)

        // Clearing the server's tokens makes it refuse the one the app holds.
        synchronized(server.store) { server.store.tokens.clear() }
        // Advances the main looper clock by 60 s, the stored update interval, before the next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_000))
        shadowOf(locationManager).simulateLocation(fix(-6.92, 107.62))
        // The refused call clears the token and the user from Hawk and sends main back to
        // LandingActivity.
        waitUntil { !Hawk.contains(Const.Key.AUTH_TOKEN) }
        assertFalse(Hawk.contains(Const.Key.USER))
        assertEquals(LandingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /**
     * A GPS fix stamped with the current wall-clock and elapsed-realtime clocks and an accuracy of
     * 5 m.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        accuracy = 5f
    }
}
