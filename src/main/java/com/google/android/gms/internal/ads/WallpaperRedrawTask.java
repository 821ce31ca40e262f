/*
 * A Runnable that reschedules itself: each run draws one frame, then posts the same task to that
 * engine's handler one second later. kind 11 treats target as a WallpaperEngine.
 */
package com.google.android.gms.internal.ads;

import app.wallpaper.ClockWallpaperEngine;
import app.wallpaper.WallpaperEngine;

/** Redraw loop of the live wallpaper engines: draws a frame, then runs again a second later. */
public final class WallpaperRedrawTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public WallpaperRedrawTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Any other kind casts target to ClockWallpaperEngine, so a target of the wrong type
        // throws ClassCastException.
        if (kind == 11) {
            WallpaperEngine engine = (WallpaperEngine) target;
            engine.drawFrame();
            // Reposting this same instance keeps exactly one loop alive. Stopping it requires
            // removeCallbacks with this object on the same handler.
            engine.getHandler().postDelayed(this, 1000L);
        } else {
            ClockWallpaperEngine engine = (ClockWallpaperEngine) target;
            engine.drawFrame();
            engine.handler.postDelayed(this, 1000L);
        }
    }
}
