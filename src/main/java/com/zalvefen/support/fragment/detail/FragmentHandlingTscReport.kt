/*
 * Fills in and sends a re-survey report. Five pickers store their chosen Item by index into items,
 * and four camera slots store their URIs into fotoUris. The slot being filled is recorded in
 * selectedFotoType before the picker opens, because the picture comes back later through
 * onActivityResult. submit turns the photos into file parts and the fields into
 * report_re_survey[...] string parts. It posts them as a new report, or as an update when the
 * survey is rejected, and leaves the vehicle fields out for syariah products.
 */
package com.zalvefen.support.fragment.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.ItemRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.databinding.DialogItemBinding
import com.zalvefen.support.databinding.FragmentHandlingReportTscBinding
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.model.Item
import com.zalvefen.support.model.SurveyDetail
import com.zalvefen.support.util.FileUtil
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

/**
 * These are the indexes into items. They overlap with the photo indexes below in value only, since
 * the two sets index different arrays.
 */
private const val LEASEBACK     = 0
private const val HOME_STATUS   = 2
private const val CUSTOMER_STATUS  = 1
/**
 * These are the indexes into fotoUris. submit's name list follows the same order.
 */
private const val FOTO_RUMAH  = 0
private const val FOTO_PENERIMA  = 1
private const val UNIT_STATUS   = 3
private const val FOTO_UNIT   = 2
private const val FOTO_WORKPLACE   = 3
private const val CATEGORY  = 4

/**
 * The re-survey report (ActFrame page 8, with the SurveyDetail under "survey_detail"): the first
 * report of a new re-survey, or the new report of a rejected one. Closes with RESULT_OK once sent.
 */
class FragmentHandlingTscReport : BaseFragment() {

    private val apiService by inject<ApiService>()
    private lateinit var binding: FragmentHandlingReportTscBinding
    private var surveyDetail: SurveyDetail? = null
    /**
     * This is set just before the picker opens and read when its result arrives.
     */
    private var selectedFotoType = FOTO_RUMAH
    /** The photos by slot, FOTO_RUMAH to FOTO_WORKPLACE. */
    private val fotoUris = arrayOfNulls<Uri>(4)
    /** The chosen item of each picker, LEASEBACK to CATEGORY. */
    private val items = arrayOfNulls<Item>(5)

    /** Syariah products carry no vehicle, as ReportRecyclerAdapter shows them. */
    private val isSyariah get() = surveyDetail?.product_type.equals("syariah", ignoreCase = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        surveyDetail = arguments?.getParcelable(ARG_SURVEY_DETAIL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHandlingReportTscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ccNote = surveyDetail?.call_center_note
        // The call center note card is hidden when the note is null or blank.
        binding.cvCcNote.visibility = if (ccNote.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvCcNote.text = ccNote ?: ""
        if (isSyariah) {
            // Hides the vehicle section. submit skips the collateral fields to match.
            binding.tvKetKendaraan.visibility = View.GONE
            binding.BoxKetKendaraan.visibility = View.GONE
        }

        // Each picker passes its own index, so the choice lands in the matching items entry and
        // text field.
        binding.etLeaseback.setOnClickListener { showItemDialog(LEASEBACK, Const.Leaseback()) }
        binding.etCustomerStatus.setOnClickListener { showItemDialog(CUSTOMER_STATUS, Const.CustomerStatus()) }
        binding.etHomeStatus.setOnClickListener { showItemDialog(HOME_STATUS, Const.Rumah()) }
        binding.etUnitStatus.setOnClickListener { showItemDialog(UNIT_STATUS, Const.Kendaraan()) }
        binding.etCategory.setOnClickListener { showItemDialog(CATEGORY, Const.Category()) }

        binding.ivFotoRumah.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_RUMAH) }
        binding.ivFotoPenerima.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_PENERIMA) }
        binding.ivFotoUnit.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_UNIT) }
        binding.ivFotoWorkplace.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_WORKPLACE) }

        binding.bSubmit.setOnClickListener { submit() }
    }

    private fun showItemDialog(type: Int, list: ArrayList<Item>) {
        val dialogBinding = DialogItemBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        // A tap stores the item, shows its name in the field for this type, and closes the dialog.
        // The else branch covers CATEGORY.
        dialogBinding.rvItem.adapter = ItemRecyclerAdapter(list) { item ->
            items[type] = item
            when (type) {
                LEASEBACK -> binding.etLeaseback
                CUSTOMER_STATUS -> binding.etCustomerStatus
                HOME_STATUS -> binding.etHomeStatus
                UNIT_STATUS -> binding.etUnitStatus
                else -> binding.etCategory
            }.setText(item.name)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun checkPermissionAndOpenImagePicker(type: Int) {
        // The slot is recorded before the permission check, so the result still knows its slot
        // even if the picker opens only after a permission prompt.
        selectedFotoType = type
        checkStoragePermission { ImagePicker.with(this).cameraOnly().start() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImagePicker.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Picking again for a slot replaces its earlier URI.
                    fotoUris[selectedFotoType] = data?.data
                    val target = when (selectedFotoType) {
                        FOTO_RUMAH -> binding.ivFotoRumah
                        FOTO_PENERIMA -> binding.ivFotoPenerima
                        FOTO_UNIT -> binding.ivFotoUnit
                        else -> binding.ivFotoWorkplace
                    }
                    // The picked image is shown in the tapped slot, center-cropped.
                    Glide.with(this).load(data?.data).centerCrop().into(target)
                }
                ImagePicker.RESULT_ERROR -> UiHelper().shortToast(requireContext(), ImagePicker.getError(data))
            }
        }
    }

    private fun submit() {
        // Nothing is sent without a survey or while detached from a context.
        val survey = surveyDetail ?: return
        val context = context ?: return
        // Parts go under report_re_survey[...], the names model/Report.kt reads back.
        val photoParts = mutableListOf<MultipartBody.Part>()
        // The slot index selects the URI, so slot 0 becomes
        // report_re_survey[home_image_attributes][image]. Slots for which FileUtil gives no file
        // are left out.
        listOf("home_image", "customer_image", "vehicle_image", "workplace_image").forEachIndexed { slot, name ->
            FileUtil().getFileFromUri(context, fotoUris[slot])
                ?.let { photoParts.add(createFileMultipartBody("report_re_survey[${name}_attributes][image]", it)) }
        }
        val partMap = HashMap<String, RequestBody>()
        // Keys are prefixed, so "[leaseback]" becomes "report_re_survey[leaseback]". A null value
        // is skipped. As a result, unpicked items are omitted, while text fields are always sent,
        // even when empty.
        fun put(key: String, value: String?) {
            if (value != null) partMap["report_re_survey$key"] = createStringMultipartBody(value)
        }
        put("[customer_name]", binding.etCustomerName.text.toString())
        put("[job]", binding.etJob.text.toString())
        put("[coverage_area]", binding.etCoverageArea.text.toString())
        put("[leaseback]", items[LEASEBACK]?.item_id)
        put("[customer_status]", items[CUSTOMER_STATUS]?.item_id)
        put("[home_status]", items[HOME_STATUS]?.item_id)
        put("[unit_status]", items[UNIT_STATUS]?.item_id)
        put("[note]", binding.etNote.text.toString())
        if (!isSyariah) {
            // Category, brand, type, color, plate and year go under collateral_attributes and are
            // only sent for non-syariah products.
            put("[collateral_attributes][category]", items[CATEGORY]?.item_id)
            put("[collateral_attributes][brand]", binding.etBrand.text.toString())
            put("[collateral_attributes][vehicle_type]", binding.etVehicleType.text.toString())
            put("[collateral_attributes][color]", binding.etColor.text.toString())
            put("[collateral_attributes][license_plate]", binding.etLicensePlate.text.toString())
            put("[collateral_attributes][year]", binding.etYear.text.toString())
        }

        // A rejected re-survey already has a report, which the new one replaces.
        val request = if (survey.status == "rejected") apiService.updateReportReSurvey(survey.id, photoParts, partMap)
        else apiService.reportReSurvey(survey.id, photoParts, partMap)
        // Success shows the server message, sets RESULT_OK and closes the activity. Failure goes
        // to ErrorHandler. Both hide the progress dialog first.
        request.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .subscribe({ body ->
                closeProgressDialog()
                UiHelper().shortToast(context, UiHelper().getMessage(body))
                activity?.setResult(Activity.RESULT_OK)
                closeActivity()
            }, { throwable ->
                closeProgressDialog()
                ErrorHandler().showError(context, throwable)
            })
            .addTo(compositeDisposable)
    }

    companion object {
        private const val ARG_SURVEY_DETAIL = "arg_survey_detail"

        /**
         * The survey detail goes into the arguments and is read back in onCreate.
         */
        fun newInstance(surveyDetail: SurveyDetail?): FragmentHandlingTscReport = FragmentHandlingTscReport().apply {
            arguments = Bundle().apply { putParcelable(ARG_SURVEY_DETAIL, surveyDetail) }
        }
    }
}
