/*
 * Shows one memo in read-only form. It starts from the Memo extra and fills the view from a detail
 * request. The memo type switches labels and the vehicle photos between a sale and a repayment.
 * Agency, receipt and vehicle sections appear only when their data is present. An approved memo
 * offers the receipt upload, and its RESULT_OK is passed to the caller.
 */
package com.zalvefen.support.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zalvefen.support.Const
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ActivityMemoDetailBinding
import com.zalvefen.support.model.ImageContainer
import com.zalvefen.support.model.Memo
import com.zalvefen.support.model.MemoDetail
import com.zalvefen.support.util.Formatter
import com.zalvefen.support.util.humanizeCollateralCategory
import com.zalvefen.support.util.humanizeMemoStatus
import com.zalvefen.support.util.toUIDateFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * Read-only detail of the memo in the "memo" extra. An approved memo offers the receipt upload
 * (ActFrame page 12); once that is done the caller gets RESULT_OK.
 */
class MemoDetailActivity : AppCompatActivity() {

    private val apiService: ApiService by inject()
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityMemoDetailBinding
    /**
     * Taken from the extra. When it is null there is no title, nothing loads, and the upload page
     * gets a null memo.
     */
    private var memo: Memo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        memo = intent.getParcelableExtra(Const.Extra.MEMO)
        title = memo?.memo_type

        binding.bUnggah.setOnClickListener {
            val intent = Intent(this, ActFrame::class.java)
                .putExtra(Const.Extra.PAGE, Const.Page.UNGGAH_STRUK)
                .putExtra(Const.Extra.MEMO, memo)
            // PROCESS_PPK is the request code onActivityResult matches for the upload.
            startActivityForResult(intent, Const.RequestCode.PROCESS_PPK)
        }
        getDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The receipt is in and the memo finished: the list that opened this detail reloads.
        if (requestCode == Const.RequestCode.PROCESS_PPK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun getDetail() {
        // Without a memo nothing is requested, and the view keeps its layout defaults.
        val id = memo?.id ?: return
        apiService.getMemoDetail(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { ErrorHandler().showError(this, it) })
            .addTo(compositeDisposable)
    }

    private fun show(detail: MemoDetail) = with(binding) {
        // Any memo type other than the sale constant is shown with the repayment labels.
        val penjualan = detail.memo_type == Const.MemoType.PENJUALAN
        tvMemoType.text = detail.memo_type.orEmpty()
        tvStatus.text = detail.status?.humanizeMemoStatus().orEmpty()
        tvPpk.text = detail.ppk_id.orEmpty()
        tvNamaTitle.text = if (penjualan) "Nama Pembeli" else "Nama Pelunas"
        tvNama.text = detail.name.orEmpty()
        tvTelepon.text = detail.phone_number.orEmpty()
        tvLate.text = "${detail.late_days} hari"
        tvNominalTitle.text = if (penjualan) "Nominal Penjualan" else "Nominal Pelunasan"
        // price formats numeric strings and shows others unchanged.
        tvNominal.text = price(detail.nominal_price)
        tvKronologis.text = detail.chronological.orEmpty()
        tvWaktu.text = detail.appointment_note.orEmpty()
        tvTanggalPembuatan.text = detail.assign_date?.toUIDateFormat.orEmpty()
        tvOutstandingTop.text = detail.nominal_outstanding.orEmpty()

        val collateral = detail.collateral
        tvCategory.text = collateral?.category?.humanizeCollateralCategory().orEmpty()
        tvPlat.text = collateral?.license_plate.orEmpty()
        tvBrand.text = collateral?.brand.orEmpty()
        tvJenis.text = collateral?.vehicle_type.orEmpty()
        tvWarna.text = collateral?.color.orEmpty()
        tvTahun.text = collateral?.year.orEmpty()
        // The vehicle rows show only for category "motor" or "mobil". Any other category, or no
        // collateral, hides them.
        groupVehicle.visibility = visibleIf(collateral?.category == "motor" || collateral?.category == "mobil")

        tvFotoKtp.text = if (penjualan) "KTP Pembeli" else "KTP Pelunas"
        tvSurat.text = if (penjualan) "Surat Penawaran" else "Surat Pernyataan"
        photo(ivFotoKtp, detail.identity_image)
        photo(ivFotoSurat, detail.form_image)
        // The four vehicle photos load only for a sale memo. For other memos their group is hidden
        // and not loaded.
        gPenjualan.visibility = visibleIf(penjualan)
        if (penjualan) {
            photo(ivFotoDepan, detail.vehicle_front)
            photo(ivFotoSamping, detail.vehicle_side)
            photo(ivFotoBelakang, detail.vehicle_back)
            photo(ivFotoMesin, detail.vehicle_machine)
        }

        cvAgency.visibility = visibleIf(detail.agency != null)
        tvAgencyName.text = detail.agency?.name.orEmpty()
        tvAgencyEmail.text = detail.agency?.email.orEmpty()
        tvAgencyPhone.text = detail.agency?.phoneNumber.orEmpty()

        val receipt = detail.memo_receipt
        cvStruk.visibility = visibleIf(receipt != null)
        if (receipt != null) {
            // Only the status "full_paid" counts as paid in full. Any other status, null included,
            // shows the partial-payment group.
            val lunas = receipt.status == "full_paid"
            tvPembayaran.text = if (lunas) "Bayar Lunas" else "Bayar Parsial"
            gParsial.visibility = visibleIf(!lunas)
            tvNominalTransfer.text = price(receipt.nominal_transfer)
            photo(ivFotoStrukKlien, receipt.client_image)
            photo(ivFotoStrukBmp, receipt.bmp_image)
            photo(ivFotoStrukTs, receipt.field_collection_image)
            photo(ivFotoStrukAgency, receipt.agency_image)
            photo(ivFotoStrukAgentdc, receipt.agent_dc_image)
            photo(ivFotoStrukSpvdc, receipt.spv_dc_image)
        }

        // The upload button shows only when the status is exactly "approve".
        bUnggah.visibility = visibleIf(detail.status == "approve")
    }

    private fun photo(view: ImageView, image: ImageContainer?) {
        // A missing container, image or url leaves the view as it was.
        image?.image?.url?.let { Glide.with(this).load(it).into(view) }
    }

    /**
     * "1500000" becomes "Rp " followed by Formatter's text for 1500000. A string that isn't a
     * whole number, such as "1.500.000", is shown as it is, and null gives "".
     */
    private fun price(value: String?): String =
        value?.toLongOrNull()?.let { "Rp ${Formatter().getFormattedPrice(it)}" } ?: value.orEmpty()

    /**
     * GONE rather than INVISIBLE, so hidden sections take no space.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
