/*
 * A wallpaper service that passes itself to ClockWallpaperEngine. pageIndex is exposed as a plain
 * Java field, and preferenceStore must be set before it is first read.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.services

import android.service.wallpaper.WallpaperService
import app.ads2.PreferenceStore
import app.wallpaper.ClockWallpaperEngine

/** Live wallpaper of the analog (triangular) clocks. */
class TriangularClockWallpaperService : WallpaperService() {
    @JvmField var pageIndex = 0
    lateinit var preferenceStore: PreferenceStore

    override fun onCreateEngine(): Engine = ClockWallpaperEngine(this)
}
