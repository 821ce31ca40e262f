/*
 * Sets the engine's text-to-speech language to the device's default locale once initialisation
 * reports success; other statuses leave the language unchanged.
 */
package app.wallpaper;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ClockWallpaperEngine owner;

    public TtsInitListener(ClockWallpaperEngine owner) {
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            owner.tts.setLanguage(Locale.getDefault());
        }
    }
}
