/*
 * Tests the periodic report flow with the server clock fixed at 12:30 UTC on 6 May 2024. One test
 * grants location access and simulates a GPS fix, then lets the main screen open the report page
 * because the current slot is unfiled. It submits the page empty, then filled, checks the stored
 * report, and confirms that a later main screen opens nothing. The other test opens the page
 * directly for a collector whose slot counts as filed and expects it to close. Robolectric shadows
 * supply permissions, the location manager, dialogs and started intents.
 */
package com.zalvefen.support.report

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.stubserver.reports
import com.zalvefen.support.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

class PeriodicReportTest : AppTest() {

    /** 12:30, so the 12:00 slot is in force. */
    @Before
    fun fixClock() {
        // Runs before each test, so the store's time is fixed before any sign-in or page reads it.
        synchronized(server.store) { server.store.clock = Clock.fixed(Instant.parse("2024-05-06T12:30:00Z"), ZoneOffset.UTC) }
    }

    /**
     * Fails with !! if no user has this phone number; every caller here already holds the store's
     * lock.
     */
    private fun collector() = server.store.userByPhone(FIELD_COLLECTOR)!!

    @Test
    fun mainOpensTheReportWhileTheSlotIsUnfiledAndSubmittingFilesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Fine location is granted and the GPS provider enabled before the main screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        signIn(FIELD_COLLECTOR)
        // Clearing the collector's filed slots leaves the 12:00 slot open, which is what makes the
        // main screen open the report page.
        synchronized(server.store) { collector().reportedSlots.clear() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits both for a started page and for the update interval to be saved in Hawk; peek
        // leaves the intent queued for use below.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null && Hawk.contains(Const.Key.REALTIME_LOCATION_UPDATE_INTERVAL) }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.9175
            longitude = 107.6191
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The simulated fix counts as received once a longitude is saved in Hawk.
        waitUntil { Hawk.contains(Const.Key.LONGITUDE) }

        // nextStartedActivity now takes the intent that peek only looked at.
        val page = Robolectric.buildActivity(ActFrame::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Laporan Berkala", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(page.getString(R.string.body_scheduled_report), page.findViewById<TextView>(R.id.tv_body).text.toString())
        page.findViewById<Button>(R.id.b_lapor).performClick()
        waitUntil { page.findViewById<View>(R.id.bSubmit) != null }

        // the server turns down an empty report and the slot stays open
        page.findViewById<Button>(R.id.bSubmit).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals("Lokasi tidak boleh kosong\nKegiatan tidak boleh kosong\n",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The refused submit did not file the current slot.
        assertFalse(synchronized(server.store) { server.store.reportedInCurrentSlot(collector()) })

        page.findViewById<EditText>(R.id.etAddress).setText("Jl. Asia Afrika 8, Bandung")
        page.findViewById<EditText>(R.id.etActivity).setText("Kunjungan debitur")
        page.findViewById<Button>(R.id.bSubmit).performClick()
        waitUntil { page.isFinishing }
        assertEquals("Laporan berkala berhasil dikirim", ShadowToast.getTextOfLatestToast())
        // The report is keyed by the collector's id and by the slot start, 12:00, rather than by
        // the 12:30 submit time.
        val report = synchronized(server.store) { server.store.reports.byUser[collector().id]!!["2024-05-06 12:00"]!! }
        assertEquals("Jl. Asia Afrika 8, Bandung", report.location)
        assertEquals("Kunjungan debitur", report.activity)
        // The coordinates come from the simulated fix and must match with zero tolerance.
        assertEquals(-6.9175, report.latitude, 0.0)
        assertEquals(107.6191, report.longitude, 0.0)

        // the next status check no longer asks: its progress dialog closes and nothing is opened
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The check asks for false rather than null, so it passes only once a dialog has been
        // shown and then closed.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun laporClosesThePageWhenTheSlotIsFiled() {
        // The collector's seeded slots are left as they are, and the test relies on them already
        // filing the 12:00 slot.
        signIn(FIELD_COLLECTOR)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActFrame::class.java)
            .putExtra(Const.Extra.PAGE, Const.Page.LAPORAN_BERKALA)
        val page = Robolectric.buildActivity(ActFrame::class.java, intent).setup().get()
        page.findViewById<Button>(R.id.b_lapor).performClick()
        waitUntil { page.isFinishing }
        // The page closed before showing its form, so bSubmit was never inflated.
        assertNull(page.findViewById<View>(R.id.bSubmit))
    }
}
