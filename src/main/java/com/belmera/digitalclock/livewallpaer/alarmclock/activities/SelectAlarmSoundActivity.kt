/*
 * Builds the list of alarm sounds off the main thread: a silent entry first, then the system alarm
 * ringtones, then sounds the user added, which are kept as JSON under "your_alarm_sounds" in the
 * timer preferences. The finished list reaches SoundListCallback on the main thread; the adapter
 * already holds the URI from the "ringtone" extra. The add button opens the document picker for
 * audio. A picked file that is not yet stored gets the next id, is saved and marked current, and
 * then the list is rebuilt. Preview playback through SoundAdapter.player stops when the screen
 * pauses.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.SoundListCallback
import app.ads2.SoundSelectClickListener
import app.alarm.list.SoundAdapter
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.getTimerPrefs
import app.background.BackgroundExecutor
import app.databinding.ActivitySelectAlarmSoundBinding
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import models.AlarmSound

/** Lists the system alarm sounds and the user's own; the chosen one goes back as "selectedSound". */
class SelectAlarmSoundActivity : StoragePermissionActivity() {
    lateinit var binding: ActivitySelectAlarmSoundBinding
    lateinit var adapter: SoundAdapter
    /**
     * The adapter holds this same list instance.
     */
    val soundsList = ArrayList<AlarmSound>()
    /**
     * Set to a newly added sound in onActivityResult.
     */
    var selectedSound: AlarmSound? = null
    var myView: android.view.View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAlarmSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same callback class serves twice: with 0 it goes to the adapter, and with 1 it
        // delivers the loaded list in loadSounds.
        adapter = SoundAdapter(soundsList, this, intent.getStringExtra("ringtone"), SoundListCallback(this, 0))
        binding.soundList.layoutManager = LinearLayoutManager(this)
        binding.soundList.adapter = adapter
        binding.back.setOnClickListener(SoundSelectClickListener(this, 0))
        binding.done.setOnClickListener(SoundSelectClickListener(this, 1))
        binding.add.setOnClickListener {
            // ACTION_OPEN_DOCUMENT with a persistable read grant lets the picked URI stay readable
            // later, once onActivityResult takes the grant.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).setType("audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            try {
                // onActivityResult checks for 9994. When no app can handle the intent, a toast is
                // shown instead.
                startActivityForResult(intent, 9994)
            } catch (e: Exception) {
                ContextHelpers.showToast(this, R.string.no_app_found)
            }
        }
        loadSounds()
    }

    private fun ownSounds(): ArrayList<AlarmSound> {
        val json = getTimerPrefs(this).prefs.getString("your_alarm_sounds", "")
        // With nothing stored, fromJson gives null and an empty list is returned.
        return Gson().fromJson<ArrayList<AlarmSound>>(json, object : TypeToken<ArrayList<AlarmSound>>() {}.type) ?: ArrayList()
    }

    private fun loadSounds() {
        BackgroundExecutor.execute {
            // The silent entry uses id -1. Ringtone ids are cursor positions from 0, and added
            // sounds start above 1000, so the id ranges do not meet.
            val sounds = arrayListOf(AlarmSound(-1, getString(R.string.alarm_silent), "silent"))
            val manager = RingtoneManager(this).apply { setType(RingtoneManager.TYPE_ALARM) }
            // use closes the cursor even if reading throws.
            manager.cursor.use { c ->
                while (c.moveToNext()) {
                    // The cursor position serves both as the sound's id and as the index used to
                    // fetch its URI.
                    sounds.add(AlarmSound(c.position, c.getString(RingtoneManager.TITLE_COLUMN_INDEX), manager.getRingtoneUri(c.position).toString()))
                }
            }
            sounds.addAll(ownSounds())
            // The list is handed over on the main thread, where views may be touched.
            Handler(Looper.getMainLooper()).post { SoundListCallback(this, 1).invoke(sounds) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No data means nothing was picked, so the method returns.
        val uri: Uri = data?.data ?: return
        if (requestCode != 9994 || resultCode != RESULT_OK) return
        try {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
        }
        val sounds = ownSounds()
        // A file already stored is not added twice, but the list is still reloaded below.
        if (sounds.none { it.uri == uri.toString() }) {
            // A new id is one above the highest stored id, or 1001 when none is stored; with ids
            // 1001 and 1004 stored, the next is 1005.
            val sound = AlarmSound((sounds.maxOfOrNull { it.id } ?: 1000) + 1, ContextHelpers.displayName(this, uri), uri.toString())
            sounds.add(sound)
            getTimerPrefs(this).prefs.edit().putString("your_alarm_sounds", Gson().toJson(sounds)).apply()
            selectedSound = sound
            // The adapter marks the new sound as current before the reload shows it.
            adapter.currentUri = sound.uri
        }
        loadSounds()
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview that is still playing when the screen loses focus.
        SoundAdapter.player?.stop()
    }

    companion object { const val DEFAULT_INDEX_VALUE = 0 }
}
