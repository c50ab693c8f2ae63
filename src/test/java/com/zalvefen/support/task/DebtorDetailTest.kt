/*
 * Checks the debtor detail screen, ActDetail, as a field collector sees it, whether it is opened
 * from a task-list row or from a hand-built intent carrying bad_credit_id. The tests cover the
 * loan fields, the history tab and the photo gallery it opens, the phone-number dialog, and the
 * maps intent. Started activities are taken from Robolectric's shadows and built by hand from
 * their intents. Store reads and writes take a lock on server.store.
 */
package com.zalvefen.support.task

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActDetail
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.adapter.HistoryRecyclerAdapter
import com.zalvefen.support.model.Image
import com.zalvefen.support.stubserver.tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DebtorDetailTest : TaskScreenTest() {

    @Test
    fun tapOpensLoanInformationHistoryAndPhotos() {
        signIn(FIELD_COLLECTOR)
        // a call after the visit, without photos
        synchronized(server.store) { server.store.tasks.run { addAction(debtor(24)!!, "Bertemu Debitur", "Janji Bayar", "Ditelepon, janji tetap") } }
        val screen = openTab(Const.FieldCollectionMenu.BAD_CREDIT, 1)
        val rows = list(screen, R.id.rv_janji_bayar, 2)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ActDetail::class.java.name, opened.component?.className)
        // The row passes the debtor's id as bad_credit_id; a missing extra reads as 0.
        assertEquals(24, opened.getIntExtra("bad_credit_id", 0))

        val detail = openDetail(opened)
        val root = detail.window.decorView
        assertEquals("AP", text(root, R.id.tv_initial))
        assertEquals("Jl. Gatot Subroto No. 26, Bandung", text(root, R.id.tv_address))
        assertEquals("KR-MOT-01024", text(root, R.id.tv_customer_id))
        assertEquals("Motor", text(root, R.id.tv_category))
        assertEquals("Honda", text(root, R.id.tv_brand))
        // The loan amount is shown with dots between groups of thousands.
        assertEquals("60.000.000", text(root, R.id.tv_loan))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.b_submit).visibility)

        // Tab 1 is the history tab, whose list is read next.
        detail.findViewById<TabLayout>(R.id.tl_detail).getTabAt(1)!!.view.performClick()
        val history = list(detail, R.id.rv_history, 3)
        // The appended call is at position 0, so the visit before it is at position 1: newer
        // actions come first.
        val latest = history.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Janji Bayar", text(latest, R.id.tv_sub_status))
        assertEquals("Debitur berjanji membayar minggu depan", text(latest, R.id.tv_notes))
        assertEquals("+2", text(latest, R.id.tv_more))
        // that row's holder reused for the call shows no photo count
        val adapter = history.adapter as HistoryRecyclerAdapter
        // The holder is bound to position 1 and then to position 0, checking that tv_more is reset
        // for a row without photos rather than keeping the earlier count.
        val reused = adapter.createViewHolder(history, 0).also { adapter.bindViewHolder(it, 1); adapter.bindViewHolder(it, 0) }
        assertEquals(View.INVISIBLE, reused.itemView.findViewById<View>(R.id.tv_more).visibility)

        latest.findViewById<ImageView>(R.id.iv_photo).performClick()
        val gallery = shadowOf(detail).nextStartedActivity
        assertEquals(ActFrame::class.java.name, gallery.component?.className)
        assertEquals(Const.Page.PHOTO_GALLERY, gallery.getIntExtra("page", 0))
        val frame = Robolectric.buildActivity(ActFrame::class.java, gallery).setup().get()
        list(frame, R.id.rv_photo_gallery, 3)
        // dropLast(1) skips the appended call, so last() is the visit at history position 1; its
        // image URLs must reach the gallery in the same order.
        val stored = synchronized(server.store) { server.store.tasks.debtor(24)!!.actions.dropLast(1).last().images.map { it.url } }
        assertEquals(stored, gallery.getParcelableArrayListExtra<Image>("images")!!.map { it.url })
    }

    @Test
    fun updatePhoneNumber() {
        signIn(FIELD_COLLECTOR)
        val detail = openDetail(detailIntent(1))
        detail.findViewById<Button>(R.id.b_update).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<EditText>(R.id.et_phone_number)
        val save = dialog.findViewById<Button>(R.id.b_save)
        // Save follows the text as it changes: disabled while the field is empty, enabled once it
        // has text.
        assertFalse(save.isEnabled)
        phone.setText("081377788899")
        assertTrue(save.isEnabled)
        phone.setText("")
        assertFalse(save.isEnabled)

        phone.setText("081377788899")
        save.performClick()
        // The update is done once a toast appears; its text and the stored number are then
        // checked.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Nomor telepon Andi Rahayu berhasil diperbarui", ShadowToast.getTextOfLatestToast())
        assertEquals("081377788899", synchronized(server.store) { server.store.tasks.debtor(1)!!.phoneNumber })
    }

    @Test
    fun directionsToTheDebtor() {
        // Debtor 28's task is complete, so the report and phone-update buttons are expected to be
        // gone.
        signIn(FIELD_COLLECTOR)
        val detail = openDetail(detailIntent(28))
        // a completed task: no handling report, no phone update
        assertEquals(View.GONE, detail.findViewById<View>(R.id.b_submit).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.b_update).visibility)

        detail.findViewById<Button>(R.id.b_direction).performClick()
        val maps = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The geo: Uri carries the debtor's coordinates twice, once as the position and once as
        // the query.
        assertEquals(Uri.parse("geo:-6.918306,107.591006?q=-6.918306,107.591006"), maps.data)
    }

    /** The intent a task list sends for that debtor. */
    private fun detailIntent(id: Int) = Intent(RuntimeEnvironment.getApplication(), ActDetail::class.java)
        .putExtra("bad_credit_id", id)

    private fun openDetail(intent: Intent): Activity {
        val detail = Robolectric.buildActivity(ActDetail::class.java, intent).setup().get()
        // Waits only until tv_customer_name is present in the layout, not until it has text.
        settle { detail.findViewById<View>(R.id.tv_customer_name) != null }
        return detail
    }
}
