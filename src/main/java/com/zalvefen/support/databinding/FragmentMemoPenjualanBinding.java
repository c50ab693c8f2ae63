/*
 * Holds typed references to the views of the fragment_memo_penjualan layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and then pass the root to bind. bind looks up every required view under that
 * root in a fixed order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. An instance therefore exists only
 * when all 46 public view fields were found, and it keeps no state beyond those references.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.zalvefen.support.widget.CustomImageView;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * one of the inflate overloads.
 */
public final class FragmentMemoPenjualanBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * NestedScrollView, so a layout with another root type fails with a ClassCastException rather
     * than the missing-view exception.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is final and is set only from a lookup in bind that returned non-null, so
     * callers can use any of them without a null check.
     */
    @NonNull
    public final Button bSubmit;

    @NonNull
    public final CardView cvAgency;

    @NonNull
    public final CardView cvPilihPpk;

    @NonNull
    public final EditText etChronology;

    @NonNull
    public final EditText etKeterlambatan;

    @NonNull
    public final EditText etNamaPembeli;

    @NonNull
    public final EditText etNominalPembelian;

    @NonNull
    public final EditText etNomorTelepon;

    @NonNull
    public final EditText etWaktu;

    /**
     * The Guideline is required in the same way as the visible widgets: if it is absent from the
     * layout, bind throws.
     */
    @NonNull
    public final Guideline gLine;

    /**
     * The six ivDelete image views are fields separate from the CustomImageView fields, and the
     * binding itself pairs none of them. Any link between a delete icon and an image is left to
     * the caller.
     */
    @NonNull
    public final AppCompatImageView ivDeleteFotoBelakang;

    @NonNull
    public final AppCompatImageView ivDeleteFotoDepan;

    @NonNull
    public final AppCompatImageView ivDeleteFotoMesin;

    @NonNull
    public final AppCompatImageView ivDeleteFotoSamping;

    @NonNull
    public final AppCompatImageView ivDeleteKtpPembeli;

    @NonNull
    public final AppCompatImageView ivDeleteSuratPenawaran;

    /**
     * findChildViewById returns its generic type unchecked. If the view under this id is of
     * another class, the assignment in bind fails with a ClassCastException at that line.
     */
    @NonNull
    public final CustomImageView ivFotoBelakang;

    @NonNull
    public final CustomImageView ivFotoDepan;

    @NonNull
    public final CustomImageView ivFotoMesin;

    @NonNull
    public final CustomImageView ivFotoSamping;

    @NonNull
    public final CustomImageView ivKtpPembeli;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final CustomImageView ivSuratPenawaran;

    @NonNull
    public final AppCompatImageView ivUser;

    @NonNull
    public final LinearLayoutCompat llRevision;

    /**
     * The two RadioButtons and their RadioGroup are bound as three independent fields. Nothing
     * here sets or reads which button is checked.
     */
    @NonNull
    public final RadioButton rbForAgency;

    @NonNull
    public final RadioButton rbNotForAgency;

    @NonNull
    public final RadioGroup rgForAgency;

    @NonNull
    public final TextView tvAgencyEmail;

    @NonNull
    public final TextView tvAgencyName;

    @NonNull
    public final TextView tvAgencyPhone;

    /**
     * Some text fields are typed TextView and others AppCompatTextView. Each type must be
     * compatible with the class of the view found under its id, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvBrand;

    @NonNull
    public final AppCompatTextView tvCategory;

    @NonNull
    public final TextView tvForAgencyLabel;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final AppCompatTextView tvJenisKendaraan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvNomorMesin;

    @NonNull
    public final AppCompatTextView tvNomorPlat;

    @NonNull
    public final AppCompatTextView tvNomorRangka;

    @NonNull
    public final AppCompatTextView tvOutstanding;

    @NonNull
    public final TextView tvPilihPpk;

    @NonNull
    public final AppCompatTextView tvReason;

    @NonNull
    public final AppCompatTextView tvStatusRevision;

    @NonNull
    public final AppCompatTextView tvTahun;

    @NonNull
    public final AppCompatTextView tvWarna;

    /**
     * Only bind calls this, after all 46 lookups have returned non-null views, so it performs no
     * checks and just stores each reference.
     */
    private FragmentMemoPenjualanBinding(@NonNull NestedScrollView rootView, @NonNull Button bSubmit,
            @NonNull CardView cvAgency, @NonNull CardView cvPilihPpk, @NonNull EditText etChronology,
            @NonNull EditText etKeterlambatan, @NonNull EditText etNamaPembeli,
            @NonNull EditText etNominalPembelian, @NonNull EditText etNomorTelepon, @NonNull EditText etWaktu,
            @NonNull Guideline gLine, @NonNull AppCompatImageView ivDeleteFotoBelakang,
            @NonNull AppCompatImageView ivDeleteFotoDepan, @NonNull AppCompatImageView ivDeleteFotoMesin,
            @NonNull AppCompatImageView ivDeleteFotoSamping, @NonNull AppCompatImageView ivDeleteKtpPembeli,
            @NonNull AppCompatImageView ivDeleteSuratPenawaran, @NonNull CustomImageView ivFotoBelakang,
            @NonNull CustomImageView ivFotoDepan, @NonNull CustomImageView ivFotoMesin,
            @NonNull CustomImageView ivFotoSamping, @NonNull CustomImageView ivKtpPembeli,
            @NonNull AppCompatImageView ivRightArrow, @NonNull CustomImageView ivSuratPenawaran,
            @NonNull AppCompatImageView ivUser, @NonNull LinearLayoutCompat llRevision,
            @NonNull RadioButton rbForAgency, @NonNull RadioButton rbNotForAgency,
            @NonNull RadioGroup rgForAgency, @NonNull TextView tvAgencyEmail, @NonNull TextView tvAgencyName,
            @NonNull TextView tvAgencyPhone, @NonNull AppCompatTextView tvBrand,
            @NonNull AppCompatTextView tvCategory, @NonNull TextView tvForAgencyLabel,
            @NonNull TextView tvId, @NonNull AppCompatTextView tvJenisKendaraan, @NonNull TextView tvName,
            @NonNull AppCompatTextView tvNomorMesin, @NonNull AppCompatTextView tvNomorPlat,
            @NonNull AppCompatTextView tvNomorRangka, @NonNull AppCompatTextView tvOutstanding,
            @NonNull TextView tvPilihPpk, @NonNull AppCompatTextView tvReason,
            @NonNull AppCompatTextView tvStatusRevision, @NonNull AppCompatTextView tvTahun,
            @NonNull AppCompatTextView tvWarna) {
        // The argument order at the single call in bind must stay in step with this parameter
        // order. Many parameters share a type, so a swap there would still compile and silently
        // cross two fields.
        this.rootView = rootView;
        this.bSubmit = bSubmit;
        this.cvAgency = cvAgency;
        this.cvPilihPpk = cvPilihPpk;
        this.etChronology = etChronology;
        this.etKeterlambatan = etKeterlambatan;
        this.etNamaPembeli = etNamaPembeli;
        this.etNominalPembelian = etNominalPembelian;
        this.etNomorTelepon = etNomorTelepon;
        this.etWaktu = etWaktu;
        this.gLine = gLine;
        this.ivDeleteFotoBelakang = ivDeleteFotoBelakang;
        this.ivDeleteFotoDepan = ivDeleteFotoDepan;
        this.ivDeleteFotoMesin = ivDeleteFotoMesin;
        this.ivDeleteFotoSamping = ivDeleteFotoSamping;
        this.ivDeleteKtpPembeli = ivDeleteKtpPembeli;
        this.ivDeleteSuratPenawaran = ivDeleteSuratPenawaran;
        this.ivFotoBelakang = ivFotoBelakang;
        this.ivFotoDepan = ivFotoDepan;
        this.ivFotoMesin = ivFotoMesin;
        this.ivFotoSamping = ivFotoSamping;
        this.ivKtpPembeli = ivKtpPembeli;
        this.ivRightArrow = ivRightArrow;
        this.ivSuratPenawaran = ivSuratPenawaran;
        this.ivUser = ivUser;
        this.llRevision = llRevision;
        this.rbForAgency = rbForAgency;
        this.rbNotForAgency = rbNotForAgency;
        this.rgForAgency = rgForAgency;
        this.tvAgencyEmail = tvAgencyEmail;
        this.tvAgencyName = tvAgencyName;
        this.tvAgencyPhone = tvAgencyPhone;
        this.tvBrand = tvBrand;
        this.tvCategory = tvCategory;
        this.tvForAgencyLabel = tvForAgencyLabel;
        this.tvId = tvId;
        this.tvJenisKendaraan = tvJenisKendaraan;
        this.tvName = tvName;
        this.tvNomorMesin = tvNomorMesin;
        this.tvNomorPlat = tvNomorPlat;
        this.tvNomorRangka = tvNomorRangka;
        this.tvOutstanding = tvOutstanding;
        this.tvPilihPpk = tvPilihPpk;
        this.tvReason = tvReason;
        this.tvStatusRevision = tvStatusRevision;
        this.tvTahun = tvTahun;
        this.tvWarna = tvWarna;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the same NestedScrollView object that
     * was passed to bind.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemoPenjualanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent from which to generate layout params,
        // so the root element's layout_ attributes are not applied to the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemoPenjualanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachToParent is true keeps the returned View as the layout's
        // own root. With true, LayoutInflater would return parent instead, and bind would search
        // and cast the wrong view. The parent is still passed so that layout params are generated
        // for the root.
        View root = inflater.inflate(R.layout.fragment_memo_penjualan, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Reports a missing view by throwing a NullPointerException, never by returning null. The
     * message carries the resource name obtained from getResources().getResourceName.
     */
    @NonNull
    public static FragmentMemoPenjualanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one that was not found.
        int id;
        // missingId here is a block label, distinct from the String local of the same name
        // declared after the block, because Java keeps labels and variables in separate
        // namespaces. Each break skips the return and lands on the throw.
        missingId: {
            // Lookups run in alphabetical order of field name. When several views are absent, only
            // the first one in this order is named in the exception.
            id = R.id.b_submit;
            // findChildViewById searches the views inside rootView and never matches rootView
            // itself, so none of these ids may be on the root element.
            Button bSubmit = ViewBindings.findChildViewById(rootView, id);
            if (bSubmit == null) {
                break missingId;
            }

            id = R.id.cv_agency;
            CardView cvAgency = ViewBindings.findChildViewById(rootView, id);
            if (cvAgency == null) {
                break missingId;
            }

            id = R.id.cv_pilih_ppk;
            CardView cvPilihPpk = ViewBindings.findChildViewById(rootView, id);
            if (cvPilihPpk == null) {
                break missingId;
            }

            id = R.id.et_chronology;
            EditText etChronology = ViewBindings.findChildViewById(rootView, id);
            if (etChronology == null) {
                break missingId;
            }

            id = R.id.et_keterlambatan;
            EditText etKeterlambatan = ViewBindings.findChildViewById(rootView, id);
            if (etKeterlambatan == null) {
                break missingId;
            }

            id = R.id.et_nama_pembeli;
            EditText etNamaPembeli = ViewBindings.findChildViewById(rootView, id);
            if (etNamaPembeli == null) {
                break missingId;
            }

            id = R.id.et_nominal_pembelian;
            EditText etNominalPembelian = ViewBindings.findChildViewById(rootView, id);
            if (etNominalPembelian == null) {
                break missingId;
            }

            id = R.id.et_nomor_telepon;
            EditText etNomorTelepon = ViewBindings.findChildViewById(rootView, id);
            if (etNomorTelepon == null) {
                break missingId;
            }

            id = R.id.et_waktu;
            EditText etWaktu = ViewBindings.findChildViewById(rootView, id);
            if (etWaktu == null) {
                break missingId;
            }

            id = R.id.g_line;
            Guideline gLine = ViewBindings.findChildViewById(rootView, id);
            if (gLine == null) {
                break missingId;
            }

            id = R.id.iv_delete_foto_belakang;
            AppCompatImageView ivDeleteFotoBelakang = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFotoBelakang == null) {
                break missingId;
            }

            id = R.id.iv_delete_foto_depan;
            AppCompatImageView ivDeleteFotoDepan = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFotoDepan == null) {
                break missingId;
            }

            id = R.id.iv_delete_foto_mesin;
            AppCompatImageView ivDeleteFotoMesin = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFotoMesin == null) {
                break missingId;
            }

            id = R.id.iv_delete_foto_samping;
            AppCompatImageView ivDeleteFotoSamping = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFotoSamping == null) {
                break missingId;
            }

            id = R.id.iv_delete_ktp_pembeli;
            AppCompatImageView ivDeleteKtpPembeli = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteKtpPembeli == null) {
                break missingId;
            }

            id = R.id.iv_delete_surat_penawaran;
            AppCompatImageView ivDeleteSuratPenawaran = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteSuratPenawaran == null) {
                break missingId;
            }

            // The CustomImageView lookups use the same generic call, so the class check happens at
            // each assignment in this block.
            id = R.id.iv_foto_belakang;
            CustomImageView ivFotoBelakang = ViewBindings.findChildViewById(rootView, id);
            if (ivFotoBelakang == null) {
                break missingId;
            }

            id = R.id.iv_foto_depan;
            CustomImageView ivFotoDepan = ViewBindings.findChildViewById(rootView, id);
            if (ivFotoDepan == null) {
                break missingId;
            }

            id = R.id.iv_foto_mesin;
            CustomImageView ivFotoMesin = ViewBindings.findChildViewById(rootView, id);
            if (ivFotoMesin == null) {
                break missingId;
            }

            id = R.id.iv_foto_samping;
            CustomImageView ivFotoSamping = ViewBindings.findChildViewById(rootView, id);
            if (ivFotoSamping == null) {
                break missingId;
            }

            id = R.id.iv_ktp_pembeli;
            CustomImageView ivKtpPembeli = ViewBindings.findChildViewById(rootView, id);
            if (ivKtpPembeli == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_surat_penawaran;
            CustomImageView ivSuratPenawaran = ViewBindings.findChildViewById(rootView, id);
            if (ivSuratPenawaran == null) {
                break missingId;
            }

            id = R.id.iv_user;
            AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.ll_revision;
            LinearLayoutCompat llRevision = ViewBindings.findChildViewById(rootView, id);
            if (llRevision == null) {
                break missingId;
            }

            id = R.id.rb_for_agency;
            RadioButton rbForAgency = ViewBindings.findChildViewById(rootView, id);
            if (rbForAgency == null) {
                break missingId;
            }

            id = R.id.rb_not_for_agency;
            RadioButton rbNotForAgency = ViewBindings.findChildViewById(rootView, id);
            if (rbNotForAgency == null) {
                break missingId;
            }

            // The RadioGroup is checked after its two RadioButtons. If the whole group is missing
            // from the layout, the exception names rb_for_agency, the first of the three ids
            // tried.
            id = R.id.rg_for_agency;
            RadioGroup rgForAgency = ViewBindings.findChildViewById(rootView, id);
            if (rgForAgency == null) {
                break missingId;
            }

            id = R.id.tv_agency_email;
            TextView tvAgencyEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvAgencyEmail == null) {
                break missingId;
            }

            id = R.id.tv_agency_name;
            TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
            if (tvAgencyName == null) {
                break missingId;
            }

            id = R.id.tv_agency_phone;
            TextView tvAgencyPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAgencyPhone == null) {
                break missingId;
            }

            id = R.id.tv_brand;
            AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_category;
            AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_for_agency_label;
            TextView tvForAgencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvForAgencyLabel == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_jenis_kendaraan;
            AppCompatTextView tvJenisKendaraan = ViewBindings.findChildViewById(rootView, id);
            if (tvJenisKendaraan == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nomor_mesin;
            AppCompatTextView tvNomorMesin = ViewBindings.findChildViewById(rootView, id);
            if (tvNomorMesin == null) {
                break missingId;
            }

            id = R.id.tv_nomor_plat;
            AppCompatTextView tvNomorPlat = ViewBindings.findChildViewById(rootView, id);
            if (tvNomorPlat == null) {
                break missingId;
            }

            id = R.id.tv_nomor_rangka;
            AppCompatTextView tvNomorRangka = ViewBindings.findChildViewById(rootView, id);
            if (tvNomorRangka == null) {
                break missingId;
            }

            id = R.id.tv_outstanding;
            AppCompatTextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstanding == null) {
                break missingId;
            }

            id = R.id.tv_pilih_ppk;
            TextView tvPilihPpk = ViewBindings.findChildViewById(rootView, id);
            if (tvPilihPpk == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_status_revision;
            AppCompatTextView tvStatusRevision = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusRevision == null) {
                break missingId;
            }

            id = R.id.tv_tahun;
            AppCompatTextView tvTahun = ViewBindings.findChildViewById(rootView, id);
            if (tvTahun == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means every id above was
            // found.
            id = R.id.tv_warna;
            AppCompatTextView tvWarna = ViewBindings.findChildViewById(rootView, id);
            if (tvWarna == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all lookups succeed. If the root is not
            // a ViewGroup, findChildViewById returns null for b_submit first, and the error names
            // that id instead of failing on the cast.
            return new FragmentMemoPenjualanBinding((NestedScrollView) rootView, bSubmit, cvAgency,
                    cvPilihPpk, etChronology, etKeterlambatan, etNamaPembeli, etNominalPembelian,
                    etNomorTelepon, etWaktu, gLine, ivDeleteFotoBelakang, ivDeleteFotoDepan,
                    ivDeleteFotoMesin, ivDeleteFotoSamping, ivDeleteKtpPembeli,
                    ivDeleteSuratPenawaran, ivFotoBelakang, ivFotoDepan, ivFotoMesin, ivFotoSamping,
                    ivKtpPembeli, ivRightArrow, ivSuratPenawaran, ivUser, llRevision, rbForAgency,
                    rbNotForAgency, rgForAgency, tvAgencyEmail, tvAgencyName, tvAgencyPhone,
                    tvBrand, tvCategory, tvForAgencyLabel, tvId, tvJenisKendaraan, tvName,
                    tvNomorMesin, tvNomorPlat, tvNomorRangka, tvOutstanding, tvPilihPpk, tvReason,
                    tvStatusRevision, tvTahun, tvWarna);
        }
        // Reached only through a break. For example, if only tv_reason is absent, the 42 earlier
        // lookups pass, id is R.id.tv_reason, and getResourceName yields a name of the form
        // package:id/tv_reason.
        String missingId = rootView.getResources().getResourceName(id);
        // No fallback exists here, so the caller's inflate or bind call fails outright, and the
        // message ends with the full resource name instead of a numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
