/*
 * Loads today's attendance state through MainViewModel and lets the user submit a check-in, a
 * check-out or an absence. onViewCreated wires every control and then calls checkAbsent(). The
 * ChkAbsent it observes decides which entry buttons are enabled and fills the two record cards. An
 * error opens a dialog whose only exit closes the activity. The form state is kept in absentType,
 * the two photo URIs and reason, and every change to it goes through adjustSubmitButton. absent()
 * turns that state into a multipart request, clears the form on success and calls checkAbsent()
 * again so the cards show the new record.
 */
package com.zalvefen.support.fragment.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.zalvefen.support.databinding.DialogAbsentErrorBinding
import com.zalvefen.support.databinding.DialogItemBinding
import com.zalvefen.support.databinding.FragmentAbsentBinding
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.model.Absent
import com.zalvefen.support.model.ChkAbsent
import com.zalvefen.support.model.Item
import com.zalvefen.support.ui.main.MainViewModel
import com.zalvefen.support.util.FileUtil
import com.zalvefen.support.util.afterTextChanged
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.createStringMultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException

/**
 * KETERANGAN is only compared with the item-dialog type, and the FOTO_ values only with
 * selectedFotoType, so KETERANGAN and FOTO_WAJAH sharing 0 never makes the two cases meet.
 */
private const val KETERANGAN = 0
private const val FOTO_WAJAH = 0
private const val FOTO_DATA_PENDUKUNG = 1

/**
 * Attendance of the day: check in and out with a face photo, or report an absence with a reason.
 * What may be reported now comes from MainViewModel.checkAbsent().
 */
class FragmentAbsent : BaseFragment() {

    private val apiService: ApiService by inject()
    private val viewModel: MainViewModel by viewModel()
    private lateinit var binding: FragmentAbsentBinding
    /**
     * Starts as present, so until a card is tapped the form needs only the face photo.
     */
    private var absentType = Const.Absent.HADIR
    /**
     * Remembers which photo slot was tapped, because onActivityResult only gets the picker's
     * request code and must route the returned URI to the right field.
     */
    private var selectedFotoType = FOTO_WAJAH
    private var fotoWajahUri: Uri? = null
    private var fotoDataPendukungUri: Uri? = null
    /**
     * Set only from the item dialog and sent only for TIDAK_HADIR; it stays null until a reason is
     * picked.
     */
    private var reason: Item? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAbsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvPresent.setOnClickListener { selectAbsentType(Const.Absent.HADIR) }
        binding.cvNotpresent.setOnClickListener { selectAbsentType(Const.Absent.TIDAK_HADIR) }
        binding.bAbsentHadir.setOnClickListener { showForm() }
        binding.bAbsentPulang.setOnClickListener { showForm() }
        binding.etKetAbsen.setOnClickListener { showItemDialog(KETERANGAN, Const.Absent()) }
        binding.ivFotoWajah.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_WAJAH) }
        binding.ivDataPendukung.setOnClickListener { checkPermissionAndOpenImagePicker(FOTO_DATA_PENDUKUNG) }
        binding.etNote.afterTextChanged { adjustSubmitButton() }
        binding.bSubmit.setOnClickListener { absent() }
        binding.bAbsent.setOnClickListener { closeActivity() }

        viewModel.getShowProgress().observe(viewLifecycleOwner) { binding.tvLoading.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.absentCheck.observe(viewLifecycleOwner) { showAbsentCheck(it) }
        viewModel.errorThrowable.observe(viewLifecycleOwner) { showAbsentError(it) }
        // Starts the first load, and the observers above receive its result; absent() calls it
        // again after a successful submit.
        viewModel.checkAbsent()
    }

    private fun showAbsentCheck(chkAbsent: ChkAbsent) {
        binding.llAbsent.visibility = View.VISIBLE
        // may_report_enter controls both the present/absent chooser and the check-in button, while
        // may_report_leave only enables the check-out button.
        binding.llOptAbsen.visibility = if (chkAbsent.may_report_enter) View.VISIBLE else View.GONE
        binding.bAbsentHadir.isEnabled = chkAbsent.may_report_enter
        binding.bAbsentPulang.isEnabled = chkAbsent.may_report_leave
        // Today's records come in order: the check-in (or the absence), then the check-out.
        showAbsent(chkAbsent.absents?.getOrNull(0), binding.cvKehadiran, binding.tvDatetime, binding.rlHadir,
            binding.ivFotoHadir, binding.rlHadirPendukung, binding.ivFotoPendukung, binding.tvKehadiranDataPendukung)
        // A list with only one record fills the first card, and getOrNull(1) returns null, so the
        // check-out card stays hidden.
        showAbsent(chkAbsent.absents?.getOrNull(1), binding.cvPulang, binding.tvDatetimePulang, binding.rlPulang,
            binding.ivFotoPulang, binding.rlPulangPendukung, binding.ivFotoPendukungPulang, binding.tvPulangDataPendukung)
    }

    private fun showAbsent(absent: Absent?, card: View, time: TextView, fotoBox: View, foto: ImageView,
                           dataPendukungBox: View, dataPendukung: ImageView, note: TextView) {
        // A null record only hides its card and leaves the other views untouched.
        card.visibility = if (absent != null) View.VISIBLE else View.GONE
        if (absent == null) return
        time.text = absent.attendance_time
        fotoBox.visibility = if (absent.image != null) View.VISIBLE else View.GONE
        Glide.with(this).load(absent.image?.url).centerCrop().into(foto)
        dataPendukungBox.visibility = if (absent.proof_image != null) View.VISIBLE else View.GONE
        Glide.with(this).load(absent.proof_image?.url).centerCrop().into(dataPendukung)
        // A missing note is shown as "-".
        note.text = absent.absent_note ?: "-"
    }

    private fun showAbsentError(throwable: Throwable) {
        val dialogBinding = DialogAbsentErrorBinding.inflate(layoutInflater)
        // Only an HttpException carries a response; for any other throwable getErrorMessage
        // receives null.
        dialogBinding.tvDescription.text = ErrorHandler().getErrorMessage((throwable as? HttpException)?.response())
        // The dialog cannot be cancelled, so Close is the only way out, and it ends the activity.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(false).create()
        dialogBinding.bClose.setOnClickListener {
            dialog.dismiss()
            closeActivity()
        }
        dialog.show()
    }

    private fun selectAbsentType(type: Int) {
        absentType = type
        val present = type == Const.Absent.HADIR
        binding.bgPresent.visibility = if (present) View.VISIBLE else View.GONE
        binding.bgNotpresent.visibility = if (present) View.GONE else View.VISIBLE
        binding.llDoAbsent.visibility = if (present) View.VISIBLE else View.GONE
        // Choosing absent opens the form at once because it has no check-in or check-out step,
        // while choosing present hides the form until one of those buttons is tapped.
        if (present) binding.llAbsentForm.visibility = View.GONE else showForm()
    }

    private fun showForm() {
        val present = absentType == Const.Absent.HADIR
        binding.llSuccess.visibility = View.GONE
        binding.llAbsentForm.visibility = View.VISIBLE
        // The face photo is offered only for present, and the reason field only for absent; views
        // not set here keep whatever visibility they already have.
        binding.cvFotoWajah.visibility = if (present) View.VISIBLE else View.GONE
        binding.tvKetAbsen.visibility = if (present) View.GONE else View.VISIBLE
        binding.etKetAbsen.visibility = if (present) View.GONE else View.VISIBLE
        adjustSubmitButton()
    }

    /**
     * Present needs the face photo; absent needs the reason, a note and the supporting photo.
     */
    private fun adjustSubmitButton() {
        // For example, an absent form with a reason and a typed note but no supporting photo
        // leaves the button disabled.
        binding.bSubmit.isEnabled = if (absentType == Const.Absent.HADIR) {
            fotoWajahUri != null
        } else {
            reason != null && binding.etNote.text.isNotBlank() && fotoDataPendukungUri != null
        }
    }

    private fun showItemDialog(type: Int, items: ArrayList<Item>) {
        val dialogBinding = DialogItemBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        // The callback only stores the pick for KETERANGAN; any other type just closes the dialog
        // and rechecks the button.
        dialogBinding.rvItem.adapter = ItemRecyclerAdapter(items) { item ->
            when (type) {
                KETERANGAN -> {
                    reason = item
                    binding.etKetAbsen.setText(item.name)
                }
            }
            dialog.dismiss()
            adjustSubmitButton()
        }
        dialog.show()
    }

    private fun checkPermissionAndOpenImagePicker(type: Int) {
        selectedFotoType = type
        // The picker opens only through the callback passed to checkStoragePermission.
        checkStoragePermission { openImagePicker() }
    }

    private fun openImagePicker() {
        // The face photo is taken now; the supporting photo may also come from the gallery.
        if (selectedFotoType == FOTO_WAJAH) ImagePicker.with(this).cameraOnly().start() else ImagePicker.with(this).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // adjustSubmitButton runs for every result code. A cancelled pick leaves the stored URI
        // unchanged, but RESULT_OK with no data sets the URI to null and disables submit.
        if (requestCode == ImagePicker.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> when (selectedFotoType) {
                    FOTO_WAJAH -> {
                        fotoWajahUri = data?.data
                        Glide.with(this).load(fotoWajahUri).centerCrop().into(binding.ivFotoWajah)
                    }
                    FOTO_DATA_PENDUKUNG -> {
                        fotoDataPendukungUri = data?.data
                        Glide.with(this).load(fotoDataPendukungUri).centerCrop().into(binding.ivDataPendukung)
                    }
                }
                ImagePicker.RESULT_ERROR -> UiHelper().shortToast(requireContext(), ImagePicker.getError(data))
            }
            adjustSubmitButton()
        }
    }

    private fun absent() {
        // Returns silently if the fragment is no longer attached.
        val context = context ?: return
        val photoParts = mutableListOf<MultipartBody.Part>()
        if (absentType == Const.Absent.HADIR) {
            // The face photo is attached only for present. A null result from getFileFromUri means
            // that part is left out.
            FileUtil().getFileFromUri(context, fotoWajahUri)?.let { photoParts.add(createFileMultipartBody("absent[image]", it)) }
        }
        // The supporting photo is attached whenever a file is found for it, whatever absentType
        // is.
        FileUtil().getFileFromUri(context, fotoDataPendukungUri)?.let { photoParts.add(createFileMultipartBody("absent[proof_image]", it)) }
        val partMap = HashMap<String, RequestBody>()
        // The type is sent as its numeric value in text form. The note is always sent and may be
        // empty.
        partMap["absent[attendance_type]"] = createStringMultipartBody(absentType.toString())
        partMap["absent[absent_note]"] = createStringMultipartBody(binding.etNote.text.toString())
        if (absentType == Const.Absent.TIDAK_HADIR) {
            // The reason is sent only for absent, and only when the picked item has an item_id.
            reason?.item_id?.let { partMap["absent[reason]"] = createStringMultipartBody(it) }
        }

        // The subscription is added to compositeDisposable, and the progress dialog is closed in
        // both outcomes.
        apiService.absent(photoParts, partMap)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .subscribe({ body ->
                closeProgressDialog()
                UiHelper().shortToast(context, UiHelper().getMessage(body))
                // On success the photos and note are cleared, but absentType and reason keep their
                // values.
                fotoWajahUri = null
                fotoDataPendukungUri = null
                Glide.with(this).load(R.drawable.ic_ph_image).into(binding.ivFotoWajah)
                Glide.with(this).load(R.drawable.ic_ph_image).into(binding.ivDataPendukung)
                binding.etNote.setText("")
                binding.llAbsentForm.visibility = View.GONE
                binding.llSuccess.visibility = View.VISIBLE
                // Reloads the check so the cards and the enabled buttons reflect the record just
                // sent.
                viewModel.checkAbsent()
            }, { error ->
                closeProgressDialog()
                ErrorHandler().showError(context, error)
            }).addTo(compositeDisposable)
    }

    companion object {
        fun newInstance() = FragmentAbsent()
    }
}
