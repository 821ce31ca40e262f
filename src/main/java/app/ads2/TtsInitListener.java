/*
 * Sets the activity's text-to-speech language to the device's default locale once the engine
 * reports successful initialisation; any other status leaves the language untouched.
 */
package app.ads2;

import android.speech.tts.TextToSpeech;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity3 activity;

    public TtsInitListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            this.activity.textToSpeech.setLanguage(Locale.getDefault());
        }
    }
}
