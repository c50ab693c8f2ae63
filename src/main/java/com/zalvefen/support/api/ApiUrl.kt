/*
 * Holds every endpoint URL as a compile-time string constant. Each one is BASE_URL followed by a
 * relative path, and because they are const they can appear inside ApiService's Retrofit
 * annotations. Segments written as {id} are placeholders that Retrofit fills from the matching
 * @Path argument. Some paths are shared by several HTTP methods, so the verb in ApiService decides
 * the action.
 */
package com.zalvefen.support.api

object ApiUrl {

    const val DOMAIN = "https://api.collector.example/"
    /**
     * Built from DOMAIN, so changing DOMAIN moves every endpoint below, which all concatenate onto
     * BASE_URL.
     */
    const val BASE_URL = "${DOMAIN}api/v1/"

    /**
     * Used for both sign-in (POST) and sign-out (DELETE).
     */
    const val LOGIN = BASE_URL + "sessions"
    const val CHANGE_PASSWORD = BASE_URL + "users/change_password"
    const val FORGOT_PASSWORD = BASE_URL + "users/forgot_password"
    const val UPDATE_SELFIE = BASE_URL + "users/update_profile"
    const val UPDATE_LOCATION = BASE_URL + "users/location"
    const val PROFILE = BASE_URL + "users/profile"
    const val ACTIVITIES = BASE_URL + "users/activities"
    const val JANJI_BAYAR = BASE_URL + "users/promissory_activities"
    const val TERLAPOR = BASE_URL + "users/reported_loan"
    const val PERFORMANCES = BASE_URL + "performances"
    const val ABSENT = BASE_URL + "absents"
    const val BAD_CREDIT_DETAIL = BASE_URL + "bad_credits/{id}"
    const val CAR_DETAIL = BASE_URL + "automobiles/{id}"
    const val CREATE_ACTION = BASE_URL + "bad_credits/{id}/action"
    const val AGENCIES = BASE_URL + "memos/agency_list"
    const val UPDATE_PHONE = BASE_URL + "bad_credits/{id}/update_phone"
    const val CHECK_BANK = BASE_URL + "bank_accounts/check"
    const val CREATE_BANK_ACCOUNT = BASE_URL + "bank_accounts"
    const val CHECK_ABSENT = BASE_URL + "absents/check_absents"
    const val REPORT_ABSENT = BASE_URL + "absents/absent_report"
    const val SCHEDULED_REPORT = BASE_URL + "users/scheduled_report"
    const val SEARCH_CAR = BASE_URL + "automobiles/search"
    const val RE_SURVEY_DETAIL = BASE_URL + "re_surveys/{id}"
    const val RE_SURVEYS = BASE_URL + "re_surveys"
    const val MEMO = BASE_URL + "memos"
    const val MEMO_DETAIL = BASE_URL + "memos/{id}"
    const val EDIT_MEMO = BASE_URL + "memos/{id}/edit"
    /**
     * Ends in memo_receipts/new and is read with GET, while MEMO_RECEIPT without the suffix is the
     * POST target.
     */
    const val MEMO_RECEIPT_DETAIL = BASE_URL + "memos/{id}/memo_receipts/new"
    const val MEMO_RECEIPT = BASE_URL + "memos/{id}/memo_receipts"
    const val LIST_PPK = BASE_URL + "memos/new"
    const val VERSION = BASE_URL + "mobile/version"
    const val STATUS_CHECK = BASE_URL + "users/status_check"
    const val MONTHLY_ABSENTS = BASE_URL + "monthly_absents"
    const val VERIFY_CONTRACT = BASE_URL + "re_surveys/verify_contract"
    const val REPORT_RE_SURVEY = BASE_URL + "re_surveys/{id}/report_re_surveys"
}
