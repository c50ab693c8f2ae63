/*
 * Drives the re-survey screens through Robolectric against the server's store. A task or
 * finished-list tab is placed in f_content, and a tapped row starts ActTscDetail. The detail's
 * submit button starts ActFrame on the TSC_REPORT page, and the form's result is passed back by
 * hand through the detail and then main. Robolectric only records started intents and results, so
 * each step takes the intent from the shadow, builds that activity from it and feeds results back
 * with receiveResult. openTab sets main, which openDetail and submit read, so each test calls
 * openTab first. Store reads take a lock on server.store.
 */
package com.zalvefen.support.resurvey

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.activity.ActTscDetail
import com.zalvefen.support.adapter.TscActivityRecyclerAdapter
import com.zalvefen.support.fragment.main.tsc.FragmentTscCompleted
import com.zalvefen.support.fragment.main.tsc.FragmentTscTask
import com.zalvefen.support.stubserver.ReSurvey
import com.zalvefen.support.stubserver.ReSurveySeed
import com.zalvefen.support.stubserver.ReSurveyState
import com.zalvefen.support.stubserver.reSurveys
import com.zalvefen.support.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ReSurveyTest : AppTest() {

    /**
     * Reassigned by every openTab call, so it always holds the newest MainActivity; openDetail
     * looks for started intents on it and submit hands the detail's result to it.
     */
    private lateinit var main: MainActivity

    /** The main screen showing one of the CONTRACT tabs in f_content. */
    private fun openTab(tab: Fragment): RecyclerView {
        // Signs in and builds a fresh MainActivity on every call, so a second openTab in one test
        // moves main to the new activity while lists returned earlier keep belonging to the old
        // one.
        signIn(TSC)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow rather than commit, so the fragment's view exists when requireView is called
        // on the next line.
        main.supportFragmentManager.beginTransaction().replace(R.id.f_content, tab).commitNow()
        // FragmentTscTask's list is rv_new_task; any other fragment, such as FragmentTscCompleted
        // here, is read through rv_completed.
        val rv = tab.requireView().findViewById<RecyclerView>(if (tab is FragmentTscTask) R.id.rv_new_task else R.id.rv_completed)
        // Returns only once row 0 has a view holder, so the tests rely on the first page being
        // loaded and non-empty.
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        return rv
    }

    /**
     * RecyclerView keeps holders only for laid-out rows, so the row is scrolled into view before
     * its holder is looked up; position must be below the adapter's itemCount.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * itemCount is read once, before the loop, so rows that arrive while scrolling through the
     * list are not included; names come back in adapter order.
     */
    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { row(rv, it).text(R.id.tv_full_name) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE read as not shown.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The activity of this class the given one started last. */
    private fun started(from: Activity, type: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.last { it.component?.className == type.name }

    /** Taps a task row: the detail, loaded. */
    private fun openDetail(rv: RecyclerView, position: Int): Pair<Intent, ActTscDetail> {
        // The click must make main start ActTscDetail; started then takes that intent from main's
        // queue.
        row(rv, position).performClick()
        val intent = started(main, ActTscDetail::class.java)
        // setup takes the activity through create, start and resume; text appearing in
        // tv_contract_number is what marks the detail as loaded.
        val detail = Robolectric.buildActivity(ActTscDetail::class.java, intent).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_contract_number).text.isNotEmpty() }
        // The intent is returned as well, because submit needs it to pass the detail's result on
        // to main.
        return Pair(intent, detail)
    }

    /** The report form the detail's submit button opens. */
    private fun openForm(detail: ActTscDetail): Pair<Intent, ActFrame> {
        detail.findViewById<View>(R.id.b_submit).performClick()
        val intent = started(detail, ActFrame::class.java)
        // Fails if the submit button opened ActFrame on any page other than TSC_REPORT; a missing
        // extra reads as 0.
        assertEquals(Const.Page.TSC_REPORT, intent.getIntExtra(Const.Extra.PAGE, 0))
        return Pair(intent, Robolectric.buildActivity(ActFrame::class.java, intent).setup().get())
    }

    /** Picks the item with this label in the form's picker. */
    private fun choose(page: ActFrame, field: Int, label: String) {
        // Tapping the field opens a picker dialog; its rvItem list is read from the latest dialog
        // and the row whose text equals label is clicked.
        page.findViewById<View>(field).performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it as TextView).text == label }.performClick()
        // Only the field's label is checked here; the tests below expect the server to receive a
        // key, for example Nasabah arriving as nasabah.
        assertEquals(label, page.findViewById<EditText>(field).text.toString())
    }

    /** Answers the camera the slot asks for with a small picture. */
    private fun takePhoto(page: ActFrame, slot: Int) {
        // The slot must start ACTION_IMAGE_CAPTURE; a resource image copied into the cache
        // directory is returned as its file Uri, as if the camera had saved it.
        page.findViewById<View>(slot).performClick()
        val asked = shadowOf(page).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
        // The slot id is part of the file name, so each slot gets its own file.
        val photo = File(page.cacheDir, "photo$slot.png")
        photo.writeBytes(javaClass.getResourceAsStream("/stubserver/resurvey-home.png")!!.readBytes())
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** Sends the form; its RESULT_OK goes back through the detail to the task list. */
    private fun submit(page: ActFrame, pageIntent: Intent, detail: ActTscDetail, detailIntent: Intent) {
        // The form is sent, and the wait holds until the page finishes, which the tests take as
        // the server accepting it.
        page.findViewById<View>(R.id.bSubmit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Robolectric does not route results, so the form's RESULT_OK is delivered to the detail
        // with the intent that started the form; the detail must then finish.
        shadowOf(detail).receiveResult(pageIntent, Activity.RESULT_OK, null)
        assertTrue(detail.isFinishing)
        // Whatever result code the detail set is passed to main along with the detail's own
        // intent, and the lists below are expected to change after this.
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).resultCode, null)
    }

    /**
     * Takes the same store lock as every other store access in these tests; first throws if no
     * survey has that id.
     */
    private fun survey(id: Int): ReSurvey = synchronized(server.store) { server.store.reSurveys.surveys.first { it.info.id == id } }

    @Test
    fun taskAndFinishedListsOpenTheDetailWithEarlierReports() {
        // The first page holds 20 rows; binding row 19 scrolls to the end, and the wait then
        // expects 23 rows.
        val tasks = openTab(FragmentTscTask())
        assertEquals(20, tasks.adapter!!.itemCount)
        row(tasks, 19)
        waitUntil { tasks.adapter!!.itemCount == 23 }
        val open = names(tasks)
        assertEquals(23, open.size)
        assertEquals(listOf("Rina Marlina", "Hendra Gunawan", "Yulia Safitri"), open.take(3))
        // Of the 23 rows, only these two are expected to show tv_rejected, in list order.
        assertEquals(listOf("Yulia Safitri", "Gilang Ramadhan"), open.indices.filter { row(tasks, it).shown(R.id.tv_rejected) }.map { open[it] })

        // This second openTab replaces main, so openDetail below reads intents started from the
        // new activity.
        val finished = openTab(FragmentTscCompleted())
        assertEquals(listOf("Wahyu Nugroho", "Yoga Pratama", "Zahra Amelia"), names(finished))
        val (intent, detail) = openDetail(finished, 1)
        // Rows of the finished list start the detail with finished set to true; the false default
        // covers a missing extra.
        assertTrue(intent.getBooleanExtra("finished", false))
        val screen = detail.window.decorView
        assertEquals(listOf("RS-2024-0125", "Yoga Pratama", "PT Cahaya Timur", "Syariah", "Motor", "Jl. Cibeunying No. 26, Bandung"),
            listOf(R.id.tv_contract_number, R.id.tv_customer_name, R.id.tv_company, R.id.tv_product, R.id.tv_product_type, R.id.tv_address_1).map { screen.text(it) })
        // For this finished survey neither the submit button nor ll_address_2 is visible.
        assertTrue(!screen.shown(R.id.b_submit) && !screen.shown(R.id.ll_address_2))
        detail.findViewById<View>(R.id.iv_call).performClick()
        // The call icon starts an intent whose data is a tel: Uri built from the phone number
        // shown on screen.
        assertEquals(Uri.parse("tel:" + screen.text(R.id.tv_phone_number)), shadowOf(detail).nextStartedActivity.data)

        val reports = detail.findViewById<RecyclerView>(R.id.rv_report)
        val report = row(reports, 0)
        assertEquals(1, reports.adapter!!.itemCount)
        assertEquals("Hasil Laporan 1", report.text(R.id.tv_title))
        // Tapping the title is what makes ll_content visible.
        report.findViewById<View>(R.id.tv_title).performClick()
        assertTrue(report.shown(R.id.ll_content))
        // a syariah product carries no vehicle
        assertTrue(!report.shown(R.id.ll_kategorikendaraan))
        assertEquals(listOf("Yoga Pratama", "Wiraswasta", "Iya", "Nasabah", "Sendiri", "Alamat sesuai, nasabah kooperatif."),
            listOf(R.id.tv_nama_penerima, R.id.tv_job, R.id.tv_leaseback, R.id.tv_customer_status, R.id.tv_house_status, R.id.tv_note).map { report.text(it) })
    }

    @Test
    fun taskAndFinishedListsReloadFromTheFirstPage() {
        // Surveys are added under the store lock: ids 700 to 719 for the signed-in user, all
        // FINISHED.
        synchronized(server.store) {
            val user = server.store.userByPhone(TSC)!!
            // 20 more finished: both lists have a second page
            server.store.reSurveys.surveys.addAll((0 until 20).map { ReSurvey(ReSurveySeed(id = 700 + it, user_id = user.id, name = "Debitur ${it + 1}"), ReSurveyState.FINISHED) })
        }
        // Both tabs run the same check, each with its own list and progress-bar ids.
        for ((tab, list, progress) in listOf(Triple(FragmentTscTask(), R.id.rv_new_task, R.id.pb_new_task),
                Triple(FragmentTscCompleted(), R.id.rv_completed, R.id.pb_completed))) {
            openTab(tab)
            // The reader passed to the check lists every adapter item's name, with null turned
            // into an empty string.
            assertReloadsFromTheFirstPage(tab, list, progress, 23) { rv ->
                (rv.adapter as TscActivityRecyclerAdapter).let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it).name.orEmpty() } }
            }
        }
    }

    @Test
    fun reportAReSurveyWithItsChoicesAndFourPhotos() {
        // Row 1 is survey 302, which the store checks below read.
        val tasks = openTab(FragmentTscTask())
        val (detailIntent, detail) = openDetail(tasks, 1)
        val (pageIntent, page) = openForm(detail)
        // The ccNote card is not shown on this survey's form.
        assertTrue(!page.findViewById<View>(R.id.cv_ccNote).isShown)

        // nothing filled in: the server names what is missing
        page.findViewById<View>(R.id.bSubmit).performClick()
        // The dialog is shown only once the reply arrives, so the wait covers the round trip
        // before its message is read.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.startsWith("Nama penerima tidak boleh kosong\n"))
        // The refused send must leave survey 302 with no reports.
        assertTrue(survey(302).reports.isEmpty())
        // Dismissed so it no longer covers the form while the fields are filled in.
        ShadowDialog.getLatestDialog().dismiss()

        // Free-text fields are set directly; picker fields go through choose below.
        mapOf(R.id.et_customer_name to "Hendra Gunawan", R.id.et_job to "Karyawan swasta", R.id.et_coverage_area to "Dalam area",
            R.id.et_brand to "Toyota", R.id.et_vehicle_type to "Avanza", R.id.et_color to "Hitam", R.id.et_license_plate to "D 1234 AB",
            R.id.et_year to "2019", R.id.et_note to "Sesuai").forEach { (id, text) -> page.findViewById<EditText>(id).setText(text) }
        choose(page, R.id.et_leaseback, "Iya")
        choose(page, R.id.et_customer_status, "Nasabah")
        choose(page, R.id.et_home_status, "Orang Tua")
        choose(page, R.id.et_unit_status, "Milik Sendiri")
        choose(page, R.id.et_category, "Mobil")
        // Each slot gets its own camera round trip, and the image keys checked below follow this
        // order.
        listOf(R.id.iv_foto_rumah, R.id.iv_foto_penerima, R.id.iv_foto_unit, R.id.iv_foto_workplace).forEach { takePhoto(page, it) }
        submit(page, pageIntent, detail, detailIntent)

        val stored = survey(302)
        assertEquals("finished", stored.status)
        val report = stored.reports.single()
        // Picker labels reach the store as keys: Iya as true, Orang Tua as orang_tua, Milik
        // Sendiri as milik_sendiri.
        assertEquals(mapOf("customer_name" to "Hendra Gunawan", "job" to "Karyawan swasta", "coverage_area" to "Dalam area",
            "leaseback" to "true", "customer_status" to "nasabah", "home_status" to "orang_tua", "unit_status" to "milik_sendiri", "note" to "Sesuai"), report.fields)
        // Vehicle fields are stored in collateral rather than fields, with the category Mobil
        // stored as mobil.
        assertEquals(mapOf("category" to "mobil", "brand" to "Toyota", "vehicle_type" to "Avanza", "color" to "Hitam",
            "license_plate" to "D 1234 AB", "year" to "2019"), report.collateral)
        // Keys follow the slots iv_foto_rumah, iv_foto_penerima, iv_foto_unit and
        // iv_foto_workplace, in that order.
        assertEquals(listOf("home_image", "customer_image", "vehicle_image", "workplace_image"), report.images.keys.toList())
        assertTrue(report.images.values.all { it.bytes.isNotEmpty() })

        // it left the task list for the finished one, whose detail lists the report with the chosen labels
        waitUntil { row(tasks, 1).text(R.id.tv_full_name) == "Yulia Safitri" }
        val finished = openTab(FragmentTscCompleted())
        assertEquals("Hendra Gunawan", row(finished, 0).text(R.id.tv_full_name))
        val shown = row(openDetail(finished, 0).second.findViewById(R.id.rv_report), 0)
        assertEquals(listOf("Hendra Gunawan", "Iya", "Nasabah", "Orang Tua", "Milik Sendiri", "Mobil", "D 1234 AB"),
            listOf(R.id.tv_nama_penerima, R.id.tv_leaseback, R.id.tv_customer_status, R.id.tv_house_status, R.id.tv_unit_status,
                R.id.tv_collateral_category, R.id.tv_collateral_license_plate).map { shown.text(it) })
    }

    @Test
    fun reReportARejectedReSurvey() {
        // Row 9 is survey 310, which shows the rejected marker.
        val tasks = openTab(FragmentTscTask())
        assertTrue(row(tasks, 9).shown(R.id.tv_rejected))
        val (detailIntent, detail) = openDetail(tasks, 9)
        // Captured before the form opens, so the checks below can tell whether the same report
        // object was updated.
        val before = survey(310).reports.single()
        val oldHome = before.images["home_image"]
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_report).adapter!!.itemCount)
        val (pageIntent, page) = openForm(detail)
        // The form shows the survey's note in tv_ccNote.
        assertEquals("Nasabah minta dihubungi sebelum kunjungan, sebaiknya siang hari.", page.window.decorView.text(R.id.tv_ccNote))

        // Only customer status, note and the home photo are changed; job is expected to keep its
        // stored value.
        choose(page, R.id.et_customer_status, "Keluarga")
        page.findViewById<EditText>(R.id.et_note).setText("Bertemu kakak nasabah, unit ada di rumah.")
        takePhoto(page, R.id.iv_foto_rumah)
        submit(page, pageIntent, detail, detailIntent)

        // the report sent back is brought up to date, not a second one filed
        val stored = survey(310)
        assertEquals("finished", stored.status)
        val report = stored.reports.single()
        // The store must hold the very same report instance, with its fields changed in place.
        assertSame(before, report)
        assertEquals(listOf("keluarga", "Bertemu kakak nasabah, unit ada di rumah.", "Karyawan swasta"),
            listOf(report.fields["customer_status"], report.fields["note"], report.fields["job"]))
        // The home image entry is a new object after the photo is retaken.
        assertNotSame(oldHome, report.images["home_image"])
        // The wait expects 20 rows once 310 has left, with Hana Pertiwi at position 9.
        waitUntil { tasks.adapter!!.itemCount == 20 && row(tasks, 9).text(R.id.tv_full_name) == "Hana Pertiwi" }
    }

    private companion object {
        /**
         * Passed to signIn, and also used to find the user with userByPhone.
         */
        const val TSC = "081200000003"
    }
}
