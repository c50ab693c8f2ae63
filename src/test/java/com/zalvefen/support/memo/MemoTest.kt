/*
 * Drives the memo screens under Robolectric against the stub server that AppTest provides. Each
 * test signs in and may seed server.store.memos, then opens the memo page through the main menu.
 * It reads the tab lists and the detail view, and checks the store afterwards. Every step follows
 * one pattern: act on a view, then poll with waitUntil or settleUntil until the asynchronous load
 * shows up. Store reads and writes hold synchronized(server.store), so seeding and checks never
 * interleave with other holders of that lock.
 */
package com.zalvefen.support.memo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.activity.MemoDetailActivity
import com.zalvefen.support.adapter.MemoRecyclerAdapter
import com.zalvefen.support.stubserver.memos
import com.zalvefen.support.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MemoTest : AppTest() {

    /** The memo screen as the main menu's "Memo" item opens it. */
    private fun openMemo(): ActFrame {
        // setup() takes the activity through create, start and resume, so its menu list exists
        // before it is scrolled.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The memo item may lie beyond the visible rows, so the list is scrolled first and its
        // holder awaited; otherwise findViewHolderForAdapterPosition would return null and the
        // click below would throw.
        menu.scrollToPosition(Const.FieldCollectionMenu.MEMO)
        waitUntil { menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.MEMO) != null }
        menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.MEMO)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching it, so nextStartedActivity
        // takes it off the queue and the page is built from it by hand.
        return Robolectric.buildActivity(ActFrame::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Selects the tab and answers its list once it holds memos. */
    private fun showTab(frame: FragmentActivity, position: Int): RecyclerView {
        frame.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        // Positions 0 and 1 both use rv_proses, while 2 and 3 use rv_revisi and rv_selesai; any
        // position outside 0..3 throws here.
        val id = listOf(R.id.rv_proses, R.id.rv_proses, R.id.rv_revisi, R.id.rv_selesai)[position]
        var list: RecyclerView? = null
        // Polls until the list exists and its adapter counts above zero, so this helper suits only
        // tabs that hold memos; an empty tab never satisfies it.
        settleUntil {
            // single() requires exactly one top-level fragment on the page, and the tab's page is
            // found by the tag "f" plus its position, which exists only once that page has been
            // created.
            list = frame.supportFragmentManager.fragments.single().childFragmentManager
                .findFragmentByTag("f$position")?.view?.findViewById(id)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The condition could only pass with a found list, so the !! cannot fail here.
        return list!!
    }

    /** Like waitUntil, but lets time pass, so that frames (layout, scrolling) and posted delays run. */
    private fun settleUntil(condition: () -> Boolean) = waitUntil {
        // Each poll first advances the main looper by 100 ms, so messages posted with a delay in
        // that span run before the condition is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** The list's rows as its adapter shows them, whether laid out yet or not. */
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter as MemoRecyclerAdapter
        // A fresh holder of view type 0 is created and bound for each adapter position, so a
        // 23-item list yields 23 detached rows even though only a few are laid out.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.text(R.id.tv_nama) }

    /**
     * single throws if no row or several rows carry the name, so names must be unique within the
     * tab.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).single { it.text(R.id.tv_nama) == name }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Sends the receipt form that [intent] opens (ActFrame page 12) and answers once it closes. */
    private fun uploadReceipt(intent: Intent, name: String) {
        // A missing page extra reads as 0 and fails this check, as does an intent for any other
        // page.
        assertEquals(Const.Page.UNGGAH_STRUK, intent.getIntExtra(Const.Extra.PAGE, 0))
        val page = Robolectric.buildActivity(ActFrame::class.java, intent).setup().get()
        val root = page.window.decorView
        // The form fills in the name asynchronously, and waiting for it also confirms the form is
        // for the expected memo.
        waitUntil { root.text(R.id.tv_name) == name }
        assertEquals("Bayar Lunas", root.text(R.id.et_jenis_bayar))
        root.findViewById<View>(R.id.b_submit).performClick()
        // Robolectric does not hand the result back to the launching activity; each caller
        // delivers it with receiveResult.
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /**
     * single fails if the id is absent from the store or appears more than once.
     */
    private fun memoStatus(id: Int) = synchronized(server.store) { server.store.memos.memos.single { it.id == id }.status }

    @Test
    fun eachTabListsTheMemosOfItsStatus() {
        signIn(FIELD_COLLECTOR)
        synchronized(server.store) {
            val ppk = server.store.memos.ppks.first()
            // Twenty-one finished memos named Pelunas 1 to Pelunas 21 go to the first ppk, so the
            // finished tab needs more than one page.
            repeat(21) { i -> server.store.memos.add(1) { status = "finish"; name = "Pelunas ${i + 1}"; this.ppk = ppk } }
        }
        val frame = openMemo()
        val tabs = frame.findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are read by position, so this also fixes the order in which showTab's positions
        // map to statuses.
        assertEquals(listOf("Pengajuan", "Diterima", "Revisi", "Selesai"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val proses = showTab(frame, 0)
        assertEquals(listOf("Andi Kurniawan", "Rudi Hartono"), names(proses))
        assertEquals("Status : Head Call Center", row(proses, "Andi Kurniawan").text(R.id.tv_status))

        val diterima = showTab(frame, 1)
        assertEquals(listOf("Wahyu Nugroho", "Hendra Gunawan"), names(diterima))
        assertEquals(View.VISIBLE, row(diterima, "Hendra Gunawan").findViewById<View>(R.id.b_unggah).visibility)

        val revisi = showTab(frame, 2)
        assertEquals(listOf("Fajar Ramadhan", "Bambang Wijaya"), names(revisi))
        assertEquals("Foto KTP pelunas buram, mohon unggah ulang", row(revisi, "Bambang Wijaya").text(R.id.tv_reason))

        // 21 added + 2 seeded finished memos: a page of 20, the rest once the list is scrolled to its end
        val selesai = showTab(frame, 3)
        assertEquals(20, selesai.adapter!!.itemCount)
        // The memo added last heads the first page.
        assertEquals("Pelunas 21", names(selesai).first())
        // Position 19 is the last row of the first page; with the 3 memos left over, the list ends
        // at 23.
        selesai.scrollToPosition(19)
        // settleUntil rather than waitUntil, because the next page only loads once frames and
        // scrolling have run.
        settleUntil { selesai.adapter!!.itemCount == 23 }
        // a new view of the tab starts again from the first page
        val fragment = frame.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("f3")!!
        recreateView(fragment)
        // The wait is on the progress bar going GONE, since the item count alone would already be
        // above zero before the reload finishes.
        settleUntil { fragment.requireView().findViewById<View>(R.id.pb_selesai).visibility == View.GONE }
        // The count falls from 23 back to 20, so the reload replaced the items rather than adding
        // another first page.
        assertEquals(20, selesai.adapter!!.itemCount)
    }

    @Test
    fun listsOfTwoPagesReloadFromTheFirstPage() {
        signIn(FIELD_COLLECTOR)
        synchronized(server.store) {
            val ppk = server.store.memos.ppks.first()
            // Twenty memos each with status check and sent_back, plus the two that each of these
            // tabs lists in the first test, give the 22 passed below.
            for (status in listOf("check", "sent_back")) repeat(20) { i -> server.store.memos.add(1) { this.status = status; name = "Pelunas ${i + 1}"; this.ppk = ppk } }
        }
        val frame = openMemo()
        for ((tab, list) in listOf(0 to R.id.rv_proses, 2 to R.id.rv_revisi)) {
            showTab(frame, tab)
            val fragment = frame.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("f$tab")!!
            assertReloadsFromTheFirstPage(fragment, list, if (tab == 0) R.id.pb_proses else R.id.pb_revisi, 22) { names(it) }
        }
    }

    @Test
    fun memoOpensItsDetail() {
        signIn(FIELD_COLLECTOR)
        val frame = openMemo()
        // Rows come from rows(), so this tap acts on a detached row; the detail intent is then
        // taken from the memo page's shadow.
        row(showTab(frame, 0), "Andi Kurniawan").performClick()
        val intent = shadowOf(frame).nextStartedActivity
        val detail = Robolectric.buildActivity(MemoDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        // The detail loads asynchronously; the name appearing marks the load as done before the
        // other fields are compared.
        waitUntil { root.text(R.id.tv_nama) == "Andi Kurniawan" }

        val shown = mapOf(
            R.id.tv_memo_type to "Memo Penjualan", R.id.tv_status to "Head Call Center", R.id.tv_ppk to "1100230002",
            R.id.tv_nama_title to "Nama Pembeli", R.id.tv_telepon to "081311110002", R.id.tv_late to "120 hari",
            R.id.tv_nominal to "Rp 92.000.000", R.id.tv_outstanding_top to "Rp 98.000.000", R.id.tv_tanggal_pembuatan to "06 Mar 2024",
            R.id.tv_waktu to "Rabu, 13.00 di rumah debitur", R.id.tv_category to "Mobil", R.id.tv_plat to "D 1888 XY",
            R.id.tv_brand to "Toyota", R.id.tv_tahun to "2018", R.id.tvAgencyName to "PT Mitra Tagih Nusantara"
        )
        // Comparing the whole map at once reports every mismatched field in one failure instead of
        // stopping at the first.
        assertEquals(shown, shown.mapValues { root.text(it.key) })
        // For this memo from the first tab, neither the receipt card nor the upload button is
        // shown.
        assertEquals(View.GONE, root.findViewById<View>(R.id.cv_struk).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.bUnggah).visibility)
        val photos = listOf(R.id.ivFotoKtp, R.id.ivFotoSurat, R.id.ivFotoDepan, R.id.ivFotoSamping, R.id.ivFotoBelakang, R.id.ivFotoMesin)
            .map { root.findViewById<ImageView>(it) }
        // Photos arrive later than the text, so all six views are polled until each has a drawable
        // and is visible.
        waitUntil { photos.all { it.drawable != null && it.visibility == View.VISIBLE } }
    }

    @Test
    fun uploadTheReceiptOfAnApprovedMemo() {
        signIn(FIELD_COLLECTOR)
        val frame = openMemo()

        // from its tab
        row(showTab(frame, 1), "Hendra Gunawan").findViewById<View>(R.id.b_unggah).performClick()
        // The upload button starts the form for a result, so its intent is taken from
        // nextStartedActivityForResult.
        val form = shadowOf(frame).nextStartedActivityForResult.intent
        uploadReceipt(form, "Hendra Gunawan")
        // Handing the form's RESULT_OK to the memo page is what leads it to reload the approved
        // tab.
        shadowOf(frame).receiveResult(form, Activity.RESULT_OK, null)
        val diterima = showTab(frame, 1)
        // The reload needs frames and posted work to run before the uploaded memo leaves the list.
        settleUntil { names(diterima) == listOf("Wahyu Nugroho") }
        assertEquals("finish", memoStatus(3))
        // The upload set memo 3 to finish and stored a receipt whose status is full_paid.
        assertEquals("full_paid", synchronized(server.store) { server.store.memos.memos.single { it.id == 3 }.receipt?.status })

        // from its detail
        row(diterima, "Wahyu Nugroho").performClick()
        val detailIntent = shadowOf(frame).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(MemoDetailActivity::class.java, detailIntent).setup().get()
        val unggah = detail.findViewById<View>(R.id.bUnggah)
        // The upload button becomes visible only once the detail has loaded its memo.
        waitUntil { unggah.visibility == View.VISIBLE }
        unggah.performClick()
        val detailForm = shadowOf(detail).nextStartedActivityForResult.intent
        uploadReceipt(detailForm, "Wahyu Nugroho")
        shadowOf(detail).receiveResult(detailForm, Activity.RESULT_OK, null)
        // The detail finishes itself once the form reports success.
        assertTrue(detail.isFinishing)
        // The detail's own result code is passed on to the memo page by hand, which empties the
        // approved tab.
        shadowOf(frame).receiveResult(detailIntent, shadowOf(detail).resultCode, null)
        settleUntil { diterima.adapter!!.itemCount == 0 }
        assertEquals("finish", memoStatus(4))

        val selesai = showTab(frame, 3)
        // The memo uploaded second comes first, ahead of the one uploaded before it.
        assertEquals(listOf("Wahyu Nugroho", "Hendra Gunawan"), names(selesai).take(2))
    }
}
