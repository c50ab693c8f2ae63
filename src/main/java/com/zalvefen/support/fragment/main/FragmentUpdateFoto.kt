/*
 * Lets the user take a face photo with the camera, preview it and upload it as the selfie image.
 * Tapping the image view records which photo slot is being filled, checks storage permission and
 * opens the camera picker; onActivityResult then stores the returned URI, shows it with Glide and
 * saves a copy to the pictures directory. The submit button stays disabled until a URI is stored,
 * and submitting sends the file as a multipart part, showing a progress dialog until the request
 * ends and leaving the screen on success.
 */
package com.zalvefen.support.fragment.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.util.createFileMultipartBody
import com.zalvefen.support.util.saveImageToPicturesDir
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_update_foto.*

import okhttp3.MultipartBody

import java.io.File

import org.koin.android.ext.android.inject

/**
 * Identifies the single photo slot; onActivityResult uses selectedFotoType to decide which URI and
 * view receive the result.
 */
private const val FOTO_WAJAH = 0

class FragmentUpdateFoto : BaseFragment() {
    private val apiService by inject<ApiService>()
    private var selectedFotoType: Int = FOTO_WAJAH
    private var fotoWajahUri: Uri? = null
    /**
     * Enabled only when a face photo URI is stored; called after view setup and after every picker
     * result.
     */
    private fun adjustSubmitButton() {
        val fotoWajahAdded = fotoWajahUri != null
        b_submit?.isEnabled = fotoWajahAdded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_update_foto, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iv_foto_wajah.setOnClickListener {
            selectedFotoType = FOTO_WAJAH
            checkPermissionAndOpenImagePicker()
        }

        b_submit?.setOnClickListener {
            updateSelfie()
        }

        adjustSubmitButton()
    }

    private fun checkPermissionAndOpenImagePicker() {
        checkStoragePermission { openImagePicker() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes are ignored; a cancelled pick leaves the stored URI
        // unchanged.
        if (requestCode == ImagePicker.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data?.data
                    when (selectedFotoType) {
                        FOTO_WAJAH -> {
                            fotoWajahUri = fileUri
                            iv_foto_wajah?.also {
                                Glide.with(it.context).load(fotoWajahUri).into(it)
                            }
                        }
                    }
                    saveImageToPicturesDir(requireContext(), fileUri!!)
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            adjustSubmitButton()
        }
    }

    private fun openImagePicker() {
        // Camera-only capture, cropped, with compress(512) and a 620 by 620 limit on the result
        // size.
        ImagePicker.with(this).crop().compress(512).maxResultSize(620, 620).cameraOnly().start()
    }

    private fun updateSelfie() {
        val imageFilesParts = mutableListOf<MultipartBody.Part>()
        // The file is read from the URI's path; with no URI the request is sent with an empty part
        // list.
        if (fotoWajahUri != null && fotoWajahUri!!.path != null) {
            imageFilesParts.add(
                createFileMultipartBody(
                    "user[selfie_image]", File(fotoWajahUri!!.path!!)
                )
            )
        }

        apiService.updateSelfie(imageFilesParts)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }
            .subscribe({
                closeProgressDialog()

                // On success the screen closes by going back.
                activity?.onBackPressed()
            }, { throwable ->
                closeProgressDialog()

                context?.let { context ->
                    ErrorHandler().showError(context, throwable)
                }
            })
    }

    companion object {
        fun newInstance(): FragmentUpdateFoto {
            return FragmentUpdateFoto()
        }
    }
}
