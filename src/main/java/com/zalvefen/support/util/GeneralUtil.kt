/*
 * Maps raw category and memo status codes to fixed display labels, with a fallback label for any
 * unrecognised code. Matching is exact and case-sensitive.
 */
package com.zalvefen.support.util

internal fun String.humanizeCollateralCategory(): String {
    return when (this) {
        "motor" -> "Motor"
        "mobil" -> "Mobil"
        "kta" -> "Kredit Tanpa Angunan"
        "fintech" -> "Fintech"
        "credit_card" -> "Kartu Kredit"
        else -> "Tidak Diketahui"

    }
}

internal fun String.humanizeMemoStatus(): String {
    // Several codes share a label: "check" and "create_memo_receipt" show the same text, as do
    // "edit_nominal" and "review".
    return when (this) {
        "check" -> "Admin"
        "create_memo_receipt" -> "Admin"
        "input_bpkb_image" -> "Input Tanda Terima BPKB"
        "admin_recheck" -> "Revisi Pengajuan"
        "verify" -> "Call Center"
        "input_nominal" -> "Area Manager"
        "edit_nominal" -> "Head Call Center"
        "review" -> "Head Call Center"
        "approve" -> "Diterima"
        "director_approve" -> "Direksi"
        "finish" -> "Selesai"
        else -> "Tidak Diketahui"
    }
}
