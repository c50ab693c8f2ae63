/*
 * Runs a form that creates a new memo or edits an existing one, collecting buyer name, phone,
 * amount, delay days, appointment note and chronology, a PPK, an optional agency, six images and
 * the user's current location, and sends them all in one multipart request. onCreate reads the
 * optional memo, then onViewCreated wires the listeners and either loads that memo through getEdit
 * and init or goes straight to the location flow. The location flow runs checkLocationSetting,
 * then checkLocationPermission, then locationCallback, which stores a single fix and stops.
 * Picker, PPK, agency and settings results come back through onActivityResult, where the shared
 * type field tells which image slot a picked image fills. Field, image, agency and location
 * changes call adjustSubmitButton, which decides whether the button that calls createMemo is
 * enabled.
 */
package com.zalvefen.support.fragment.memo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActSelectAgency
import com.zalvefen.support.activity.SearchPpkActivity
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.MapHelper
import com.zalvefen.support.model.Agency
import com.zalvefen.support.model.Memo
import com.zalvefen.support.model.MemoDetail
import com.zalvefen.support.model.PPK
import com.zalvefen.support.util.afterTextChanged
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import com.zalvefen.support.util.Formatter
import com.zalvefen.support.util.humanizeCollateralCategory
import com.zalvefen.support.util.saveImageToPicturesDir
import com.zalvefen.support.widget.CustomImageView
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.android.ext.android.inject

/**
 * Slot codes stored in type. onActivityResult matches the first five by name and sends any other
 * value, FOTO_MESIN included, to the engine-photo slot.
 */
private const val KTP_PEMBELI = 0
private const val SURAT_PENAWARAN = 1
private const val FOTO_DEPAN = 2
private const val FOTO_SAMPING = 3
private const val FOTO_BELAKANG = 4
private const val FOTO_MESIN = 5

class FragmentMemoPenjualan : BaseFragment() {

    /**
     * The mode switch: null means create and non-null means edit. It decides the submit rule in
     * adjustSubmitButton, whether createMemo or editMemo is called, whether the delete handlers
     * set their flags, and whether onViewCreated starts with getEdit.
     */
    private var memo: Memo? = null
    /**
     * Set from the SearchPpkActivity result in create mode, or from the loaded detail in init.
     * createMemo sends its id as memo[bad_credit_id], and adjustSubmitButton requires it only in
     * create mode.
     */
    private var ppk: PPK? = null
    /**
     * Sent as memo[created_for] only while rbForAgency is checked. In that state submit stays
     * disabled until this is non-null.
     */
    private var selectedAgency: Agency? = null

    /**
     * Both stay 0.0 until locationCallback writes a fix. adjustSubmitButton treats a zero in
     * either one as no fix yet.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Holds the newly picked image for each slot, taken from the picker result's data Uri.
     * createMemo uploads each non-null one as a file built from Uri.path, and a null slot adds no
     * part.
     */
    private var ktpPembeliUri: Uri? = null
    private var suratPenawaranUri: Uri? = null
    private var fotoDepanUri: Uri? = null
    private var fotoSampingUri: Uri? = null
    private var fotoBelakangUri: Uri? = null
    private var fotoMesinUri: Uri? = null

    /**
     * The last parsed purchase amount. Only the amount field's watcher writes it, after clamping
     * it to 1,000,000,000.
     */
    private var nominal: Long = 0
    // Which image slot the picker result belongs to (KTP_PEMBELI ... FOTO_MESIN)
    private var type = KTP_PEMBELI

    // Set when an image loaded from an existing memo has been removed by the user
    private var ktpDeleted = false
    /**
     * The delete handlers set these only in edit mode. adjustSubmitButton then requires a newly
     * picked image for any flagged slot, while an untouched slot passes on the image that init
     * loaded.
     */
    private var suratDeleted = false
    private var depanDeleted = false
    private var sampingDeleted = false
    private var belakangDeleted = false
    private var mesinDeleted = false

    /**
     * Koin's inject is lazy, so the instance is resolved on first use in getEdit or createMemo.
     */
    val apiService by inject<ApiService>()

    companion object {
        private const val ARG_MEMO = "arg_memo"
        // Puts memo, possibly null, into the arguments, and onCreate reads it back under ARG_MEMO.
        // A null memo opens the form in create mode.
        fun newInstance(memo: Memo? = null) = FragmentMemoPenjualan().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MEMO, memo)
            }
        }
    }

    /**
     * Recomputes the enabled state from scratch on each call, so any handler that changes a field,
     * image, agency, radio choice or location must call it. It starts from the agency rule, then
     * any blank required text field or a zero coordinate turns it off. Create mode also needs ppk
     * and all six Uris. Edit mode needs only replacements for removed slots: deleting the front
     * photo sets depanDeleted, and submit stays off until fotoDepanUri is set again.
     */
    private fun adjustSubmitButton() {
        // With rbNotForAgency checked this starts true whatever selectedAgency holds. With
        // rbForAgency checked and no agency it starts false.
        var enable = !requireView().findViewById<RadioButton>(R.id.rbForAgency).isChecked || selectedAgency != null

        if (requireView().findViewById<EditText>(R.id.et_nama_pembeli)?.text.isNullOrBlank()) enable = false
        if (requireView().findViewById<EditText>(R.id.et_nomor_telepon)?.text.isNullOrBlank()) enable = false
        if (requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.text.isNullOrBlank()) enable = false
        if (requireView().findViewById<EditText>(R.id.et_waktu)?.text.isNullOrBlank()) enable = false
        if (requireView().findViewById<EditText>(R.id.et_keterlambatan)?.text.isNullOrBlank()) enable = false
        if (requireView().findViewById<EditText>(R.id.et_chronology)?.text.isNullOrBlank()) enable = false

        // An exact zero compare is enough because only locationCallback writes these fields, and
        // they start at 0.0.
        if (latitude == .0 || longitude == .0) enable = false

        if (memo == null) {
            if (ppk == null) enable = false

            if (ktpPembeliUri == null
                || suratPenawaranUri == null
                || fotoDepanUri == null
                || fotoSampingUri == null
                || fotoBelakangUri == null
                || fotoMesinUri == null
            ) enable = false
        } else {
            // init loads server images without setting any Uri, so a slot that was never touched
            // passes. Only a deletion without a new pick blocks submit.
            if (ktpDeleted && ktpPembeliUri == null) enable = false
            if (suratDeleted && suratPenawaranUri == null) enable = false
            if (depanDeleted && fotoDepanUri == null) enable = false
            if (sampingDeleted && fotoSampingUri == null) enable = false
            if (belakangDeleted && fotoBelakangUri == null) enable = false
            if (mesinDeleted && fotoMesinUri == null) enable = false
        }

        requireView().findViewById<Button>(R.id.b_submit)?.isEnabled = enable
    }

    /**
     * With permission granted, starts updates on the main looper, so locationCallback runs on the
     * UI thread. Without it, asks for the permission, and onRequestPermissionsResult calls back
     * here once it is granted. A detached fragment is skipped because requireContext would throw.
     */
    @SuppressLint("MissingPermission")
    private fun checkLocationPermission() {
        if (isAdded) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            } else {
                // The request code must match the case in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * First step of the location flow: checks that device settings satisfy locationRequest.
     * Success moves on to the permission check. A resolvable failure shows gpsDialog, whose
     * settings button launches the system resolution, and onActivityResult re-runs this check on
     * RESULT_OK. Any other failure ends in the error dialog with the coordinates still zero.
     */
    private fun checkLocationSetting() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                checkLocationPermission()
            }.addOnFailureListener { e: Exception ->
                if (e is ResolvableApiException) {
                    gpsDialog.show()
                    // The settings button is bound to this failure's resolution each time the
                    // dialog is shown. The request code must match onActivityResult.
                    gpsDialog.findViewById(R.id.b_settings)?.setOnClickListener {
                        gpsDialog.dismiss()
                        try {
                            // Launched through the fragment, so the result arrives in this
                            // fragment's onActivityResult under the settings request code.
                            startIntentSenderForResult(e.resolution.intentSender, Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS, null, 0, 0, 0, null)
                        } catch (sie: IntentSender.SendIntentException) {
                            showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
                        }
                    }
                } else {
                    showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
                }
            }
    }

    /**
     * Every thumbnail tap sets type first and then comes here, and the picker opens only through
     * the callback given to checkStoragePermission.
     */
    private fun checkPermissionAndOpenImagePicker() {
        checkStoragePermission { openImagePicker() }
    }

    /**
     * Builds one multipart request for both modes: an image part for each non-null Uri, plus
     * string fields read straight from the views. A null memo calls createMemo, otherwise editMemo
     * with the memo's id. Both paths show the progress dialog on subscribe. On success they set
     * RESULT_OK and close the activity. On error they close the dialog and pass the error to
     * ErrorHandler. Each subscription is added to compositeDisposable.
     */
    private fun createMemo() {
        val body = arrayListOf<MultipartBody.Part>()
        // Uri.path is treated as a local file path. In edit mode an untouched slot has a null Uri
        // and adds no part. The images_attributes indices 0 to 3 carry depan, samping, belakang
        // and mesin, in that order.
        ktpPembeliUri?.path?.let {
            body.add(createFileMultipartBody("memo[identity_image_attributes][image]", File(it)))
        }
        suratPenawaranUri?.path?.let {
            body.add(createFileMultipartBody("memo[document_image_attributes][image_attributes][image]", File(it)))
        }
        fotoDepanUri?.path?.let {
            body.add(createFileMultipartBody("memo[vehicle_image_attributes][images_attributes][0][image]", File(it)))
        }
        fotoSampingUri?.path?.let {
            body.add(createFileMultipartBody("memo[vehicle_image_attributes][images_attributes][1][image]", File(it)))
        }
        fotoBelakangUri?.path?.let {
            body.add(createFileMultipartBody("memo[vehicle_image_attributes][images_attributes][2][image]", File(it)))
        }
        fotoMesinUri?.path?.let {
            body.add(createFileMultipartBody("memo[vehicle_image_attributes][images_attributes][3][image]", File(it)))
        }

        val parameters = hashMapOf<String, RequestBody>()
        parameters["memo[memo_type]"] = createStringMultipartBody("sales_memo")
        // Interpolates ppk?.id, so ppk has to be set before submit: adjustSubmitButton enforces
        // this in create mode, and init sets it in edit mode.
        parameters["memo[bad_credit_id]"] = createStringMultipartBody("${ppk?.id}")
        parameters["memo[name]"] = createStringMultipartBody("${requireView().findViewById<EditText>(R.id.et_nama_pembeli)?.text}")
        // The phone field holds the number without its leading zero
        parameters["memo[phone_number]"] = createStringMultipartBody("0${requireView().findViewById<EditText>(R.id.et_nomor_telepon)?.text}")
        parameters["memo[late_days]"] = createStringMultipartBody("${requireView().findViewById<EditText>(R.id.et_keterlambatan)?.text}")
        // Strips the thousands dots that the amount watcher inserts, so "1.500.000" is sent as
        // "1500000".
        parameters["memo[nominal_price]"] = createStringMultipartBody(requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.text.toString().replace(".", ""))
        parameters["memo[chronological]"] = createStringMultipartBody("${requireView().findViewById<EditText>(R.id.et_chronology)?.text}")
        parameters["memo[appointment_note]"] = createStringMultipartBody("${requireView().findViewById<EditText>(R.id.et_waktu)?.text}")
        // Coordinates are sent as Kotlin's default Double text, so -6.2 becomes "-6.2".
        parameters["memo[user_lat]"] = createStringMultipartBody("$latitude")
        parameters["memo[user_lng]"] = createStringMultipartBody("$longitude")
        // created_for is left out entirely while rbNotForAgency is checked, even if selectedAgency
        // still holds an earlier pick.
        if (requireView().findViewById<RadioButton>(R.id.rbForAgency).isChecked) {
            selectedAgency?.let {
                parameters["memo[created_for]"] = createStringMultipartBody("${it.id}")
            }
        }

        if (memo == null) {
            apiService
                .createMemo(body, parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgressDialog()
                }
                .subscribe({
                    closeProgressDialog()

                    // The result goes to the parent activity when the host is embedded in one,
                    // otherwise to the host itself, before closeActivity runs.
                    if (activity?.parent != null) {
                        activity?.parent?.setResult(RESULT_OK)
                    } else {
                        activity?.setResult(RESULT_OK)
                    }

                    closeActivity()
                }, {
                    closeProgressDialog()
                    context?.let { ctx -> ErrorHandler().showError(ctx, it) }
                }).addTo(compositeDisposable)
        } else {
            // In edit mode the memo's id selects the record that editMemo updates.
            memo?.id!!.let {
                apiService
                    .editMemo(it, body, parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showProgressDialog()
                    }
                    .subscribe({
                        closeProgressDialog()

                        if (activity?.parent != null) {
                            activity?.parent?.setResult(RESULT_OK)
                        } else {
                            activity?.setResult(RESULT_OK)
                        }

                        closeActivity()
                    }, {
                        closeProgressDialog()
                        context?.let { ctx -> ErrorHandler().showError(ctx, it) }
                    }).addTo(compositeDisposable)
            }
        }
    }

    /**
     * Edit-mode loader: fetches the memo's detail and fills the form via init. Only then does it
     * start the location flow, reopening the progress dialog with the location message that
     * locationCallback later closes.
     */
    private fun getEdit(memo: Memo) {
        apiService
            .getEditMemo(memo.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }
            .subscribe({
                closeProgressDialog()

                init(it)

                showProgressDialog("Mencari lokasi anda saat ini")
                checkLocationSetting()
            }, {
                // If loading fails, the form stays empty and no location lookup is started; the
                // user is told why.
                closeProgressDialog()
                context?.let { context -> ErrorHandler().showError(context, it) }
            }).addTo(compositeDisposable)
    }

    /**
     * Fills the form from a MemoDetail and switches it to the edit layout: shows the revision
     * panel with am_note, locks the PPK card and sets the vehicle labels. Text goes in through
     * setText, which fires the watchers attached in onViewCreated, so each field also reruns
     * adjustSubmitButton and the amount gets reformatted.
     */
    private fun init(item: MemoDetail) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_revision)?.visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tv_reason)?.text = item.am_note.orEmpty()

        // A disabled card doesn't deliver clicks, so SearchPpkActivity can't be opened and the PPK
        // stays fixed while editing.
        requireView().findViewById<CardView>(R.id.cv_pilih_ppk)?.isEnabled = false
        ppk = item.ppk
        requireView().findViewById<TextView>(R.id.tv_pilih_ppk)?.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tv_name)?.text = ppk?.ppk_name.orEmpty()
        requireView().findViewById<TextView>(R.id.tv_name)?.visibility = View.VISIBLE

        requireView().findViewById<AppCompatImageView>(R.id.iv_right_arrow)?.visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.tv_id)?.text = ppk?.ppk_id.orEmpty()
        requireView().findViewById<TextView>(R.id.tv_id)?.visibility = View.VISIBLE

        adjustSubmitButton()

        // Only the label texts are set here. Their visibility and tv_category stay as the layout
        // has them.
        requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_plat)?.text = "Nomor Plat : ${ppk?.vehicle_license.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_brand)?.text = "Brand : ${ppk?.vehicle_brand.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_jenis_kendaraan)?.text = "Jenis Kendaraan : ${ppk?.vehicle_type.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_warna)?.text = "Warna : ${ppk?.vehicle_color.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_tahun)?.text = "Tahun : ${ppk?.year.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_mesin)?.text = "Nomor Mesin : ${ppk?.machine_number.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_rangka)?.text = "Nomor Rangka : ${ppk?.frame_number.orEmpty()}"
        requireView().findViewById<AppCompatTextView>(R.id.tv_outstanding)?.text = "Outstanding : ${ppk?.outstanding.orEmpty()}"

        // selectedAgency mirrors item.agency even when it is null. Checking a radio button fires
        // rgForAgency's listener, which shows or hides cv_agency and reruns adjustSubmitButton.
        selectedAgency = item.agency
        item.agency?.let {
            requireView().findViewById<RadioButton>(R.id.rbForAgency).isChecked = true

            requireView().findViewById<TextView>(R.id.tv_agency_name).text = it.name
            requireView().findViewById<TextView>(R.id.tv_agency_email).text = it.email
            requireView().findViewById<TextView>(R.id.tv_agency_phone).text = it.phoneNumber

            requireView().findViewById<TextView>(R.id.tv_agency_name).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_agency_phone).visibility = View.VISIBLE
        }

        if (selectedAgency == null) {
            requireView().findViewById<RadioButton>(R.id.rbNotForAgency).isChecked = true

            requireView().findViewById<TextView>(R.id.tv_agency_phone).text = "Pilih Mitra"
            requireView().findViewById<TextView>(R.id.tv_agency_name).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_agency_phone).visibility = View.GONE
        }

        requireView().findViewById<EditText>(R.id.et_nama_pembeli)?.setText(item.name.orEmpty())
        // createMemo adds a leading 0 on submit, so the first character is dropped to match what
        // the field holds: "08123" shows as "8123". A null number leaves the field empty.
        requireView().findViewById<EditText>(R.id.et_nomor_telepon)?.setText(item.phone_number?.removeRange(0, 1))
        // The delay field's watcher clears text that starts with 0, so a stored value of 0 shows
        // as an empty field.
        requireView().findViewById<EditText>(R.id.et_keterlambatan)?.setText(item.late_days.toString())
        // The amount watcher reformats this raw value with dots as soon as it is set.
        requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.setText(item.nominal_price)
        requireView().findViewById<EditText>(R.id.et_waktu)?.setText(item.appointment_note.orEmpty())
        requireView().findViewById<EditText>(R.id.et_chronology)?.setText(item.chronological.orEmpty())

        // Each image that is present only loads its URL into the thumbnail and shows the delete
        // icon. The Uri stays null and the deleted flag stays false, so adjustSubmitButton counts
        // the slot as filled.
        item.identity_image?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_ktp_pembeli)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_ktp_pembeli)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }

        item.form_image?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_surat_penawaran)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_surat_penawaran)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }

        item.vehicle_front?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_foto_depan)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_depan)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }

        item.vehicle_side?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_foto_samping)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_samping)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }

        item.vehicle_back?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_foto_belakang)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_belakang)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }

        item.vehicle_machine?.let {
            requireView().findViewById<CustomImageView>(R.id.iv_foto_mesin)?.let { imageView ->
                Glide.with(imageView.context).load(it.image?.url.orEmpty()).into(imageView)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_mesin)?.visibility = View.VISIBLE
            adjustSubmitButton()
        }
    }

    /**
     * Images are cropped, compressed to about 512 KB and limited to 620×620 before the result
     * comes back under request code ImagePicker.REQUEST_CODE.
     */
    private fun openImagePicker() {
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(620, 620)
            .start()
    }

    /**
     * locationCallback calls this only for a non-empty address, so this is where new coordinates
     * cause a submit recheck. With an empty address the button updates on the next field change.
     * The view updates are skipped when no context is attached.
     */
    private fun setAddress(address: String) {
        if (context != null) {
            requireView().findViewById<ProgressBar>(R.id.pb_handling_report)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_status)?.visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_status)?.text = "Lokasi terkini anda"
            requireView().findViewById<TextView>(R.id.tv_address)?.text = address
            requireView().findViewById<TextView>(R.id.tv_address)?.visibility = View.VISIBLE
        }

        adjustSubmitButton()
    }

    /**
     * Lazy, so requireContext is first called on use in checkLocationSetting, after the fragment
     * is attached.
     */
    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireContext())
    }

    /**
     * Lazy like settingsClient. The same instance serves requestLocationUpdates and
     * removeLocationUpdates.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * Built once and reused for every resolvable settings failure. It can't be cancelled, so the
     * user has to pick close, which shows the error dialog, or the settings button, whose click
     * listener checkLocationSetting rebinds each time the dialog is shown. Here the settings
     * button only gets its text.
     */
    private val gpsDialog: MaterialDialog by lazy {
        val gpsDialog = MaterialDialog.Builder(requireContext()).customView(R.layout.dialog_gps_alert, false).build()

        gpsDialog.setCancelable(false)

        gpsDialog.findViewById(R.id.b_close)?.setOnClickListener {
            gpsDialog.dismiss()

            showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
        }

        (gpsDialog.findViewById(R.id.b_settings) as? Button)?.text = "Ok"

        gpsDialog
    }

    /**
     * A single instance created with the fragment, so the object passed to requestLocationUpdates
     * is the same one passed to removeLocationUpdates.
     */
    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            // Results without a lastLocation are ignored, and updates keep running until one
            // carries a location.
            locationResult.lastLocation?.let {
                latitude = it.latitude
                longitude = it.longitude

                // MapHelper turns the coordinates into an address string. An empty string skips
                // setAddress, but the coordinates are still kept.
                val address = MapHelper().getCompleteAddressString(requireContext(), latitude, longitude)
                if (address.isNotEmpty()) setAddress(address)

                // A single fix is enough
                stopLocationUpdates()
                closeProgressDialog()
            }
        }

    }

    /**
     * Called after the first usable fix and from onDestroyView.
     */
    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * A 5 s interval at high accuracy. Because the callback stops after its first location, the
     * interval only matters while waiting for that first fix.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Built from locationRequest, so the settings check tests the same request that the updates
     * will use.
     */
    private val locationSettingsRequest: LocationSettingsRequest =
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build()

    /**
     * Handles the results of all four launched flows. The PPK, agency and image branches update
     * their state and call adjustSubmitButton, while the settings branch restarts the location
     * flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes must match the callers: the PPK search, the settings
        // resolution, the agency picker and ImagePicker.
        when (requestCode) {
            // PPK chosen in SearchPpkActivity
            Const.RequestCode.SEARCH_PPK -> {
                if (resultCode == RESULT_OK) {
                    // A new ppk refreshes the card and every vehicle row, and rows with an empty
                    // value are hidden.
                    ppk = data?.getParcelableExtra("ppk")

                    requireView().findViewById<TextView>(R.id.tv_pilih_ppk)?.visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tv_name)?.text = ppk?.ppk_name.orEmpty()
                    requireView().findViewById<TextView>(R.id.tv_name)?.visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tv_id)?.text = ppk?.ppk_id.orEmpty()
                    requireView().findViewById<TextView>(R.id.tv_id)?.visibility = View.VISIBLE

                    adjustSubmitButton()

                    requireView().findViewById<AppCompatTextView>(R.id.tv_category)?.text =
                        "Kategori : " + ppk?.vehicle_category.orEmpty().humanizeCollateralCategory()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_plat)?.text =
                        "Nomor Plat : ${ppk?.vehicle_license.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_brand)?.text =
                        "Brand : ${ppk?.vehicle_brand.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_jenis_kendaraan)?.text =
                        "Jenis Kendaraan : ${ppk?.vehicle_type.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_warna)?.text =
                        "Warna : ${ppk?.vehicle_color.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_tahun)?.text =
                        "Tahun : ${ppk?.year.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_mesin)?.text =
                        "Nomor Mesin : ${ppk?.machine_number.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_rangka)?.text =
                        "Nomor Rangka : ${ppk?.frame_number.orEmpty()}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_outstanding)?.text =
                        "Outstanding : ${ppk?.outstanding.orEmpty()}"

                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_plat)?.visibility = if (ppk?.vehicle_license.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_brand)?.visibility = if (ppk?.vehicle_brand.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_jenis_kendaraan)?.visibility = if (ppk?.vehicle_type.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_warna)?.visibility = if (ppk?.vehicle_color.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_tahun)?.visibility = if (ppk?.year.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_mesin)?.visibility = if (ppk?.machine_number.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.tv_nomor_rangka)?.visibility = if (ppk?.frame_number.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // The PPK's late_days goes into the delay field, where the watcher clears a
                    // value that starts with 0.
                    requireView().findViewById<EditText>(R.id.et_keterlambatan)?.setText(ppk?.late_days.toString())
                }
            }
            // Location settings resolution
            Const.RequestCode.REQUEST_LOCATION_CHECK_SETTINGS -> if (resultCode == RESULT_OK) {
                // RESULT_OK reruns the whole settings check instead of jumping to the permission
                // step, so a setting that is still unsatisfied shows gpsDialog again.
                checkLocationSetting()
            } else if (resultCode == RESULT_CANCELED) {
                showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
            }
            // Agency chosen in ActSelectAgency
            Const.RequestCode.SELECT_AGENCY -> {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK without the agency extra leaves selectedAgency null. That resets
                    // the card to its placeholder and, while rbForAgency is checked, disables
                    // submit.
                    selectedAgency = data?.getParcelableExtra("agency")

                    if (selectedAgency != null) {
                        requireView().findViewById<TextView>(R.id.tv_agency_name).text = selectedAgency?.name
                        requireView().findViewById<TextView>(R.id.tv_agency_email).text = selectedAgency?.email
                        requireView().findViewById<TextView>(R.id.tv_agency_phone).text = selectedAgency?.phoneNumber

                        requireView().findViewById<TextView>(R.id.tv_agency_name).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_agency_phone).visibility = View.VISIBLE
                    }

                    if (selectedAgency == null) {
                        requireView().findViewById<TextView>(R.id.tv_agency_name).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_agency_phone).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_agency_phone).text = "Pilih Mitra"
                    }

                    adjustSubmitButton()
                }
            }
            // ImagePicker result
            ImagePicker.REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {
                    // The picked file's Uri is stored as-is, and createMemo later reads it through
                    // Uri.path.
                    val fileUri = data?.data

                    // The slot is taken from the last thumbnail tapped. Any other value
                    // falls through to the engine photo.
                    when (type) {
                        KTP_PEMBELI -> {
                            ktpPembeliUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_ktp_pembeli)?.let { imageView ->
                                Glide.with(imageView.context).load(ktpPembeliUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_ktp_pembeli)?.visibility = View.VISIBLE
                        }
                        SURAT_PENAWARAN -> {
                            suratPenawaranUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_surat_penawaran)?.let { imageView ->
                                Glide.with(imageView.context).load(suratPenawaranUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_surat_penawaran)?.visibility = View.VISIBLE
                        }
                        FOTO_DEPAN -> {
                            fotoDepanUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_foto_depan)?.let { imageView ->
                                Glide.with(imageView.context).load(fotoDepanUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_depan)?.visibility = View.VISIBLE
                        }
                        FOTO_SAMPING -> {
                            fotoSampingUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_foto_samping)?.let { imageView ->
                                Glide.with(imageView.context).load(fotoSampingUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_samping)?.visibility = View.VISIBLE
                        }
                        FOTO_BELAKANG -> {
                            fotoBelakangUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_foto_belakang)?.let { imageView ->
                                Glide.with(imageView.context).load(fotoBelakangUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_belakang)?.visibility = View.VISIBLE
                        }
                        else -> {
                            fotoMesinUri = fileUri

                            requireView().findViewById<CustomImageView>(R.id.iv_foto_mesin)?.let { imageView ->
                                Glide.with(imageView.context).load(fotoMesinUri).into(imageView)
                            }
                            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_mesin)?.visibility = View.VISIBLE
                        }
                    }

                    adjustSubmitButton()
                    saveImageToPicturesDir(requireContext(), fileUri!!)
                }
                // Picker errors only show a toast, and type and every slot keep their previous
                // values.
                ImagePicker.RESULT_ERROR -> Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the optional memo before the view exists, so onViewCreated can choose edit or create
     * mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            memo = it.getParcelable(ARG_MEMO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_memo_penjualan, container, false)
    }

    /**
     * Stops updates together with the view, since the callback uses the context and the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        stopLocationUpdates()
    }

    /**
     * Only the fine-location code is handled. A grant loops back to checkLocationPermission, which
     * now finds the permission and starts updates. An empty grantResults counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            Const.RequestCode.REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                showErrorDialog("Aplikasi ini membutuhkan izin untuk mengakses lokasi")
            }
        }
    }

    /**
     * Wires every listener before the mode-specific start at the end, so the text that init sets
     * later passes through the watchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.cv_pilih_ppk)?.setOnClickListener {
            context?.let { ctx ->
                val intent = Intent(ctx, SearchPpkActivity::class.java)
                intent.putExtra("pelunasan", false)
                startActivityForResult(intent, Const.RequestCode.SEARCH_PPK)
            }
        }

        requireView().findViewById<CardView>(R.id.cv_agency).setOnClickListener {
            val intent = Intent(requireContext(), ActSelectAgency::class.java)
            startActivityForResult(intent, Const.RequestCode.SELECT_AGENCY)
        }

        // Shows the agency card only for rbForAgency. Switching away keeps selectedAgency, but
        // createMemo ignores it then.
        requireView().findViewById<RadioGroup>(R.id.rgForAgency).setOnCheckedChangeListener { _, checkedId ->
            requireView().findViewById<CardView>(R.id.cv_agency).visibility =
                if (checkedId == R.id.rbForAgency) View.VISIBLE else View.GONE

            adjustSubmitButton()
        }

        requireView().findViewById<EditText>(R.id.et_nama_pembeli)?.afterTextChanged {
            adjustSubmitButton()
        }

        requireView().findViewById<EditText>(R.id.et_nomor_telepon)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The leading zero is added on submit, so it may not be typed
                val startsWithZero = s?.toString()?.startsWith("0") == true
                // setText("") re-enters this watcher with empty text, which passes straight
                // through, so typing a first "0" just leaves the field empty.
                if (startsWithZero) requireView().findViewById<EditText>(R.id.et_nomor_telepon)?.setText("")

                adjustSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        requireView().findViewById<EditText>(R.id.et_keterlambatan)?.afterTextChanged {
            // The delay field follows the same rule: a leading 0 clears the field, so values like
            // 0 or 05 can't be entered.
            val startsWithZero = it?.toString()?.startsWith("0") == true
            if (startsWithZero) requireView().findViewById<EditText>(R.id.et_keterlambatan)?.setText("")

            adjustSubmitButton()
        }

        // Reformats the amount as a price while typing, capped at 1,000,000,000
        requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Returning early on blank text keeps an emptied field empty instead of turning it
                // into a formatted zero.
                if (requireView().findViewById<TextView>(R.id.et_nominal_pembelian)?.text.isNullOrBlank()) return
                // Up to 18 characters parse as a Long, which covers a digit typed past the
                // 13-character formatted cap (1.000.000.000), so that digit is capped again.
                if (requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.text?.length ?: 0 > 18) return

                // The watcher is detached while the text is rewritten, so the text assignment
                // below doesn't re-trigger it. It is attached again at the end.
                requireView().findViewById<TextView>(R.id.et_nominal_pembelian)?.removeTextChangedListener(this)

                val string = requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.text.toString()
                // "1.2345" strips to 12345, which is then reformatted by Formatter.
                // "1.000.000.0005" strips to 10000000005 and is clamped to 1000000000. Text that
                // doesn't parse becomes 0.
                nominal = try {
                    string.replace(".", "").toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }

                if (nominal > 1000000000) nominal = 1000000000

                requireView().findViewById<TextView>(R.id.et_nominal_pembelian)?.text = Formatter().getFormattedPrice(nominal)

                // The cursor moves to the end after reformatting, because inserted dots shift
                // character positions.
                requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.setSelection(
                    requireView().findViewById<EditText>(R.id.et_nominal_pembelian)?.text?.length ?: 0)

                requireView().findViewById<TextView>(R.id.et_nominal_pembelian)?.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        requireView().findViewById<EditText>(R.id.et_chronology)?.afterTextChanged {
            adjustSubmitButton()
        }

        requireView().findViewById<EditText>(R.id.et_waktu)?.afterTextChanged {
            adjustSubmitButton()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_ktp_pembeli)?.setOnClickListener {
            type = KTP_PEMBELI
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_surat_penawaran)?.setOnClickListener {
            type = SURAT_PENAWARAN
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_foto_depan)?.setOnClickListener {
            type = FOTO_DEPAN
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_foto_samping)?.setOnClickListener {
            type = FOTO_SAMPING
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_foto_belakang)?.setOnClickListener {
            type = FOTO_BELAKANG
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<CustomImageView>(R.id.iv_foto_mesin)?.setOnClickListener {
            type = FOTO_MESIN
            checkPermissionAndOpenImagePicker()
        }

        requireView().findViewById<Button>(R.id.b_submit)?.setOnClickListener {
            createMemo()
        }

        // Each delete handler follows one pattern: flag the slot only in edit mode, clear its Uri,
        // hide the icon, restore the placeholder drawable, then recheck submit. In create mode the
        // null Uri alone is enough to block submit.
        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_ktp_pembeli)?.setOnClickListener {
            if (memo != null) ktpDeleted = true

            ktpPembeliUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_ktp_pembeli)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_ktp_pembeli)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_ktp_pembeli)?.context!!, R.drawable.ic_ph_image)
            )

            adjustSubmitButton()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_surat_penawaran)?.setOnClickListener {
            if (memo != null) suratDeleted = true

            suratPenawaranUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_surat_penawaran)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_surat_penawaran)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_surat_penawaran)?.context!!, R.drawable.ic_ph_image)
            )

            adjustSubmitButton()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_depan)?.setOnClickListener {
            if (memo != null) depanDeleted = true

            fotoDepanUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_depan)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_foto_depan)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_foto_depan)?.context!!, R.drawable.ic_foto_depan)
            )

            adjustSubmitButton()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_samping)?.setOnClickListener {
            if (memo != null) sampingDeleted = true

            fotoSampingUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_samping)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_foto_samping)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_foto_samping)?.context!!, R.drawable.ic_foto_samping)
            )

            adjustSubmitButton()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_belakang)?.setOnClickListener {
            if (memo != null) belakangDeleted = true

            fotoBelakangUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_belakang)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_foto_belakang)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_foto_belakang)?.context!!, R.drawable.ic_foto_belakang)
            )

            adjustSubmitButton()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_mesin)?.setOnClickListener {
            if (memo != null) mesinDeleted = true

            fotoMesinUri = null

            requireView().findViewById<AppCompatImageView>(R.id.iv_delete_foto_mesin)?.visibility = View.GONE
            requireView().findViewById<CustomImageView>(R.id.iv_foto_mesin)?.setImageDrawable(
                ContextCompat.getDrawable(requireView().findViewById<CustomImageView>(R.id.iv_foto_mesin)?.context!!, R.drawable.ic_foto_mesin)
            )

            adjustSubmitButton()
        }

        // Edit mode starts with the network load and fetches location afterwards. Create mode goes
        // straight to the location flow, showing the progress dialog that locationCallback closes
        // on the first fix.
        memo?.let {
            getEdit(it)
        } ?: let {
            showProgressDialog("Mencari lokasi anda saat ini")
            checkLocationSetting()
        }
    }

}
