/*
 * Drives the coordinator's contract verification. The Verifikasi tab of the Kontrak menu lists
 * re-surveys with checkboxes, and submit starts ActTscVerification with the chosen ids. That page
 * then sends notes and a receipt photo to the stub server. openVerification must run first in each
 * test because it sets main, which the helpers read. Rows are read through their bound views, so
 * row throws for a position not laid out, while contracts reads only attached children and so
 * shows what a search leaves on screen.
 */
package com.zalvefen.support.tsc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActTscVerification
import com.zalvefen.support.fragment.FragmentContract
import com.zalvefen.support.fragment.main.tsc.FragmentTscVerification
import com.zalvefen.support.stubserver.BankAccount
import com.zalvefen.support.stubserver.ReSurvey
import com.zalvefen.support.stubserver.ReSurveySeed
import com.zalvefen.support.stubserver.ReSurveyState
import com.zalvefen.support.stubserver.reSurveys
import com.zalvefen.support.stubserver.verifications
import com.zalvefen.support.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class VerificationTest : AppTest() {

    /**
     * Set by openVerification, and any helper that reads it fails before that call.
     */
    private lateinit var main: MainActivity

    /** The field coordinator's main menu item "Kontrak", then its "Verifikasi" tab: the contracts waiting. */
    private fun openVerification(rows: Int = 4): RecyclerView {
        // User 5 gets a bank account before sign-in, since MainChecksTest shows that a user
        // without one meets a bank-account dialog on the main screen. The re-surveys added in the
        // third test also carry user_id 5.
        synchronized(server.store) { server.store.user(5)!!.bankAccount = BankAccount("1234567890", "BRI", "Koordinator") }
        signIn(COORDINATOR)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        waitUntil { menu.findViewHolderForAdapterPosition(Const.SPVMenu.CONTRACT) != null }
        menu.findViewHolderForAdapterPosition(Const.SPVMenu.CONTRACT)!!.itemView.performClick()
        waitUntil { main.findViewById<View>(R.id.tabLayout) != null }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Verifikasi is index 1, the tab clicked next.
        assertEquals(listOf("Tugas Baru", "Verifikasi", "Selesai"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // the server answers the list once the tab has settled (a list filled mid-scroll may miss its layout pass)
        synchronized(server.store) {
            tabs.getTabAt(1)!!.view.performClick()
            val pager = main.findViewById<ViewPager2>(R.id.viewPager)
            val end = System.currentTimeMillis() + 10_000
            // Runs the looper in 16 ms steps under a 10 s wall-clock limit, with no sleep between
            // steps, while the store lock keeps the list answers waiting until the pager is idle
            // on tab 1.
            while (!(pager.currentItem == 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE)) {
                check(System.currentTimeMillis() < end) { "tab not shown" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
        }
        val rv = main.findViewById<RecyclerView>(R.id.rv_verification_task)
        // Requiring position 3 to be bound means at least four rows are laid out, even when rows
        // is 20.
        waitUntil { rv.adapter!!.itemCount == rows && rv.findViewHolderForAdapterPosition(3) != null }
        return rv
    }

    /**
     * Returns the row's checkbox, and the !! throws if that position has no bound view holder.
     */
    private fun row(rv: RecyclerView, position: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.cb_ppk)

    /**
     * Counts attached child views rather than adapter items, so a filtered list gives only the
     * matches on screen.
     */
    private fun contracts(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<CheckBox>(R.id.cb_ppk).text.toString() }

    /**
     * Null when no dialog was shown or when the latest one is no longer showing.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Each nextStartedActivityForResult call consumes one recorded start, so this drains them all,
     * and a later call sees only the starts made since.
     */
    private fun verificationsStarted() = generateSequence { shadowOf(main).nextStartedActivityForResult }
        .filter { it.intent.component?.className == ActTscVerification::class.java.name }.toList()

    /**
     * Searches depth-first in child order and returns the first view of that type, the root
     * included.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    @Test
    fun verifyTwoContractsWithReceipt() {
        val rv = openVerification()
        assertEquals(listOf("RS-2024-0501", "RS-2024-0502", "RS-2024-0503", "RS-2024-0504"), contracts(rv))
        // Rows 0 and 2 are contracts 0501 and 0503, so the intent carries re-survey ids 501 and
        // 503 as strings.
        row(rv, 0).performClick()
        row(rv, 2).performClick()
        main.findViewById<Button>(R.id.b_submit).performClick()
        val asked = verificationsStarted().single().intent
        assertEquals(listOf("501", "503"), asked.getStringArrayListExtra("list_ppk_id"))

        val page = Robolectric.buildActivity(ActTscVerification::class.java, asked).setup().get()
        // The header counts the chosen contracts: 2.
        assertEquals("2", page.findViewById<TextView>(R.id.tv_initial_number).text.toString())
        assertEquals("RS-2024-0501, RS-2024-0503", page.findViewById<TextView>(R.id.tv_id_contract).text.toString())
        page.findViewById<View>(R.id.tv_view_all).performClick()
        val list = ShadowDialog.getLatestDialog()
        val contracts = list.findViewById<ListView>(R.id.lv_list_ppk)
        assertEquals(listOf("RS-2024-0501", "RS-2024-0503"), (0 until contracts.count).map { contracts.getItemAtPosition(it) })
        list.findViewById<View>(R.id.bClose).performClick()

        // without a receipt the server refuses
        page.findViewById<EditText>(R.id.et_notes).setText("Dokumen kontrak diterima lengkap")
        // With notes but no receipt, the server's refusal comes back as the dialog message, ending
        // with a newline.
        page.findViewById<View>(R.id.b_submit_verify).performClick()
        waitUntil { dialogMessage() != null }
        assertEquals("Foto tanda terima tidak boleh kosong\n", dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        page.findViewById<View>(R.id.cv_tanda_terima).performClick()
        // Tapping the receipt card asks for a camera capture.
        val capture = shadowOf(page).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = File(page.cacheDir, "tanda_terima.png")
        photo.writeBytes(javaClass.getResourceAsStream("/stubserver/selfie.png")!!.readBytes())
        // A PNG from the test resources is written to the cache, and its file Uri is returned as
        // the capture result.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        page.findViewById<View>(R.id.b_submit_verify).performClick()
        // The page finishes itself once the server accepts the verification.
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The store holds exactly one verification, with both ids, the notes and a non-empty image
        // part.
        val held = synchronized(server.store) { server.store.verifications.verifications.single() }
        assertEquals(listOf(501, 503), held.reSurveyIds)
        assertEquals("Dokumen kontrak diterima lengkap", held.notes)
        assertTrue(held.receipt.size > 0 && held.receipt.contentType!!.startsWith("image/"))

        // Handing RESULT_OK back to main makes the tab reload: 4 − 2 = 2 rows, both unchecked.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null)
        // Also waits on the child count, so that contracts below reads the new rows.
        waitUntil { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        assertEquals(listOf("RS-2024-0502", "RS-2024-0504"), contracts(rv))
        assertEquals(listOf(false, false), (0..1).map { row(rv, it).isChecked })
    }

    @Test
    fun submitNeedsAChoiceAndSearchFiltersByContractId() {
        val rv = openVerification()
        main.findViewById<Button>(R.id.b_submit).performClick()
        // With nothing chosen, submit shows an error dialog and starts no verification.
        assertEquals(main.getString(R.string.error_need_to_choose_id), dialogMessage())
        assertEquals(0, verificationsStarted().size)
        ShadowDialog.getLatestDialog().dismiss()

        var search: SearchView? = null
        // No id is used for the SearchView here, so it is found by walking the window's view tree.
        waitUntil { search = find(main.window.decorView, SearchView::class.java); search != null }
        // Without a submit the query filters as typed, and "0503" leaves one row.
        search!!.setQuery("0503", false)
        waitUntil { rv.childCount == 1 }
        assertEquals(listOf("RS-2024-0503"), contracts(rv))
        search!!.setQuery("", false)
        waitUntil { rv.childCount == 4 }
    }

    @Test
    fun rowsAreChosenOneByOneAndPagesKeepTheSearch() {
        synchronized(server.store) {
            val surveys = server.store.reSurveys.surveys
            fun survey(id: Int, contract: String?) = ReSurvey(ReSurveySeed(id = id, user_id = 5, contract_id = contract), ReSurveyState.FINISHED)
            // first a contract without a number and a second re-survey of 0501; 21 more fill a second page
            surveys.addAll(0, listOf(survey(506, "RS-2024-0501"), survey(505, null)))
            // The front now holds 506 (contract 0501) and then 505 (no contract), and the end
            // holds 600 to 619 (contracts ending 0600 to 0619) and then 530 (0501). With the four
            // seeded rows that makes 27, so 614 to 619 and 530 fall on the second page.
            surveys.addAll((0 until 20).map { survey(600 + it, "RS-2024-06%02d".format(it)) } + survey(530, "RS-2024-0501"))
        }
        val rv = openVerification(20)
        row(rv, 1).performClick()
        // Two clicks on row 1 leave it unchecked, so it is not submitted.
        row(rv, 1).performClick()
        assertFalse(row(rv, 1).isChecked)
        row(rv, 0).performClick()
        row(rv, 2).performClick()
        assertEquals(listOf(true, false, true), (0..2).map { row(rv, it).isChecked })
        main.findViewById<Button>(R.id.b_submit).performClick()
        val asked = verificationsStarted().single().intent
        // Ids follow row order, with row 0 being 506 and row 2 being 501, and both carry the
        // contract ending 0501.
        assertEquals(listOf("506", "501"), asked.getStringArrayListExtra("list_ppk_id"))
        assertEquals(listOf("RS-2024-0501", "RS-2024-0501"), asked.getStringArrayListExtra("contract_id"))

        // the search's matches are all on screen, so the second page loads: only its match is added
        var search: SearchView? = null
        waitUntil { search = find(main.window.decorView, SearchView::class.java); search != null }
        search!!.setQuery("0501", false)
        // On the first page 506 and 501 match, and the second page adds 530, giving three rows.
        waitUntil { rv.childCount == 3 }
        assertEquals(List(3) { "RS-2024-0501" }, contracts(rv))
        search!!.setQuery("", false)

        // a new view of the tab starts again from the first page
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FragmentContract>().single()
            .childFragmentManager.fragments.filterIsInstance<FragmentTscVerification>().single()
        recreateView(tab)
        // The progress bar is hidden once the reload has answered.
        waitUntil { tab.requireView().findViewById<View>(R.id.pb_verification_new_task).visibility == View.GONE }
        // Only the first page of 20 is shown, though the store holds 27.
        assertEquals(20, tab.requireView().findViewById<RecyclerView>(R.id.rv_verification_task).adapter!!.itemCount)
    }

    private companion object {
        const val COORDINATOR = "081200000005"
    }
}
