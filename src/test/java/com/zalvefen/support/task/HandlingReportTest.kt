/*
 * Fills in and sends a debtor's handling report. The report page is the ActFrame that ActDetail's
 * b_submit starts for result; openReport builds it and gives it a simulated GPS fix. The tests
 * work its picker dialogs, date picker and photo grid, then check the history row the detail shows
 * and what the server store recorded. The location permission and GPS provider are set before
 * every test, and the fixed position from openReport reaches the store as the report's latitude
 * and longitude. send returns the page's RESULT_OK to the detail by hand and opens the history
 * tab. Store checks take a lock on server.store.
 */
package com.zalvefen.support.task

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActDetail
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.stubserver.TaskList
import com.zalvefen.support.stubserver.actions
import com.zalvefen.support.stubserver.tasks
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

class HandlingReportTest : TaskScreenTest() {

    /** The debtor's detail, and the report page its b_submit opened for result. */
    private class Report(val detail: Activity, val request: Intent, val page: Activity)

    /**
     * Fetched from the application on every use; its shadow is where the provider is enabled and
     * the fix is simulated.
     */
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun allowLocation() {
        // Granted to the whole application before each test, because openReport waits for the page
        // to report a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun metDebtorPromisesToPay() {
        // Debtor 1's report, which the store checks below read back.
        signIn(FIELD_COLLECTOR)
        val report = openReport(1)
        val page = report.page
        // Sending with nothing chosen is refused with a toast asking for the debtor's presence
        // first.
        page.findViewById<View>(R.id.bSubmit).performClick()
        assertEquals("Pilih keberadaan debitur", ShadowToast.getTextOfLatestToast())

        // Choosing present shows llFound and hides llNotFound.
        choose(page, R.id.etDebtorStatus, R.id.btnThere)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.llFound, R.id.llNotFound).map { page.findViewById<View>(it).visibility })
        choose(page, R.id.etUnitStatus, R.id.btnThere)
        choose(page, R.id.etMeetingResults, R.id.b_janji_bayar)
        // The date is taken relative to today, so the expected text is built from the same value
        // below.
        val promised = LocalDate.now().plusDays(7)
        pickDate(page, R.id.etPaymentDate, promised)
        choose(page, R.id.etJobTypes, R.id.b_wirausaha)
        choose(page, R.id.etHouseTypes, R.id.b_kontrak)
        page.findViewById<EditText>(R.id.etNotes).setText("Debitur janji bayar minggu depan")
        // four photos, then the first two deleted, the second before the grid rebinds: the last two stay
        listOf(20, 40, 60, 80).forEach { addPhoto(page, it) }
        // Of the sizes 20, 40, 60 and 80 this leaves 60 and 80, which the store check reads back
        // as image widths.
        deletePhotos(page, 0, 1)

        val row = send(report)
        assertEquals("Laporan penanganan Andi Rahayu berhasil dikirim", ShadowToast.getTextOfLatestToast())
        // The history row and the stored pay_date both use the dd-MM-yyyy form of the promised
        // date.
        val date = promised.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertEquals(listOf("Bertemu Debitur", "Janji Bayar", "Debitur janji bayar minggu depan", date, "+1"),
            listOf(R.id.tv_status, R.id.tv_sub_status, R.id.tv_notes, R.id.tv_date, R.id.tv_more).map { text(row, it) })
        synchronized(server.store) {
            val debtor = server.store.tasks.debtor(1)!!
            val action = debtor.actions.last()
            // Each stored image is decoded with ImageIO, so its width shows which of the added
            // pictures was kept.
            assertEquals(listOf(60, 80), action.images.map { ImageIO.read(it.bytes.inputStream()).width })
            val sent = server.store.actions.reports[action.id]!!
            // Form fields are stored under action[...] keys; latitude and longitude are the fix
            // from openReport, and has_mortgage is false because no mortgage was chosen.
            assertEquals(listOf("ada_debitur", "ada_unit", "3", date, "Wirausaha", "Kontrak", "false", "-6.9175", "107.6191"),
                listOf("status", "unit_status", "sub_status", "pay_date", "job_type", "house_type", "has_mortgage", "latitude", "longitude")
                    .map { sent["action[$it]"] })
            // A promise to pay moves the debtor to the PROMISSORY task list.
            assertEquals(TaskList.PROMISSORY, server.store.tasks.taskListOf(debtor))
        }
    }

    @Test
    fun expeditionDebtorNotFound() {
        signIn(FIELD_COLLECTOR)
        val report = openReport(31)
        val page = report.page
        // Choosing not present swaps the blocks, hiding llFound and showing llNotFound.
        choose(page, R.id.etDebtorStatus, R.id.btnNotThere)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.llFound, R.id.llNotFound).map { page.findViewById<View>(it).visibility })
        page.findViewById<View>(R.id.etMeetingResults).performClick()
        val results = ShadowDialog.getLatestDialog()
        // The option groups are the siblings of ll_found_option; the labels of the buttons in the
        // visible groups are collected in layout order.
        val groups = results.findViewById<View>(R.id.ll_found_option).parent as ViewGroup
        val shown = (0 until groups.childCount).map { groups.getChildAt(it) as ViewGroup }.filter { it.visibility == View.VISIBLE }
            .flatMap { g -> (0 until g.childCount).map { (g.getChildAt(it) as Button).text.toString() } }
        assertEquals(listOf("Pemohon Meninggal Dunia", "Unit Tidak Ketemu", "Tidak Ditempat", "Pindah Alamat", "Alamat Tidak Ditemukan", "Di Luar Cover Area"), shown)
        results.findViewById<View>(R.id.b_tidak_ada_ditempat).performClick()
        // This result hides the amount and both date rows.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.llNominal, R.id.llPaymentDate, R.id.llDate).map { page.findViewById<View>(it).visibility })
        choose(page, R.id.etUnitStatus, R.id.btnNotThere)
        page.findViewById<EditText>(R.id.etNotes).setText("Rumah kosong")
        addPhoto(page, 40)

        val row = send(report)
        assertEquals(listOf("Tidak Bertemu Debitur", "Tidak Ditempat", "Rumah kosong"),
            listOf(R.id.tv_status, R.id.tv_sub_status, R.id.tv_notes).map { text(row, it) })
        synchronized(server.store) {
            val debtor = server.store.tasks.debtor(31)!!
            val sent = server.store.actions.reports[debtor.actions.last().id]!!
            // Job type and pay date are not sent, and missing keys read as null.
            assertEquals(listOf("tidak_ada_debitur", "tidak_ada_unit", "11", null, null),
                listOf("status", "unit_status", "sub_status", "job_type", "pay_date").map { sent["action[$it]"] })
            // Not meeting the debtor moves them to the REPORTED list.
            assertEquals(TaskList.REPORTED, server.store.tasks.taskListOf(debtor))
        }
    }

    @Test
    fun partialPaymentWithMortgage() {
        signIn(FIELD_COLLECTOR)
        val report = openReport(4)
        val page = report.page
        choose(page, R.id.etDebtorStatus, R.id.btnThere)
        choose(page, R.id.etUnitStatus, R.id.btnNotThere)
        choose(page, R.id.etMeetingResults, R.id.b_janji_bayar)
        page.findViewById<EditText>(R.id.etNominalBayar).setText("1500000")
        pickDate(page, R.id.etPaymentDate, LocalDate.now().plusDays(14))
        // Ticking rbHasMortgage shows the mortgage block.
        page.findViewById<View>(R.id.rbHasMortgage).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llMortgage).visibility)
        choose(page, R.id.etMortgageType, R.id.b_third_party)
        page.findViewById<EditText>(R.id.etMortgageName).setText("Hendra Wijaya")
        page.findViewById<EditText>(R.id.etMortgageAddress).setText("Jl. Kopo No. 8, Bandung")
        page.findViewById<EditText>(R.id.etMortgagePhone).setText("081299990000")
        addPhoto(page, 40)

        val row = send(report)
        // Entering 1500000 gives the sub status Bayar Partial, and the amount is shown as
        // 1.500.000.
        assertEquals(listOf("Bayar Partial", "1.500.000"), listOf(R.id.tv_sub_status, R.id.tv_nominal).map { text(row, it) })
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ll_nominal).visibility)
        synchronized(server.store) {
            val debtor = server.store.tasks.debtor(4)!!
            // The amount is stored as a Long, and the mortgage type is stored by its label rather
            // than a key.
            assertEquals(1_500_000L, debtor.actions.last().paid_amount)
            assertEquals("Hendra Wijaya", debtor.details.getAsJsonObject("mortgage").get("name").asString)
            assertEquals("Pihak Ketiga", debtor.details.getAsJsonObject("mortgage").get("mortgage_type").asString)
        }
    }

    /** The debtor's detail as a task list opens it; its b_submit opens the report, which then gets a position fix. */
    private fun openReport(id: Int): Report {
        // The same intent a task list sends for that debtor.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActDetail::class.java).putExtra("bad_credit_id", id)
        val detail = Robolectric.buildActivity(ActDetail::class.java, intent).setup().get()
        settle { detail.findViewById<View>(R.id.tv_customer_name) != null }
        detail.findViewById<View>(R.id.b_submit).performClick()
        // The result request gives both the intent and its request code; only the intent is used
        // to build the page.
        val request = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Const.Page.HANDLING_REPORT, request.intent.getIntExtra("page", 0))
        val page = Robolectric.buildActivity(ActFrame::class.java, request.intent).setup().get()
        // The fix is sent only after setup, once the page is running, and its time is set to the
        // current clock.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.9175
            longitude = 107.6191
            time = System.currentTimeMillis()
        })
        // The status text changing to this value marks the position as received.
        settle { text(page.window.decorView, R.id.tv_status) == "Lokasi terkini anda" }
        return Report(detail, request.intent, page)
    }

    /** Sends the report, hands its result back to the detail and opens the history: its newest row. */
    private fun send(report: Report): View {
        // Once the page finishes, it must have set RESULT_OK.
        report.page.findViewById<View>(R.id.bSubmit).performClick()
        settle { report.page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report.page).resultCode)
        // Returned to the detail with the same request intent the detail started the page with.
        shadowOf(report.detail).receiveResult(report.request, Activity.RESULT_OK, null)
        report.detail.findViewById<TabLayout>(R.id.tl_detail).getTabAt(1)!!.view.performClick()
        // The expected row count comes from the store after the send, so it includes the new
        // action, which sits at history position 0.
        val rows = synchronized(server.store) { server.store.tasks.debtor(report.detail.intent.getIntExtra("bad_credit_id", 0))!!.actions.size }
        return list(report.detail, R.id.rv_history, rows).findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Opens the field's option dialog and taps the button with that id; the field's text is not
     * checked afterwards.
     */
    private fun choose(page: Activity, field: Int, button: Int) {
        page.findViewById<View>(field).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    private fun pickDate(page: Activity, field: Int, date: LocalDate) {
        page.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, hence monthValue - 1.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps the grid's add slot and answers the camera with a square picture of that size. */
    private fun addPhoto(page: Activity, size: Int) {
        val grid = page.findViewById<RecyclerView>(R.id.rvPhoto)
        // The add slot is the grid's last item, at itemCount - 1: 0 with no photos, 1 after one.
        val slot = grid.adapter!!.itemCount - 1
        settle { grid.findViewHolderForAdapterPosition(slot) != null }
        grid.findViewHolderForAdapterPosition(slot)!!.itemView.performClick()
        val capture = shadowOf(page).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val file = File(page.cacheDir, "visit$size.png")
        // A PNG of size by size pixels, so the stored width can later show which picture it was.
        ImageIO.write(BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Taps the delete button of each of those rows, as shown now, one after the other. */
    private fun deletePhotos(page: Activity, vararg positions: Int) {
        val grid = page.findViewById<RecyclerView>(R.id.rvPhoto)
        // Waits until every position has a bound holder with its delete icon visible.
        settle { positions.all { grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.iv_delete)?.visibility == View.VISIBLE } }
        // Every delete view is looked up before the first click, so later clicks act on rows as
        // they were bound, not on positions shifted by earlier deletes.
        positions.map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_delete) }.forEach { it.performClick() }
    }
}
