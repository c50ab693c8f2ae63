/*
 * Loads a memo's receipt details from the API, shows them, and submits a receipt with status
 * "full_paid". The Memo comes in through the fragment arguments and is read in onCreate.
 * onViewCreated sets up the payment-type field and the submit button, then loads the detail, and
 * init writes that result into the text views. A submit posts the receipt and sets RESULT_OK on
 * the hosting activity, or on its parent, before closing it. Both requests run on the io
 * scheduler, deliver on the main thread and are added to compositeDisposable.
 */
package com.zalvefen.support.fragment.memo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Memo
import com.zalvefen.support.model.MemoDetail
import com.zalvefen.support.util.createStringMultipartBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.android.ext.android.inject

class FragmentUnggahStruk : BaseFragment() {
    private val apiService: ApiService by inject()
    private var memoDetail: MemoDetail? = null
    private var memo: Memo? = null
    private var nominal = 0L
    private var isWriteExternalGranted = false
    private var isReadExternalGranted = false

    companion object {
        private const val ARG_MEMO = "arg_memo"

        /**
         * The memo is stored as a parcelable under ARG_MEMO, and a null memo is accepted. With a
         * null memo, onCreate leaves memo null and getDetail does nothing.
         */
        fun newInstance(memo: Memo?): FragmentUnggahStruk {
            val fragment = FragmentUnggahStruk()
            val bundle = Bundle()
            bundle.putParcelable(ARG_MEMO, memo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * memo must be set before submitting, because the !! on its id throws before any request is
     * built when it is null.
     */
    private fun createMemo() {
        val multiPart = ArrayList<MultipartBody.Part>()
        val params = HashMap<String, RequestBody>()
        // status is the only form field sent, and multiPart stays empty, so the request carries no
        // file parts.
        params["memo_receipt[status]"] = createStringMultipartBody("full_paid")
        apiService.createMemoReceipt(memo?.id!!, multiPart, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .subscribe({
                    closeProgressDialog()
                    activity?.let {
                        // When the activity is nested inside a parent activity, the result goes to
                        // the parent so that the parent's caller receives RESULT_OK.
                        if (it.parent != null) it.parent.setResult(Activity.RESULT_OK)
                        else it.setResult(Activity.RESULT_OK)
                    }
                    closeActivity()
                }, { t ->
                    closeProgressDialog()
                    // If the fragment has lost its context by the time the error arrives, the
                    // error is dropped and nothing is shown.
                    context?.let { ErrorHandler().showError(it, t) }
                })
                .addTo(compositeDisposable)
    }

    /**
     * The fetched detail is kept in memoDetail before init renders it. With a null memo, no
     * request is made.
     */
    private fun getDetail() {
        memo?.let {
            apiService.getMemoReceiptDetail(it.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        memoDetail = it
                        init(it)
                    }, { t ->
                        context?.let { ErrorHandler().showError(it, t) }
                    })
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Each view lookup is null-tolerant, and null fields render as empty text. For example, a null
     * ppk_id shows as "ID ".
     */
    private fun init(memoDetail: MemoDetail) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_name)?.let {
            it.text = memoDetail.name.orEmpty()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_id_ppk)?.let {
            it.text = "ID ${memoDetail.ppk_id.orEmpty()}"
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_outstanding)?.let {
            it.text = "Outstanding : ${memoDetail.nominal_outstanding.orEmpty()}"
        }

        // When collateral is null, the plate, brand, type, colour and year views keep their layout
        // text.
        memoDetail.collateral?.let { collateral ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_plat)?.let {
                it.text = collateral.license_plate.orEmpty()
            }

            requireView().findViewById<AppCompatTextView>(R.id.tv_brand)?.let {
                it.text = collateral.brand.orEmpty()
            }

            requireView().findViewById<AppCompatTextView>(R.id.tv_jenis)?.let {
                it.text = collateral.vehicle_type.orEmpty()
            }

            requireView().findViewById<AppCompatTextView>(R.id.tv_warna)?.let {
                it.text = collateral.color.orEmpty()
            }

            requireView().findViewById<AppCompatTextView>(R.id.tv_tahun)?.let {
                it.text = collateral.year.orEmpty()
            }
        }

        // This is an exact string match. Any other memo_type, including null, gets the "Nominal
        // Pelunasan" label.
        if (memoDetail.memo_type == "Memo Penjualan") {
            requireView().findViewById<AppCompatTextView>(R.id.tv_nominal_pelunasan)?.let {
                it.text = "Nominal Penjualan : ${memoDetail.nominal_price.orEmpty()}"
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_nominal_pelunasan)?.let {
                it.text = "Nominal Pelunasan : ${memoDetail.nominal_price.orEmpty()}"
            }
        }
    }

    /**
     * dialog is null when there is no context, so no dialog is shown. b_lunas only dismisses the
     * dialog and leaves the field's text as set in onViewCreated.
     */
    private fun showJenisBayarDialog() {
        val dialog = context?.let {
            MaterialDialog.Builder(it)
                .customView(R.layout.dialog_jenis_bayar, false)
                .build()
        }
        dialog?.findViewById(R.id.b_lunas)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // memo is read here so that it is set before onViewCreated calls getDetail.
        arguments?.let { memo = it.getParcelable(ARG_MEMO) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unggah_struk, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.et_jenis_bayar)?.setOnClickListener {
            showJenisBayarDialog()
        }
        requireView().findViewById<EditText>(R.id.et_jenis_bayar)?.setText("Bayar Lunas")

        requireView().findViewById<Button>(R.id.b_submit)?.setOnClickListener {
            createMemo()
        }
        // The detail is requested after the listeners are attached. init later uses requireView,
        // so the view must still exist when the result arrives.
        getDetail()
    }
}
