/*
 * Engine is an inner class, so its constructor needs an enclosing service instance, which
 * service.super() supplies.
 */
package app.wallpaper;

import android.service.wallpaper.WallpaperService;

/** Lets a Kotlin engine extend the inner class WallpaperService.Engine of a given service. */
public abstract class EngineBase extends WallpaperService.Engine {
    protected EngineBase(WallpaperService service) {
        service.super();
    }
}
