package com.zalvefen.support.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.fragment.FragmentForgotPassword
import com.zalvefen.support.fragment.detail.FragmentPhotoGallery

/**
 * Hosts the page named by the Int extra "page" in f_content.
 */
class ActFrame : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        if (savedInstanceState != null) return
        val fragment = pageFragment(intent.getIntExtra(Const.Extra.PAGE, 0))
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.f_content, fragment).commit()
    }

    private fun pageFragment(page: Int): Fragment? = when (page) {
        Const.Page.FORGOT_PASSWORD -> FragmentForgotPassword()
        Const.Page.PHOTO_GALLERY -> FragmentPhotoGallery.newInstance(intent.getParcelableArrayListExtra(Const.Extra.IMAGES))
        else -> null
    }
}
