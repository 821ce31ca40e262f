/*
 * A bare ViewPager fills the screen, and two check methods request only what is still missing.
 * checkAndRequestPhonePermissions asks, under request code 1, for just the phone permissions not
 * yet granted and does nothing when all three are held. checkAndRequestOverlayPermission opens the
 * system overlay settings for this package only while drawing over other apps is not allowed.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/** Older pager permission screen (page 0 phone permissions, page 1 overlay); nothing starts it. */
class Permission_Activity : AppCompatActivity() {
    private lateinit var pager: ViewPager
    var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager(this)
        setContentView(pager)
    }

    fun getViewPager(): ViewPager = pager

    fun checkAndRequestPhonePermissions() {
        val missing = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // For example, if only CALL_PHONE is granted, the request covers READ_PHONE_STATE and
        // ANSWER_PHONE_CALLS.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(this, missing.toTypedArray(), 1)
    }

    fun checkAndRequestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    companion object {
        const val NO_FLAG_VALUE = 0
    }
}
