/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation at runtime and each method call builds one request. Every path comes from an
 * ApiUrl constant. Plain values go out as form fields, query parameters or {id} path segments, and
 * photos go out as multipart parts. Results come back as RxJava streams: Single or Observable
 * carry a parsed model or a raw ResponseBody, and Completable only signals success or failure. The
 * Authorization header is not declared here; HeaderInterceptor adds it when the OkHttp client
 * includes that interceptor.
 */
package com.zalvefen.support.api

import com.zalvefen.support.model.Agency
import com.zalvefen.support.model.Car
import com.zalvefen.support.model.CarDetail
import com.zalvefen.support.model.ChkAbsent
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.model.Memo
import com.zalvefen.support.model.MemoDetail
import com.zalvefen.support.model.Performance
import com.zalvefen.support.model.Profile
import com.zalvefen.support.model.ReportAbsent
import com.zalvefen.support.model.StatusCheck
import com.zalvefen.support.model.SurveyDetail
import com.zalvefen.support.model.User
import com.zalvefen.support.model.response.PpkResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The ApiUrl constants are full URLs, so Retrofit uses each one as written instead of resolving it
 * against the base URL of the Retrofit instance.
 */
interface ApiService {

    /**
     * Sent form-url-encoded, with the bracketed names used as literal field keys, for example
     * user[phone_number]=value. All four arguments are non-null Strings, so callers must pass
     * something even when there is no push token.
     */
    @FormUrlEncoded
    @POST(ApiUrl.LOGIN)
    fun login(
        @Field("user[phone_number]") phoneNumber: String,
        @Field("user[password]") password: String,
        @Field("user[mobile_version]") mobileVersion: String,
        @Field("user[push_token]") pushToken: String
    ): Single<User>

    /**
     * Returns the raw body, so the caller decides how to read a success response; failures reach
     * the subscriber as HttpException.
     */
    @FormUrlEncoded
    @PATCH(ApiUrl.CHANGE_PASSWORD)
    fun changePassword(
        @Field("user[current_password]") currentPassword: String,
        @Field("user[password]") newPassword: String,
        @Field("user[password_confirmation]") passwordConfirmation: String
    ): Single<ResponseBody>

    @FormUrlEncoded
    @POST(ApiUrl.FORGOT_PASSWORD)
    fun forgotPassword(
        @Field("user[phone_number]") phoneNumber: String
    ): Single<ResponseBody>

    /**
     * Uses the same sessions path as login but with DELETE; any response body is discarded and
     * only success or error is reported.
     */
    @DELETE(ApiUrl.LOGIN)
    fun logout(): Completable

    /**
     * Each map entry becomes one query parameter, with its value written out through toString; an
     * empty map sends no query parameters.
     */
    @GET(ApiUrl.ACTIVITIES)
    fun getActivities(
        @QueryMap query: MutableMap<String, Any>
    ): Observable<List<Debitur>>

    @GET(ApiUrl.JANJI_BAYAR)
    fun getJanjiBayar(
        @QueryMap query: MutableMap<String, Any>
    ): Observable<List<Debitur>>

    @GET(ApiUrl.TERLAPOR)
    fun getTerlapor(
        @QueryMap query: MutableMap<String, Any>
    ): Observable<List<Debitur>>

    /**
     * Hits the same endpoint as getActivities, but with a fixed page and search pair instead of a
     * free-form map.
     */
    @GET(ApiUrl.ACTIVITIES)
    fun searchActivities(
        @Query("page") page: Int,
        @Query("search") text: String
    ): Observable<List<Debitur>>

    @GET(ApiUrl.PROFILE)
    fun getProfile(): Single<Profile>

    @GET(ApiUrl.PERFORMANCES)
    fun getPerformances(): Single<Performance>

    @Multipart
    @PATCH(ApiUrl.UPDATE_SELFIE)
    fun updateSelfie(
        @Part photoParts: MutableList<MultipartBody.Part>
    ): Single<ResponseBody>

    /**
     * The coordinates are written as form text through the Doubles' string form.
     */
    @FormUrlEncoded
    @PATCH(ApiUrl.UPDATE_LOCATION)
    fun updateLocation(
        @Field("user[latitude]") latitude: Double,
        @Field("user[longitude]") longitude: Double
    ): Single<User>

    /**
     * Combines the prepared photo parts with the map, where each key becomes a form-data part name
     * and its RequestBody becomes that part's content.
     */
    @Multipart
    @POST(ApiUrl.ABSENT)
    fun absent(
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    /**
     * The id replaces {id} in the path, so 42 requests bad_credits/42.
     */
    @GET(ApiUrl.BAD_CREDIT_DETAIL)
    fun getBadCreditDetail(
        @Path("id") debiturId: Int
    ): Single<Debitur>

    @GET(ApiUrl.CAR_DETAIL)
    fun getCarDetail(
        @Path("id") carId: Int
    ): Single<CarDetail>

    /**
     * Posts multipart data to a path that carries the debitur id, so both the id and the photo
     * list must be ready before the call.
     */
    @Multipart
    @POST(ApiUrl.CREATE_ACTION)
    fun createAction(
        @Path("id") debiturId: Int,
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    @GET(ApiUrl.AGENCIES)
    fun getAgencies(): Single<List<Agency>>

    @FormUrlEncoded
    @PATCH(ApiUrl.UPDATE_PHONE)
    fun updatePhone(
        @Path("id") debiturId: Int,
        @Field("bad_credit[phone_number]") phoneNumber: String
    ): Single<ResponseBody>

    /**
     * Returns the raw body; interpreting it is left to the caller.
     */
    @GET(ApiUrl.CHECK_BANK)
    fun checkBankAccount(): Single<ResponseBody>

    @FormUrlEncoded
    @POST(ApiUrl.CREATE_BANK_ACCOUNT)
    fun createBankAccount(
        @Field("bank_account[account_number]") accountNumber: String,
        @Field("bank_account[bank_name]") bankName: String,
        @Field("bank_account[name]") name: String
    ): Single<ResponseBody>

    @GET(ApiUrl.CHECK_ABSENT)
    fun checkAbsent(): Single<ChkAbsent>

    /**
     * The period is passed through as an opaque string query parameter.
     */
    @GET(ApiUrl.REPORT_ABSENT)
    fun getReportAbsent(
        @Query("period") period: String
    ): Single<ReportAbsent>

    @FormUrlEncoded
    @POST(ApiUrl.SCHEDULED_REPORT)
    fun scheduledReport(
        @Field("scheduled_report[location]") location: String,
        @Field("scheduled_report[activity]") activity: String,
        @Field("scheduled_report[latitude]") latitude: Double,
        @Field("scheduled_report[longitude]") longitude: Double
    ): Single<ResponseBody>

    @GET(ApiUrl.SEARCH_CAR)
    fun searchCar(
        @Query("police_number") policeNumber: String
    ): Observable<List<Car>>

    /**
     * Lists re-surveys page by page; finish is sent as text, not as a Boolean.
     */
    @GET(ApiUrl.RE_SURVEYS)
    fun getReSurveys(
        @Query("finish") finish: String,
        @Query("page") page: Int
    ): Observable<List<Debitur>>

    /**
     * Uses the same endpoint as getReSurveys. Callers that omit verify send verify=true, and the
     * response is parsed as SurveyDetail items instead of Debitur.
     */
    @GET(ApiUrl.RE_SURVEYS)
    fun getReSurveysVerification(
        @Query("finish") finish: String,
        @Query("page") page: Int,
        @Query("verify") verify: String = "true"
    ): Observable<List<SurveyDetail>>

    @GET(ApiUrl.RE_SURVEY_DETAIL)
    fun getReSurveyDetail(
        @Path("id") debiturId: Int
    ): Single<SurveyDetail>

    /**
     * Declared as ArrayList, so callers get a mutable list type directly.
     */
    @GET(ApiUrl.MEMO)
    fun getMemo(
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<ArrayList<Memo>>

    /**
     * Reads one memo by id; getEditMemo and getMemoReceiptDetail return the same MemoDetail type
     * from different paths.
     */
    @GET(ApiUrl.MEMO_DETAIL)
    fun getMemoDetail(
        @Path("id") id: Int
    ): Single<MemoDetail>

    @GET(ApiUrl.EDIT_MEMO)
    fun getEditMemo(
        @Path("id") id: Int
    ): Single<MemoDetail>

    @GET(ApiUrl.MEMO_RECEIPT_DETAIL)
    fun getMemoReceiptDetail(
        @Path("id") memoId: Int
    ): Single<MemoDetail>

    /**
     * Uses the memos/new path and wraps the results in PpkResponse instead of a bare list.
     */
    @GET(ApiUrl.LIST_PPK)
    fun getListPpk(
        @Query("search") search: String,
        @Query("repayment_memo") repaymentMemo: String
    ): Observable<PpkResponse>

    @GET(ApiUrl.VERSION)
    fun getVersion(): Single<ResponseBody>

    @GET(ApiUrl.STATUS_CHECK)
    fun getStatusCheck(): Single<StatusCheck>

    /**
     * GET on the monthly absents path, while uploadAbsent POSTs photos to the same path.
     */
    @GET(ApiUrl.MONTHLY_ABSENTS)
    fun checkMonthlyAction(): Single<ResponseBody>

    @Multipart
    @POST(ApiUrl.MONTHLY_ABSENTS)
    fun uploadAbsent(
        @Part photoParts: MutableList<MultipartBody.Part>
    ): Single<ResponseBody>

    /**
     * Creates a memo with POST on memos; editMemo sends PATCH to memos/{id} with the same kind of
     * parts.
     */
    @Multipart
    @POST(ApiUrl.MEMO)
    fun createMemo(
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    @Multipart
    @PATCH(ApiUrl.MEMO_DETAIL)
    fun editMemo(
        @Path("id") id: Int,
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    @Multipart
    @POST(ApiUrl.MEMO_RECEIPT)
    fun createMemoReceipt(
        @Path("id") memoId: Int,
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    /**
     * Each list element adds its own re_survey_ids[] query parameter, so ["3","7"] yields two
     * parameters with values 3 and 7. These are in the URL, while the photos and map go in the
     * multipart body.
     */
    @Multipart
    @POST(ApiUrl.VERIFY_CONTRACT)
    fun verifyContract(
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>,
        @Query("re_survey_ids[]") listPpk: ArrayList<String>
    ): Single<ResponseBody>

    /**
     * POST creates a report for the re-survey id, and updateReportReSurvey sends PATCH to the same
     * path to change it.
     */
    @Multipart
    @POST(ApiUrl.REPORT_RE_SURVEY)
    fun reportReSurvey(
        @Path("id") debiturId: Int,
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>

    @Multipart
    @PATCH(ApiUrl.REPORT_RE_SURVEY)
    fun updateReportReSurvey(
        @Path("id") debiturId: Int,
        @Part photoParts: MutableList<MultipartBody.Part>,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): Single<ResponseBody>
}
