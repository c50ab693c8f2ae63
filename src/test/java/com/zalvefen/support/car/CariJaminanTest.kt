/*
 * Checks the plate search page a field collector opens from the main menu: a query lists the
 * matching vehicles, a tapped row opens a detail dialog with the vehicle's data, and a later
 * search replaces the rows or shows the not-found text. The tall h2000dp screen gives the list
 * room, so plates can read its rows from its laid-out children. Each test signs in, builds main,
 * taps the menu item and builds the page from the intent main started.
 */
package com.zalvefen.support.car

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "h2000dp")
class CariJaminanTest : AppTest() {

    /** The main menu's "Cari Jaminan" item, as a field collector taps it. */
    private fun openPage(): ActFrame {
        // Signs in before main is built, so main starts with a stored session.
        signIn(FIELD_COLLECTOR)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The menu is not scrolled here; the item is expected to be laid out on this tall screen.
        waitUntil { menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.CARI_JAMINAN) != null }
        menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.CARI_JAMINAN)!!.itemView.performClick()
        return Robolectric.buildActivity(ActFrame::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun search(page: ActFrame, number: String) {
        page.findViewById<EditText>(R.id.et_number).setText(number)
        page.findViewById<Button>(R.id.b_cari).performClick()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun plates(rv: RecyclerView) = (0 until rv.childCount).map { text(rv.getChildAt(it), R.id.tv_plat_number) }

    @Test
    fun searchListsMatchesAndShowsDetail() {
        val page = openPage()
        val rv = page.findViewById<RecyclerView>(R.id.rv_search)
        // A lowercase query matches the uppercase plates, and AD 1287 QR shows that the match need
        // not start at the plate's first letter.
        search(page, "d 12")
        waitUntil { rv.childCount == 4 }
        assertEquals(listOf("D 1234 AB", "D 1235 XY", "D 1210 KL", "AD 1287 QR"), plates(rv))
        assertEquals("Honda", text(rv.getChildAt(1), R.id.tv_merk_mobil))
        assertEquals("2017", text(rv.getChildAt(1), R.id.tv_tahun))

        rv.getChildAt(1).performClick()
        // Other dialogs may be shown as well, so the detail dialog is told apart by its close
        // button.
        var detail: Dialog? = null
        waitUntil {
            detail = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.b_close) != null }
            detail != null
        }
        // The detail belongs to the tapped second row, D 1235 XY, with its contract, debtor,
        // branch, due date and colour.
        val root = detail!!.window!!.decorView
        assertEquals("D 1235 XY", text(root, R.id.tv_plat_number))
        assertEquals("KTR-240002", text(root, R.id.tv_nomor_id))
        assertEquals("Rina Marlina", text(root, R.id.tv_debitur))
        assertEquals("Bandung Kota", text(root, R.id.tv_cabang))
        assertEquals("2024-02-10", text(root, R.id.tv_jt))
        assertEquals("Merah", text(root, R.id.tv_warna))

        root.findViewById<View>(R.id.b_close).performClick()
        waitUntil { !detail!!.isShowing }
    }

    @Test
    fun nextSearchReplacesRowsOrShowsNotFound() {
        val page = openPage()
        val rv = page.findViewById<RecyclerView>(R.id.rv_search)
        val notFound = page.findViewById<View>(R.id.tv_not_found)
        // 22 plates hold a "D": the server answers its first page of 20
        search(page, "D")
        // Waits for the full first page of 20 rows.
        waitUntil { rv.adapter!!.itemCount == 20 }

        // The query has no space, yet it matches B 1234 CD; awaiting a count other than 20 and
        // then asserting 1 shows that the new rows replace the old ones rather than being added to
        // them.
        search(page, "b1234")
        waitUntil { rv.adapter!!.itemCount != 20 }
        assertEquals(1, rv.adapter!!.itemCount)
        waitUntil { rv.childCount == 1 }
        assertEquals(listOf("B 1234 CD"), plates(rv))
        assertEquals(View.GONE, notFound.visibility)

        // With no match, the adapter is emptied, the found section hides and the not-found text
        // shows.
        search(page, "Z 0000")
        waitUntil { notFound.visibility == View.VISIBLE }
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_found).visibility)
    }
}
