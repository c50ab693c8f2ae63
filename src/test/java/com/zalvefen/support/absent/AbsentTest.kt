/*
 * Drives a signed-in field collector's attendance end to end against the stub server: check-in and
 * check-out with a face photo, an absence with a reason and a proof picture, the period report
 * with its counts and dialogs, and main opening the attendance page while today is undone. setTime
 * pins the store's clock to one fixed day, so the times the page shows and the statuses the server
 * records follow from the chosen hour. Server state is read and changed only under
 * synchronized(server.store), as AppTest does. Pages are reached through the main menu or by
 * building ActFrame with a page extra.
 */
package com.zalvefen.support.absent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Action
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.adapter.ReportAbsentRecyclerAdapter
import com.zalvefen.support.stubserver.AbsentRecord
import com.zalvefen.support.stubserver.absents
import com.zalvefen.support.ui.main.MainActivity
import com.zalvefen.support.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

class AbsentTest : AppTest() {

    /**
     * A fixed day, so the asserted timestamps such as 2024-05-15 07:45:00 stay the same on every
     * run.
     */
    private val day = LocalDate.of(2024, 5, 15)

    /**
     * The zone is used for both the instant and the clock, so the store's local time is exactly
     * hour:minute; e.g. setTime(7, 45) gives 2024-05-15 07:45. Only the store's clock changes, not
     * the host's.
     */
    private fun setTime(hour: Int, minute: Int) = synchronized(server.store) {
        val zone = ZoneId.systemDefault()
        server.store.clock = Clock.fixed(day.atTime(hour, minute).atZone(zone).toInstant(), zone)
    }

    /**
     * Copies the records under the lock, so the caller can destructure and read them after the
     * lock is released.
     */
    private fun records() = synchronized(server.store) { server.store.absents.records.toList() }

    /** The page a main-menu item opens. */
    private fun openFromMenu(position: Int): ActFrame {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The menu item may lie below the first screen, and it has a holder only once scrolled to
        // and laid out, hence the wait.
        menu.scrollToPosition(position)
        waitUntil { menu.findViewHolderForAdapterPosition(position) != null }
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric records started activities without launching them, so the page is built by
        // hand from the recorded intent; single() fails when the tap started no ActFrame or more
        // than one.
        return Robolectric.buildActivity(ActFrame::class.java, startedPages(main).single()).setup().get()
    }

    /** The ActFrame pages an activity started (main may also have asked for the location permission). */
    private fun startedPages(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }
        .filter { it.component?.className == ActFrame::class.java.name }.toList()

    /** Answers the picker the page started (camera or gallery) with a small picture. */
    private fun pickPhoto(page: ActFrame, slot: Int, expectedAction: String) {
        // The tap must start a picker with the expected action; the answer is a 16×12 PNG in the
        // cache dir, its file name built from the slot id, so each slot gets its own file.
        page.findViewById<View>(slot).performClick()
        val asked = shadowOf(page).nextStartedActivity
        assertEquals(expectedAction, asked.action)
        val photo = File(page.cacheDir, "photo$slot.png")
        ImageIO.write(BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The picture goes back as the result's data URI, the way a picker answers.
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /**
     * Reads only the view's own visibility, unlike isShown, which also requires its ancestors to
     * be shown.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun checkInWithFacePhotoThenCheckOut() {
        // At 07:45 the check-in is stored with status on_time, as the end of the test asserts.
        setTime(7, 45)
        val user = signIn(FIELD_COLLECTOR)
        val page = openFromMenu(Const.FieldCollectionMenu.ABSENT)
        // signIn marked today as attended; the dates are cleared only after main has made its own
        // check, so main starts no second attendance page and the page is expected to offer
        // check-in, as the enter button's state asserts.
        synchronized(server.store) { server.store.user(user.id)!!.attendanceDates.clear() }
        val root = page.findViewById<View>(R.id.ll_absent)
        val enter = page.findViewById<Button>(R.id.b_absent_hadir)
        val leave = page.findViewById<Button>(R.id.b_absent_pulang)
        val submit = page.findViewById<Button>(R.id.b_submit)
        waitUntil { root.isShown }
        assertTrue(enter.isEnabled)
        assertFalse(leave.isEnabled)

        // Choosing check-in hides the reason field; submit stays disabled until a face photo comes
        // from the camera.
        enter.performClick()
        assertFalse(root.shown(R.id.et_ket_absen))
        assertFalse(submit.isEnabled)
        pickPhoto(page, R.id.iv_foto_wajah, MediaStore.ACTION_IMAGE_CAPTURE)
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The answer arrives asynchronously; both the card and the leave button are awaited, since
        // each may update on its own.
        waitUntil { root.shown(R.id.cv_kehadiran) && leave.isEnabled }
        assertFalse(enter.isEnabled)
        // The shown time is the store's fixed clock, not the host's.
        assertEquals("2024-05-15 07:45:00", page.findViewById<TextView>(R.id.tv_datetime).text.toString())
        assertTrue(root.shown(R.id.ll_success))
        assertTrue(synchronized(server.store) { server.store.attendedToday(server.store.user(user.id)!!) })

        // A check-out at 16:30 is stored as early_leave, and the typed note is kept with it and
        // shown on the leave card.
        setTime(16, 30)
        leave.performClick()
        assertFalse(submit.isEnabled)
        pickPhoto(page, R.id.iv_foto_wajah, MediaStore.ACTION_IMAGE_CAPTURE)
        page.findViewById<EditText>(R.id.et_note).setText("Pulang lebih awal")
        submit.performClick()
        waitUntil { root.shown(R.id.cv_pulang) }
        assertFalse(enter.isEnabled)
        assertFalse(leave.isEnabled)
        assertEquals("Pulang lebih awal", page.findViewById<TextView>(R.id.tv_pulang_data_pendukung).text.toString())

        // Destructuring needs at least two records, the check-in first.
        val (checkIn, checkOut) = records()
        assertEquals(listOf("enter", "on_time"), listOf(checkIn.kind, checkIn.status))
        assertEquals(listOf("leave", "early_leave", "Pulang lebih awal"), listOf(checkOut.kind, checkOut.status, checkOut.note))
        // Finds the upload whose URL the check-in stored; its field name tells what the face photo
        // was sent as, a size above zero shows bytes arrived, and a check-in carries no proof.
        val face = synchronized(server.store) { server.store.uploads.values.first { it.url == checkIn.imageUrl } }
        assertEquals("absent[image]", face.field)
        assertTrue(face.size > 0)
        assertNull(checkIn.proofUrl)
    }

    @Test
    fun reportAnAbsenceWithReasonAndPhoto() {
        setTime(7, 0)
        val user = signIn(FIELD_COLLECTOR)
        synchronized(server.store) { server.store.user(user.id)!!.attendanceDates.clear() }
        // Built directly with the page extra, not through main, so today's attendance can be
        // cleared right after signIn.
        val page = Robolectric.buildActivity(ActFrame::class.java, Intent().putExtra(Const.Extra.PAGE, Const.Page.ABSENT)).setup().get()
        val root = page.findViewById<View>(R.id.ll_absent)
        val submit = page.findViewById<Button>(R.id.b_submit)
        waitUntil { root.isShown }

        // The not-present card switches to the absence form, which has no face-photo slot and no
        // check-in or check-out choice.
        page.findViewById<View>(R.id.cv_notpresent).performClick()
        assertTrue(root.shown(R.id.ll_absentForm))
        assertFalse(root.shown(R.id.cv_foto_wajah))
        assertFalse(root.shown(R.id.ll_do_absent))
        // The reason field opens a dialog of reasons; the first one is copied into the field and
        // stored as status sick.
        page.findViewById<View>(R.id.et_ket_absen).performClick()
        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        waitUntil { reasons.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Sakit", (reasons.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Sakit", page.findViewById<EditText>(R.id.et_ket_absen).text.toString())
        page.findViewById<EditText>(R.id.et_note).setText("Demam tinggi")
        // A reason and a note alone do not enable submit; the proof photo, taken from the gallery
        // (GET_CONTENT), does.
        assertFalse(submit.isEnabled)
        pickPhoto(page, R.id.iv_data_pendukung, Intent.ACTION_GET_CONTENT)
        submit.performClick()
        waitUntil { root.shown(R.id.cv_kehadiran) }

        assertEquals("Demam tinggi", page.findViewById<TextView>(R.id.tv_kehadiran_data_pendukung).text.toString())
        assertTrue(root.shown(R.id.rl_hadir_pendukung))
        assertFalse(root.shown(R.id.rl_hadir))
        assertFalse(root.shown(R.id.ll_opt_absen))
        // The absence is the only record; it has no face image, and the proof is the only upload,
        // sent as absent[proof_image], its URL stored as proofUrl. It also counts as attending
        // today.
        val absence = records().single()
        assertEquals(listOf("absent", "sick", "Demam tinggi"), listOf(absence.kind, absence.status, absence.note))
        assertNull(absence.imageUrl)
        val proof = synchronized(server.store) { server.store.uploads.values.single() }
        assertEquals(listOf("absent[proof_image]", absence.proofUrl), listOf(proof.field, proof.url))
        assertTrue(synchronized(server.store) { server.store.attendedToday(server.store.user(user.id)!!) })
    }

    @Test
    fun reportOfAPeriod() {
        // No setTime here: the records are dated relative to the host's today, and the report is
        // read against that date.
        val user = signIn(FIELD_COLLECTOR)
        val today = LocalDate.now()
        fun add(daysAgo: Long, hour: Int, minute: Int, kind: String, status: String, note: String? = null, proof: String? = null) =
            synchronized(server.store) {
                server.store.absents.records.add(AbsentRecord(user.id, today.minusDays(daysAgo).atTime(hour, minute), kind, status,
                    note, "${server.baseUrl}uploads/face.jpg", proof))
            }
        // Two days ago has an on-time check-in with a proof URL and an on-time check-out;
        // yesterday has a late check-in and an early check-out with a note.
        add(2, 7, 50, "enter", "on_time", proof = "${server.baseUrl}uploads/proof.jpg")
        add(2, 17, 10, "leave", "on_time_leave")
        add(1, 8, 30, "enter", "late")
        add(1, 15, 0, "leave", "early_leave", note = "Izin pulang cepat")

        val page = openFromMenu(Const.FieldCollectionMenu.REPORT_ABSENT)
        val rows = page.findViewById<RecyclerView>(R.id.rv_report_absent)
        waitUntil { rows.adapter!!.itemCount > 0 }
        // the last seven days and today: late and early leave are shown, the days without a check-in count
        val counts = listOf(R.id.tv_ontime_value, R.id.tv_late_value, R.id.tv_total_absent_value, R.id.tv_early_leave_value,
            R.id.tv_no_absent_enter_value, R.id.tv_no_absent_leave_value).map { page.findViewById<TextView>(it).text.toString() }
        // One on time and one late from the two check-ins, and one early leave from yesterday's
        // check-out.
        assertEquals(listOf("1", "1", "2", "1", "5", "0"), counts)
        // Eight rows; yesterday sits at position 6 and two days ago at position 5, the row whose
        // dialog later shows the proof photo.
        assertEquals(8, rows.adapter!!.itemCount)

        val yesterday = today.minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        rows.scrollToPosition(6)
        waitUntil { rows.findViewHolderForAdapterPosition(6) != null }
        val row = rows.findViewHolderForAdapterPosition(6)!!.itemView
        assertEquals(listOf(yesterday, "08:30:00", "15:00:00"),
            listOf(R.id.tv_datetime, R.id.tv_masuk_value, R.id.tv_pulang_value).map { row.findViewById<TextView>(it).text.toString() })
        // a row holder reused for that late, early-leaving day shows both times in the warning colour again
        val adapter = rows.adapter as ReportAbsentRecyclerAdapter
        // Binding position 5 first leaves the holder as an on-time row, so the colours asserted
        // below must come from binding position 6 itself.
        val reused = adapter.createViewHolder(rows, 0).also { adapter.bindViewHolder(it, 5); adapter.bindViewHolder(it, 6) }
        assertEquals(List(2) { ContextCompat.getColor(page, R.color.red_pink) },
            listOf(reused.masukTime.currentTextColor, reused.pulangTime.currentTextColor))
        // Yesterday's dialog shows "-" where its check-in has no note, the check-out's note, and
        // no proof photo, since that day's records have no proof URL.
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf(yesterday, "08:30:00", "-", "15:00:00", "Izin pulang cepat"),
            listOf(R.id.tv_dialog_tanggal, R.id.tv_masuk_value, R.id.tv_keterangan_value, R.id.tv_pulang_value, R.id.tv_keterangan2_value)
                .map { dialog.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_foto_data_pendukung_hadir).visibility)

        dialog.findViewById<View>(R.id.b_close_absent_dialog).performClick()
        // Two days ago has a proof URL, so its dialog shows the proof photo.
        rows.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_foto_data_pendukung_hadir).visibility)
    }

    @Test
    fun mainOpensTheAttendancePageUntilTodayIsDone() {
        // At 09:00 with only yesterday attended: the monthly check finds a date this month and
        // answers NO_ACTION, yet main still starts the attendance page once, because today is
        // undone.
        setTime(9, 0)
        val user = signIn(FIELD_COLLECTOR)
        synchronized(server.store) {
            server.store.user(user.id)!!.attendanceDates.apply { clear(); add(day.minusDays(1)) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        // Both results are awaited, so that both checks are done before the started pages are
        // counted.
        waitUntil { viewModel.getCheckMonthlyAbsentResult().value != null && viewModel.statusCheck.value != null }
        assertEquals(Action.NO_ACTION, viewModel.getCheckMonthlyAbsentResult().value)
        assertEquals(listOf(Const.Page.ABSENT), startedPages(main).map { it.getIntExtra(Const.Extra.PAGE, 0) })

        // nothing yet this month: the monthly check asks for it as well, and the page opens once
        synchronized(server.store) { server.store.user(user.id)!!.attendanceDates.clear() }
        // With no dates at all, the monthly check answers NEED_ABSENT as well, and still only one
        // attendance page is started.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val againModel = ViewModelProvider(again)[MainViewModel::class.java]
        waitUntil { againModel.getCheckMonthlyAbsentResult().value == Action.NEED_ABSENT && againModel.statusCheck.value != null }
        assertEquals(listOf(Const.Page.ABSENT), startedPages(again).map { it.getIntExtra(Const.Extra.PAGE, 0) })
    }
}
