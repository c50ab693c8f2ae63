/*
 * Keeps the landing screen's views and its LandingViewModel in sync in both directions. Each
 * pending change is a bit in mDirtyFlags. setViewModel, invalidateAll and the four observed
 * LiveData slots set bits. executeBindings clears them under the lock and refreshes only the views
 * whose masks match. Text typed into the phone and password fields flows back into the view
 * model's LiveData through two inverse listeners. The two button clicks reach the view model
 * through numbered callbacks handled in _internalCallbackOnClick. The callbacks are created before
 * invalidateAll so that the full pass it triggers can attach them.
 */
package com.zalvefen.support.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvefen.support.BR;

public class ActivityLandingBindingImpl extends ActivityLandingBinding implements com.zalvefen.support.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of etPassword. With no view model or no passwordString
        // LiveData, the edit is not stored anywhere. Setting the LiveData marks slot 2 dirty
        // through onFieldChange, so the next pass writes the value back onto the field.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.passwordString
            java.lang.String passwordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.zalvefen.support.ui.landing.LandingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordString = viewModel.getPasswordString();
                if (viewModelPasswordString != null) {
                    viewModelPasswordString.setValue(passwordText);
                }
            }
        }
    };
    /**
     * Same path for the phone field. A stored value marks slot 3 (bit 0x8), which leads to setText
     * on etPhone in the next pass.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.phoneNumberString
            java.lang.String phoneText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.zalvefen.support.ui.landing.LandingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberString = viewModel.getPhoneNumberString();
                if (viewModelPhoneNumberString != null) {
                    viewModelPhoneNumberString.setValue(phoneText);
                }
            }
        }
    };

    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the inflated tree: index 0 the ScrollView root, 1
        // etPhone, 2 etPassword, 3 bForgotPassword and 4 bLogin, as the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots (0 to 3) used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.bForgotPassword.setTag(null);
        this.bLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalvefen.support.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalvefen.support.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, yet every refresh mask (0x31, 0x32, 0x34, 0x38) includes
                // 0x20. A full pass therefore re-reads all four LiveData values, reinstalls the
                // click listeners and text watchers, and resets both texts and both error
                // messages.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that a scheduled pass has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the only variable this layout declares. Any other id returns false so callers
        // can tell that the variable does not exist here.
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.zalvefen.support.ui.landing.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvefen.support.ui.landing.LandingViewModel ViewModel) {
        // The field is assigned before the flag is set, so the pass that bit 4 triggers reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is part of all four LiveData masks. The next pass re-reads every
            // LiveData from the new view model and moves the observers to it, but it skips the
            // listener block guarded by 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's bindable viewModel property, id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumberString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, BR._all, marks bit 0 and returns true to request a rebind. Any
     * other field id returns false and leaves the flags untouched. The three handlers below follow
     * the same rule for bits 1, 2 and 3.
     */
    private boolean onChangeViewModelPasswordErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPhoneNumberErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPasswordErrorMessage = null;
        java.lang.Integer viewModelPhoneNumberErrorMessage = null;
        java.lang.String viewModelPasswordString = null;
        com.zalvefen.support.ui.landing.LandingViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumberString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPasswordErrorMessageGetPasswordErrorMessage = null;

        // 0x3f covers all six bits, so any pending change enters this block. Each nested test then
        // uses its own mask. For example, a change only to passwordString (0x4) passes 0x34 alone,
        // and the other three values stay null and are not applied below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordErrorMessage
                        viewModelPasswordErrorMessageGetPasswordErrorMessage = viewModel.getPasswordErrorMessage();
                    }
                    // Moves slot 0's observer to the current LiveData. When there is no view
                    // model, null is passed, which drops the previous observer.
                    updateLiveDataRegistration(0, viewModelPasswordErrorMessageGetPasswordErrorMessage);


                    if (viewModelPasswordErrorMessageGetPasswordErrorMessage != null) {
                        // read viewModel.passwordErrorMessage.getValue()
                        viewModelPasswordErrorMessage = viewModelPasswordErrorMessageGetPasswordErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPhoneNumberErrorMessageGetPhoneNumberErrorMessage = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNumberErrorMessage
                        viewModelPhoneNumberErrorMessageGetPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumberErrorMessageGetPhoneNumberErrorMessage);


                    if (viewModelPhoneNumberErrorMessageGetPhoneNumberErrorMessage != null) {
                        // read viewModel.phoneNumberErrorMessage.getValue()
                        viewModelPhoneNumberErrorMessage = viewModelPhoneNumberErrorMessageGetPhoneNumberErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordStringGetPasswordString = null;

                    if (viewModel != null) {
                        // read viewModel.passwordString
                        viewModelPasswordStringGetPasswordString = viewModel.getPasswordString();
                    }
                    updateLiveDataRegistration(2, viewModelPasswordStringGetPasswordString);


                    if (viewModelPasswordStringGetPasswordString != null) {
                        // read viewModel.passwordString.getValue()
                        viewModelPasswordString = viewModelPasswordStringGetPasswordString.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberStringGetPhoneNumberString = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNumberString
                        viewModelPhoneNumberStringGetPhoneNumberString = viewModel.getPhoneNumberString();
                    }
                    updateLiveDataRegistration(3, viewModelPhoneNumberStringGetPhoneNumberString);


                    if (viewModelPhoneNumberStringGetPhoneNumberString != null) {
                        // read viewModel.phoneNumberString.getValue()
                        viewModelPhoneNumberString = viewModelPhoneNumberStringGetPhoneNumberString.getValue();
                    }
            }
        }
        // Bit 5 is set only by invalidateAll and by the starting value, so listeners and watchers
        // are installed on a full pass and not after each edit or view model swap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.bForgotPassword.setOnClickListener(mCallback1);
            this.bLogin.setOnClickListener(mCallback2);
            // The final argument routes every text change of etPassword to
            // etPasswordandroidTextAttrChanged, which feeds the edit back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for bit 2, 4 or 5. With a null view model or a null LiveData,
            // viewModelPasswordString is still null here and is passed as such.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // safeUnbox turns a null Integer into 0, so a missing error message reaches
            // setErrorMessage as 0.
            com.zalvefen.support.util.BindingAdaptersKt.setErrorMessage(this.etPassword, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordErrorMessage));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Same unboxing for the phone error, driven by bits 1, 4 and 5.
            com.zalvefen.support.util.BindingAdaptersKt.setErrorMessage(this.etPhone, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberErrorMessage));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalvefen.support.ui.landing.LandingViewModel viewModel = mViewModel;



        // sourceId is the number given to each OnClickListener in the constructor: 1 is on
        // bForgotPassword and 2 is on bLogin. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.navigateToForgotPassword()
                    viewModel.navigateToForgotPassword();
                }

                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.login()
                    viewModel.login();
                }

                break;
            }
        }
        return;
    }
    /**
     * These are created once in the constructor and set on the buttons again on each full pass.
     */
    private final com.zalvefen.support.generated.callback.OnClickListener mCallback1;
    private final com.zalvefen.support.generated.callback.OnClickListener mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites this with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordErrorMessage
        flag 1 (0x2L): viewModel.phoneNumberErrorMessage
        flag 2 (0x4L): viewModel.passwordString
        flag 3 (0x8L): viewModel.phoneNumberString
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
