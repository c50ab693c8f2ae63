/*
 * Exercises the profile, password-change and selfie-update pages against the stub server. Each
 * test signs in and opens its page, either from the main menu or from an intent the main screen
 * starts unprompted, then acts on its views. It checks both what is shown and what server.store
 * holds. Asynchronous loads are awaited with waitUntil, and feedback is read from the latest
 * Robolectric dialog or toast. The store is touched only under its own lock, and its clock can be
 * fixed so month-to-date figures repeat exactly.
 */
package com.zalvefen.support.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.method.HideReturnsTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.fragment.main.FragmentProfile
import com.zalvefen.support.stubserver.profiles
import com.zalvefen.support.ui.landing.LandingActivity
import com.zalvefen.support.ui.main.MainActivity
import com.zalvefen.support.ui.main.MainViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class ProfileTest : AppTest() {

    /** The main screen, then its menu item at this position: the page that opens. */
    private fun openFromMenu(position: Int): ActFrame {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The chosen item may lie beyond the visible rows; scrolling and waiting for its holder
        // keeps the !! below from failing.
        rv.scrollToPosition(position)
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching it, so the page is built
        // from it by hand.
        return Robolectric.buildActivity(ActFrame::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Yields the text only while the latest dialog is still showing, so a dismissed dialog reads
     * as null and a waitUntil on it keeps polling.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun profileShowsPerformanceAndTodaysReports() {
        synchronized(server.store) {
            val zone = ZoneId.systemDefault()
            // The clock is fixed before signing in, at 13:00 on 2 May 2024 in the default zone, so
            // every run computes the same month-to-date figures.
            server.store.clock = Clock.fixed(LocalDateTime.of(2024, 5, 2, 13, 0).atZone(zone).toInstant(), zone)
        }
        signIn(FIELD_COLLECTOR)
        synchronized(server.store) {
            val user = server.store.user(1)!!
            user.attendanceDates.add(LocalDate.of(2024, 5, 2))
            // The seeded slots are cleared first, so only the two slots added below count toward
            // the 2 of 5.
            user.reportedSlots.clear()
            user.reportedSlots.addAll(listOf("2024-05-01 09:00", "2024-05-02 09:00"))
        }
        val page = openFromMenu(Const.FieldCollectionMenu.PROFILE)
        val rv = page.findViewById<RecyclerView>(R.id.rv_laporan)
        // Waiting for the third row means all of today's rows are laid out, which the lookups
        // below rely on.
        waitUntil { rv.findViewHolderForAdapterPosition(2) != null }

        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("BS", "Budi Santoso", "Bandung", FIELD_COLLECTOR),
            listOf(text(R.id.tv_initial_name), text(R.id.tv_full_name), text(R.id.tv_branch), text(R.id.tv_phone_number)))
        // May 2024 so far (Wed 1, Thu 2 at 13:00): 1 of 2 working days attended, 2 of 5 slots reported, 12.5 of 25 million
        assertEquals(listOf(50f, 40f, 50f),
            listOf(R.id.pc_absensi, R.id.pc_pelaporan, R.id.pc_pelunasan).map { page.findViewById<PieChart>(it).value })
        // The same 12.5 and 25 million, written with dots between thousands.
        assertEquals("(12.500.000 / 25.000.000)", text(R.id.tv_pelunasan_info))
        // This works only because all three rows are laid out; a row off screen would give a null
        // holder and fail the !!.
        val rows = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        // Only the 09:00 slot of the 2nd was filed; 15:00 also reads as not reported although it
        // is still ahead of the fixed 13:00.
        assertEquals(listOf("09:00 Lapor", "12:00 Tidak Lapor", "15:00 Tidak Lapor"), rows.map {
            "${it.findViewById<TextView>(R.id.tv_time).text} ${it.findViewById<TextView>(R.id.tv_lapor).text}"
        })

        // a new view of the page loads the profile again and lists the reports once
        val profile = page.supportFragmentManager.fragments.filterIsInstance<FragmentProfile>().single()
        recreateView(profile)
        waitUntil { profile.requireView().findViewById<TextView>(R.id.tv_pelunasan_info).text.toString() == "(12.500.000 / 25.000.000)" }
        // rv still counts 3 rather than 6, so the reload does not append today's reports a second
        // time.
        assertEquals(3, rv.adapter!!.itemCount)
    }

    @Test
    fun changePassword() {
        signIn(FIELD_COLLECTOR)
        val page = openFromMenu(Const.FieldCollectionMenu.CHANGE_PASSWORD)
        val old = page.findViewById<EditText>(R.id.et_old_password)
        val new = page.findViewById<EditText>(R.id.et_new_password)
        val confirmation = page.findViewById<EditText>(R.id.et_password_confirmation)
        val save = page.findViewById<Button>(R.id.b_save)

        // Submitting with all fields empty sets an error on each of the three at once.
        save.performClick()
        assertEquals(listOf("Kata sandi lama tidak boleh kosong!", "Kata sandi baru tidak boleh kosong!", "Konfirmasi kata sandi tidak boleh kosong!"),
            listOf(old, new, confirmation).map { it.error?.toString() })

        old.setText("salah")
        new.setText("sandibaru1")
        confirmation.setText("sandibaru2")
        save.performClick()
        // With all fields filled, only the mismatched confirmation fails locally; the wrong old
        // password is caught only once the server replies.
        assertEquals(listOf(null, null, "Konfirmasi kata sandi tidak valid!"), listOf(old, new, confirmation).map { it.error?.toString() })
        // the end icon shows what was typed
        confirmation.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, confirmation.right - 1f, 1f, 0))
        assertTrue(confirmation.transformationMethod is HideReturnsTransformationMethod)

        confirmation.setText("sandibaru1")
        save.performClick()
        waitUntil { dialogMessage() != null }
        assertEquals("Kata sandi saat ini salah", dialogMessage())
        // The refused change left the stored password untouched.
        assertEquals(PASSWORD, synchronized(server.store) { server.store.user(1)!!.password })
        // Dismissing the error makes dialogMessage read null again, so later waits cannot pass on
        // this stale dialog.
        ShadowDialog.getLatestDialog().dismiss()

        old.setText(PASSWORD)
        save.performClick()
        // On success the page finishes itself and leaves a toast.
        waitUntil { page.isFinishing }
        assertEquals("Kata sandi berhasil diubah", ShadowToast.getTextOfLatestToast())

        // signed out, the old password no longer logs in and the new one does
        Const.cleanResources()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.findViewById<EditText>(R.id.etPhone).setText(FIELD_COLLECTOR)
        landing.findViewById<EditText>(R.id.etPassword).setText(PASSWORD)
        landing.findViewById<Button>(R.id.bLogin).performClick()
        waitUntil { dialogMessage() != null }
        // The expected text ends with a newline and is matched exactly.
        assertEquals("Nomor telepon atau kata sandi salah\n", dialogMessage())
        landing.findViewById<EditText>(R.id.etPassword).setText("sandibaru1")
        landing.findViewById<Button>(R.id.bLogin).performClick()
        // The landing screen finishes only once login succeeds, here with the new password.
        waitUntil { landing.isFinishing }
    }

    @Test
    fun updateSelfie() {
        // This test uses the user whose main screen opens the selfie page unprompted, and user 2's
        // selfie is read from the store below.
        signIn("081200000002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var asked: Intent? = null
        waitUntil {
            // generateSequence drains every intent started so far and keeps the first whose page
            // extra is UPDATE_SELFIE; drained intents leave the queue, and the poll repeats until
            // one matches.
            asked = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.getIntExtra(Const.Extra.PAGE, 0) == Const.Page.UPDATE_SELFIE }
            asked != null
        }
        val page = Robolectric.buildActivity(ActFrame::class.java, asked).setup().get()
        val submit = page.findViewById<Button>(R.id.b_submit)
        // Submit stays disabled until a photo has been taken.
        assertFalse(submit.isEnabled)

        page.findViewById<View>(R.id.iv_foto_wajah).performClick()
        val capture = shadowOf(page).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera never runs: a sample image is written to the cache and its file Uri is
        // returned as the capture result.
        val photo = File(page.cacheDir, "foto_wajah.png")
        photo.writeBytes(javaClass.getResourceAsStream("/stubserver/selfie.png")!!.readBytes())
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitUntil { page.isFinishing }
        val selfie = synchronized(server.store) { server.store.profiles.selfies[2] }!!
        // The server holds byte for byte what was written to the file.
        assertArrayEquals(photo.readBytes(), selfie.bytes)

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ViewModelProvider on the same activity returns the MainViewModel that activity already
        // holds, so profileCheck reflects its own status request.
        val viewModel = ViewModelProvider(again)[MainViewModel::class.java]
        waitUntil { viewModel.profileCheck.value != null }
        assertEquals(selfie.url, viewModel.profileCheck.value!!.selfie_image?.url)
        // Every intent the new main screen has started by now is checked, and none may open the
        // selfie page again.
        generateSequence { shadowOf(again).nextStartedActivity }
            .forEach { assertNotEquals(Const.Page.UPDATE_SELFIE, it.getIntExtra(Const.Extra.PAGE, 0)) }
    }
}
