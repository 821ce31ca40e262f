/*
 * A wallpaper service whose engine factory passes the service itself to WallpaperEngine.
 * sharedPrefs is lateinit, so reading it before it is assigned throws.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.services

import android.service.wallpaper.WallpaperService
import app.ads2.PreferenceStore
import app.wallpaper.WallpaperEngine

/** Live wallpaper of the digital and night clocks. */
class CustomWallpaperService : WallpaperService() {
    var pageIndex = 0
    lateinit var sharedPrefs: PreferenceStore

    override fun onCreateEngine(): Engine = WallpaperEngine(this)
}
