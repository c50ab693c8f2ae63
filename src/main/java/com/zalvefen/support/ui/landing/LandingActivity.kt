/*
 * Entry screen. It goes straight to MainActivity when a session token is stored; otherwise it
 * shows the login form bound to LandingViewModel. The activity only reacts to the view model's
 * events: page requests open ActFrame with the page and optional extras, a successful login opens
 * main, and errors go to ErrorHandler.
 */
package com.zalvefen.support.ui.landing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ActivityLandingBinding
import com.zalvefen.support.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingActivity : AppCompatActivity() {

    private val viewModel: LandingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored session goes straight to the main screen.
        if (Hawk.contains(Const.Key.AUTH_TOKEN)) {
            // Returning before setContentView means the login layout is never inflated for a
            // logged-in user.
            openMain()
            return
        }
        val binding: ActivityLandingBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        binding.viewModel = viewModel
        // Needed so the two-way LiveData bindings update the layout while this activity is alive.
        binding.lifecycleOwner = this

        // The pair holds the page to show and an optional Bundle of extras, which is copied onto
        // the intent.
        viewModel.pageToGo.observe(this) { (page, bundle) ->
            val intent = Intent(this, ActFrame::class.java).putExtra(Const.Extra.PAGE, page)
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
        }
        viewModel.loginSuccess.observe(this) { _: Unit? -> openMain() }
        viewModel.errorThrowable.observe(this) { ErrorHandler().showError(this, it) }
    }

    private fun openMain() {
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // finish() ends this instance so Back does not return to the login form.
        finish()
    }
}
