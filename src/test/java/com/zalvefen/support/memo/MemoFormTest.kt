/*
 * Covers the memo forms a field collector fills in: a new repayment memo started from the memo
 * screen, a new sales memo with six photos, the revision of a memo that was sent back, and the
 * refusal once it no longer is. OneStreetGeocoder answers every address lookup, location is
 * allowed and GPS enabled before each test, and locate feeds the fix that the form waits for.
 * Pickers and the PPK and agency screens are started by the form, built by hand from the intent it
 * recorded, and answered with receiveResult. The assertions read what the stub server stored,
 * under the store's lock.
 */
package com.zalvefen.support.memo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.AppTest
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.activity.ActSelectAgency
import com.zalvefen.support.activity.SearchPpkActivity
import com.zalvefen.support.adapter.MemoRecyclerAdapter
import com.zalvefen.support.model.Memo
import com.zalvefen.support.stubserver.StoredMemo
import com.zalvefen.support.stubserver.memoForms
import com.zalvefen.support.stubserver.memos
import com.zalvefen.support.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Locale

/** The geocoder knows one street wherever the fix is. */
@Implements(Geocoder::class)
class OneStreetGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale("id", "ID")).apply { setAddressLine(0, STREET) })

    companion object {
        const val STREET = "Jl. Asia Afrika No. 8, Bandung"
    }
}

/**
 * The very tall screen lets the long forms lay out fully, so every field and photo slot can be
 * found and tapped.
 */
@Config(qualifiers = "h4000dp", shadows = [OneStreetGeocoder::class])
class MemoFormTest : AppTest() {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Location is allowed and the GPS is on, as the forms need. */
    @Before
    fun allowLocation() {
        // Both are set on Robolectric's shadows; JUnit runs AppTest's @Before first, so the server
        // is already up when signIn reads its store.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        signIn(FIELD_COLLECTOR)
    }

    /** The memo screen as the main menu's "Memo" item opens it. */
    private fun openMemo(): ActFrame {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<RecyclerView>(R.id.rv_menu)
        // The Memo item may be below the first screen, so the menu is scrolled to it and its
        // holder awaited.
        menu.scrollToPosition(Const.FieldCollectionMenu.MEMO)
        waitUntil { menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.MEMO) != null }
        menu.findViewHolderForAdapterPosition(Const.FieldCollectionMenu.MEMO)!!.itemView.performClick()
        return Robolectric.buildActivity(ActFrame::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Like waitUntil, but lets time pass, so that layout and posted delays run. */
    private fun settleUntil(condition: () -> Boolean) = waitUntil {
        // idleFor moves the fake clock forward 100 ms, so delayed posts and layout run, which
        // idle() alone would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Selects the memo screen's tab and answers its list once it has loaded. */
    private fun showTab(frame: FragmentActivity, position: Int, listId: Int): RecyclerView {
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, here the
        // position; single() expects the memo screen to be the frame's only fragment.
        frame.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        var list: RecyclerView? = null
        // Retries because the tab's fragment is created lazily and its list loads asynchronously;
        // a tab that stays empty times out.
        settleUntil {
            list = frame.supportFragmentManager.fragments.single().childFragmentManager
                .findFragmentByTag("f$position")?.view?.findViewById(listId)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    /** The list's rows as its adapter shows them, whether laid out yet or not. */
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter as MemoRecyclerAdapter
        // A fresh holder is created and bound for each position, view type 0 for all, so rows off
        // screen are included too.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.text(R.id.tv_nama) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A fix from the GPS, which the form waits for while it shows its progress dialog. */
    private fun locate(latitude: Double, longitude: Double) {
        // Idling before the fix lets the form register for location; idling after runs the fix's
        // callbacks and the address lookup. The timestamps are set to now, so the fix is current.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a photo slot and answers the picker with a picture of its own. */
    private fun pickPhoto(page: Activity, slot: Int, name: String): File {
        // Memo photos come from the gallery (GET_CONTENT).
        page.findViewById<View>(slot).performClick()
        val ask = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, ask.action)
        val photo = File(page.cacheDir, "$name.png")
        // A real PNG from the test resources with the name appended, so every photo's bytes differ
        // and a stored image can be matched to its slot.
        photo.writeBytes(javaClass.getResourceAsStream("/stubserver/selfie.png")!!.readBytes() + name.toByteArray())
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return photo
    }

    /** Taps the PPK card, searches in the PPK list and picks the only match. */
    private fun pickPpk(page: Activity, search: String, pelunasan: Boolean) {
        // The default given to getBooleanExtra is the opposite of the expected value, so a missing
        // extra fails the assertion.
        page.findViewById<View>(R.id.cv_pilih_ppk).performClick()
        val ask = shadowOf(page).nextStartedActivity
        assertEquals(pelunasan, ask.getBooleanExtra(Const.Extra.PELUNASAN, !pelunasan))
        val searchPpk = Robolectric.buildActivity(SearchPpkActivity::class.java, ask).setup().get()
        val list = searchPpk.findViewById<RecyclerView>(R.id.rv_ppk)
        // The full list is awaited before typing, so the filter works on loaded rows and narrows
        // them to one.
        waitUntil { list.childCount > 1 }
        searchPpk.findViewById<EditText>(R.id.et_search).setText(search)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Picking a row finishes the PPK screen; its result code and intent are handed back to the
        // form.
        assertTrue(searchPpk.isFinishing)
        shadowOf(page).receiveResult(ask, shadowOf(searchPpk).resultCode, shadowOf(searchPpk).resultIntent)
    }

    private fun pickAgency(page: Activity, name: String) {
        page.findViewById<View>(R.id.cv_agency).performClick()
        val ask = shadowOf(page).nextStartedActivity
        val agencies = Robolectric.buildActivity(ActSelectAgency::class.java, ask).setup().get()
        val list = agencies.findViewById<RecyclerView>(R.id.rv_agency)
        waitUntil { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.text(R.id.tv_name) == name }.performClick()
        shadowOf(page).receiveResult(ask, shadowOf(agencies).resultCode, shadowOf(agencies).resultIntent)
    }

    /**
     * The lookup is done under the lock; single fails when no memo or more than one has this id.
     */
    private fun memo(id: Int): StoredMemo = synchronized(server.store) { server.store.memos.memos.single { it.id == id } }

    /**
     * The memo with the highest id, which after a submit is the one just created.
     */
    private fun newestMemo(): StoredMemo = synchronized(server.store) { server.store.memos.memos.maxByOrNull { it.id }!! }

    @Test
    fun newRepaymentMemoIsSentAndListed() {
        val frame = openMemo()
        val pengajuan = showTab(frame, 0, R.id.rv_proses)
        // The button opens a chooser dialog; idling lets it show.
        frame.findViewById<View>(R.id.fab_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = ShadowDialog.getLatestDialog()
        chooser.findViewById<View>(R.id.tv_memo_pelunasan).performClick()
        // The intent is kept, so the form's result can later be handed back to the memo screen.
        val ask = shadowOf(frame).nextStartedActivity
        val page = Robolectric.buildActivity(ActFrame::class.java, ask).setup().get()
        val submit = page.findViewById<Button>(R.id.b_submit)
        locate(-6.9175, 107.6191)
        // The address comes from OneStreetGeocoder, whatever the fix.
        assertEquals(OneStreetGeocoder.STREET, page.findViewById<TextView>(R.id.tv_address).text.toString())

        pickPpk(page, "dewi", pelunasan = true)
        assertEquals("Dewi Lestari", page.findViewById<View>(R.id.cv_pilih_ppk).text(R.id.tv_name))
        // The category and 120 days late are filled in from the picked PPK.
        assertEquals("Kategori : Mobil", page.findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals("120", page.findViewById<EditText>(R.id.et_keterlambatan).text.toString())

        page.findViewById<EditText>(R.id.et_nama_pelunas).setText("Siti Aminah")
        // A number typed with a leading 0 is cleared; the one typed without it is stored with a 0
        // in front, 081234567890.
        page.findViewById<EditText>(R.id.et_nomor_telepon).setText("081")
        assertEquals("", page.findViewById<EditText>(R.id.et_nomor_telepon).text.toString())
        page.findViewById<EditText>(R.id.et_nomor_telepon).setText("81234567890")
        val amount = page.findViewById<EditText>(R.id.et_nominal_pelunasan)
        amount.setText("2000000000")
        amount.append("1")
        assertEquals("1.000.000.000", amount.text.toString())
        amount.setText("95000000")
        assertEquals("95.000.000", amount.text.toString())
        page.findViewById<EditText>(R.id.et_waktu).setText("Senin, 10.00 di kantor cabang")
        page.findViewById<EditText>(R.id.et_kronologis).setText("Pelunas adalah kakak debitur.")
        val ktp = pickPhoto(page, R.id.iv_ktp_pelunas, "ktp")
        // Submit waits for both photos.
        assertFalse(submit.isEnabled)
        val surat = pickPhoto(page, R.id.iv_surat_pernyataan, "surat")
        assertTrue(submit.isEnabled)

        // for an agency, one must be chosen
        page.findViewById<RadioButton>(R.id.rbForAgency).performClick()
        assertFalse(submit.isEnabled)
        pickAgency(page, "CV Jasa Tertib Abadi")
        assertTrue(submit.isEnabled)

        submit.performClick()
        // A successful submit finishes the form with RESULT_OK.
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val memo = newestMemo()
        synchronized(server.store) {
            // The memo is stored as a repayment memo in check status with PPK 2, agency 2, the
            // prefixed phone number, the PPK's 120 days and the plain amount.
            assertEquals(
                listOf("repayment_memo", "check", 2, 2, "Siti Aminah", "081234567890", 120, "95000000", "Senin, 10.00 di kantor cabang", "Pelunas adalah kakak debitur."),
                listOf(memo.type, memo.status, memo.ppk?.id, memo.agency?.id, memo.name, memo.phoneNumber, memo.lateDays, memo.nominalPrice, memo.appointmentNote, memo.chronological)
            )
            // The KTP photo is stored as identity_image and the letter as form_image, byte for
            // byte, in that key order.
            assertEquals(listOf("identity_image", "form_image"), memo.images.keys.toList())
            assertArrayEquals(ktp.readBytes(), memo.images["identity_image"]!!.bytes)
            assertArrayEquals(surat.readBytes(), memo.images["form_image"]!!.bytes)
            // One form submission is stored, carrying the new memo's id and the coordinates passed
            // to locate.
            val sent = server.store.memoForms.submissions.single()
            assertEquals(listOf(memo.id, -6.9175, 107.6191), listOf(sent.memoId, sent.latitude, sent.longitude))
        }

        // Handing the result to the memo screen makes its first tab reload, with the new memo on
        // top.
        shadowOf(frame).receiveResult(ask, Activity.RESULT_OK, null)
        settleUntil { names(pengajuan).firstOrNull() == "Siti Aminah" }
    }

    @Test
    fun newSalesMemoWithItsSixPhotos() {
        // Built directly from a page extra, not through the memo screen; no agency is chosen, so
        // the stored agency is null.
        val page = Robolectric.buildActivity(ActFrame::class.java, Intent(app, ActFrame::class.java).putExtra(Const.Extra.PAGE, Const.Page.MEMO_PENJUALAN)).setup().get()
        locate(-6.9, 107.6)
        // The search matches one PPK, stored as id 6; pelunasan = false expects the PPK screen to
        // be opened for sales.
        pickPpk(page, "d 3344", pelunasan = false)
        page.findViewById<EditText>(R.id.et_nama_pembeli).setText("Bengkel Maju Jaya")
        page.findViewById<EditText>(R.id.et_nomor_telepon).setText("81322223333")
        page.findViewById<EditText>(R.id.et_nominal_pembelian).setText("6500000")
        page.findViewById<EditText>(R.id.et_waktu).setText("Sabtu, 10.00 di bengkel")
        page.findViewById<EditText>(R.id.et_chronology).setText("Unit dibeli bengkel rekanan.")
        val slots = listOf(R.id.iv_ktp_pembeli, R.id.iv_surat_penawaran, R.id.iv_foto_depan, R.id.iv_foto_samping, R.id.iv_foto_belakang, R.id.iv_foto_mesin)
        val photos = slots.mapIndexed { i, slot -> pickPhoto(page, slot, "foto$i") }
        val submit = page.findViewById<Button>(R.id.b_submit)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitUntil { page.isFinishing }

        val memo = newestMemo()
        synchronized(server.store) {
            assertEquals(listOf("sales_memo", 6, null, "Bengkel Maju Jaya", "6500000"), listOf(memo.type, memo.ppk?.id, memo.agency, memo.name, memo.nominalPrice))
            val kinds = listOf("identity_image", "form_image", "vehicle_front", "vehicle_side", "vehicle_back", "vehicle_machine")
            assertEquals(photos.map { it.readBytes().toList() }, kinds.map { memo.images[it]!!.bytes.toList() })
        }
    }

    @Test
    fun reviseASentBackMemoFromRevisi() {
        val frame = openMemo()
        val revisi = showTab(frame, 2, R.id.rv_revisi)
        // The row comes from a bound holder, not a laid-out one; its click still starts the form
        // for a result from the memo screen.
        rows(revisi).single { it.text(R.id.tv_nama) == "Bambang Wijaya" }.performClick()
        val ask = shadowOf(frame).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(ActFrame::class.java, ask).setup().get()
        val nominal = page.findViewById<EditText>(R.id.et_nominal_pelunasan)
        // The form loads the memo asynchronously; the grouped amount shows that it has arrived.
        waitUntil { nominal.text.toString() == "7.500.000" }
        locate(-6.95, 107.65)
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        // The loaded form shows the reason the memo was sent back, the PPK's data, and the phone
        // number without its leading 0.
        assertEquals(
            listOf("Foto KTP pelunas buram, mohon unggah ulang", "Bambang Wijaya", "1100230005", "Kategori : Kredit Tanpa Angunan", "Bambang Wijaya", "81311110005", "45"),
            listOf(text(R.id.tv_reason), text(R.id.tv_name), text(R.id.tv_id), text(R.id.tv_category), text(R.id.et_nama_pelunas), text(R.id.et_nomor_telepon), text(R.id.et_keterlambatan))
        )
        assertTrue(page.findViewById<RadioButton>(R.id.rbNotForAgency).isChecked)
        // The PPK cannot be changed in a revision.
        assertFalse(page.findViewById<View>(R.id.cv_pilih_ppk).isEnabled)
        val submit = page.findViewById<Button>(R.id.b_submit)
        val oldLetter = memo(5).images["form_image"]

        // a photo taken away must be replaced
        page.findViewById<View>(R.id.iv_delete_ktp_pelunas).performClick()
        // A deleted photo disables submit until a new one is picked.
        assertFalse(submit.isEnabled)
        val ktp = pickPhoto(page, R.id.iv_ktp_pelunas, "ktp_baru")
        nominal.setText("8000000")
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        val revised = memo(5)
        synchronized(server.store) {
            // After the revision the memo's status is admin_recheck, with the new amount and the
            // new KTP photo.
            assertEquals(listOf("admin_recheck", "8000000"), listOf(revised.status, revised.nominalPrice))
            assertArrayEquals(ktp.readBytes(), revised.images["identity_image"]!!.bytes)
            assertTrue(revised.images["form_image"] === oldLetter)
        }
        // the form's result reaches the memo screen, which refreshes the Revisi tab
        shadowOf(frame).receiveResult(ask, Activity.RESULT_OK, null)
        // After the revision only Fajar Ramadhan stays in the Revisi tab, and a new memo screen
        // shows Bambang Wijaya at the top of the first tab.
        settleUntil { names(revisi) == listOf("Fajar Ramadhan") }
        val again = openMemo()
        assertEquals(listOf("Fajar Ramadhan"), names(showTab(again, 2, R.id.rv_revisi)))
        assertEquals("Bambang Wijaya", names(showTab(again, 0, R.id.rv_proses)).first())
    }

    @Test
    fun revisionRefusedOnceTheMemoIsNoLongerSentBack() {
        // Only the id and a few fields are passed; the form loads the rest, such as the agency,
        // from the server.
        val memo = Memo(id = 6, memo_type = "Memo Penjualan", name = "Fajar Ramadhan", status = "sent_back")
        val page = Robolectric.buildActivity(ActFrame::class.java, Intent(app, ActFrame::class.java)
            .putExtra(Const.Extra.PAGE, Const.Page.MEMO_PENJUALAN).putExtra(Const.Extra.MEMO, memo)).setup().get()
        val agency = page.findViewById<TextView>(R.id.tv_agency_name)
        waitUntil { agency.text.toString() == "CV Jasa Tertib Abadi" }
        assertTrue(page.findViewById<RadioButton>(R.id.rbForAgency).isChecked)
        locate(-6.9, 107.6)
        // meanwhile the memo was taken back into process
        synchronized(server.store) { server.store.memos.memos.single { it.id == 6 }.status = "review" }

        val submit = page.findViewById<Button>(R.id.b_submit)
        assertTrue(submit.isEnabled)
        // The server refuses the revision: its message is shown in a dialog, the page stays open
        // and the status stays review.
        submit.performClick()
        // Reads the message only while the latest dialog is showing, and null otherwise.
        fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        waitUntil { message() != null }
        assertEquals("Hanya memo yang dikembalikan yang dapat direvisi\n", message())
        assertFalse(page.isFinishing)
        assertEquals("review", memo(6).status)

        // opened again, the form cannot load the memo and says why
        ShadowDialog.getLatestDialog().dismiss()
        // The old dialog is dismissed first, so the message awaited below comes from the new
        // page's failed load.
        Robolectric.buildActivity(ActFrame::class.java, page.intent).setup()
        waitUntil { message() == "Hanya memo yang dikembalikan yang dapat direvisi\n" }
    }
}
