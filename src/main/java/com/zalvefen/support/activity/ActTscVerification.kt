/*
 * Sends one verification for the contracts picked in an earlier list. It sends their re-survey
 * ids, one optional receipt photo taken with the camera, and a note. The contract ids are only
 * displayed: as a count, a joined line, and a dialog list. The photo comes back through
 * onActivityResult and is kept as receiptUri until verify reads it. A progress dialog covers the
 * request, and success returns RESULT_OK and closes.
 */
package com.zalvefen.support.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ActivityActTscVerificationBinding
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.util.FileUtil
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import okhttp3.MultipartBody
import org.koin.android.ext.android.inject

/**
 * Verifies the contracts chosen in FragmentTscVerification (extras "list_ppk_id": their re-survey
 * ids, "contract_id": their contract ids) with a receipt photo and a note; RESULT_OK once sent.
 */
class ActTscVerification : AppCompatActivity() {

    private val apiService: ApiService by inject()
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityActTscVerificationBinding
    /**
     * Null until a photo is taken. A later photo replaces it.
     */
    private var receiptUri: Uri? = null

    /**
     * Lazy, so the intent is read after the activity has it. A missing extra gives an empty list,
     * which is still sent.
     */
    private val listPpkId: ArrayList<String> by lazy { intent.getStringArrayListExtra(Const.Extra.LIST_PPK_ID) ?: ArrayList() }
    /**
     * Used only for display. The request sends listPpkId.
     */
    private val listContractId: ArrayList<String> by lazy { intent.getStringArrayListExtra("contract_id") ?: ArrayList() }

    /**
     * Built once, on first use. It cannot be cancelled, so it stays up until a callback dismisses
     * it.
     */
    private val progressDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this)
            .content(R.string.msg_please_wait)
            .progress(true, 0)
            .cancelable(false)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActTscVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Three ids "A", "B" and "C" show "3" and "A, B, C".
        binding.tvInitialNumber.text = listContractId.size.toString()
        binding.tvIdContract.text = listContractId.joinToString(", ")
        binding.tvViewAll.setOnClickListener { showContracts() }
        binding.cvTandaTerima.setOnClickListener { ImagePicker.with(this).cameraOnly().start() }
        binding.bSubmitVerify.setOnClickListener { verify() }
    }

    override fun onDestroy() {
        // Clearing cancels a request still running, so its callbacks don't reach a destroyed
        // activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image picker's results are handled here.
        if (requestCode != ImagePicker.REQUEST_CODE) return
        when (resultCode) {
            RESULT_OK -> {
                // Null data leaves receiptUri null, and verify then sends no photo.
                receiptUri = data?.data
                Glide.with(this).load(receiptUri).centerCrop().into(binding.ivTandaTerima)
            }
            // A cancelled pick matches neither branch and keeps the earlier photo.
            ImagePicker.RESULT_ERROR -> UiHelper().shortToast(this, ImagePicker.getError(data))
        }
    }

    private fun showContracts() {
        val view = layoutInflater.inflate(R.layout.dialog_verification_list, null)
        view.findViewById<TextView>(R.id.tv_description).text = getString(R.string.chosen_contracts, listContractId.size)
        view.findViewById<ListView>(R.id.lv_list_ppk).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, listContractId)
        val dialog = AlertDialog.Builder(this).setView(view).show()
        view.findViewById<Button>(R.id.bClose).setOnClickListener { dialog.dismiss() }
    }

    private fun verify() {
        UiHelper().hideKeyboard(this)
        val photoParts = mutableListOf<MultipartBody.Part>()
        // No photo part is sent when receiptUri is null or cannot be turned into a file. The
        // request still goes out.
        FileUtil().getFileFromUri(this, receiptUri)?.let { photoParts.add(createFileMultipartBody("receipt_image", it)) }
        // The note is always sent, even when empty.
        val partMap = mutableMapOf("notes" to createStringMultipartBody(binding.etNotes.text.toString()))
        // The request runs on the io scheduler that AppModule gives every ApiService call. Results
        // come back on the main thread.
        apiService.verifyContract(photoParts, partMap, listPpkId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialog.show() }
            .subscribe({ body ->
                progressDialog.dismiss()
                UiHelper().shortToast(this, UiHelper().getMessage(body))
                // The caller reloads on RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }, { error ->
                progressDialog.dismiss()
                ErrorHandler().showError(this, error)
            }).addTo(compositeDisposable)
    }
}
