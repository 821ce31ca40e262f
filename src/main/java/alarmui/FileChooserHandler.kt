/*
 * Builds and shows the alarm-sound dialog as soon as it is constructed. The user's own sounds are
 * loaded synchronously by refresh from the saved JSON list. System alarm sounds are read on a
 * worker thread and then posted to the main thread. Every option is a radio button whose id is the
 * sound's id, checked when its uri equals currentUri.
 */
package alarmui

import android.app.Activity
import android.database.Cursor
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyCompatRadioButton
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import models.AlarmSound

/** The sound chooser dialog: system alarm sounds, the user's own sounds and an entry that picks a file. */
class FileChooserHandler(
    val activity: Activity,
    private val currentUri: String?,
    val onSelected: (Any?) -> Any?,
    val onRemoved: (Any?) -> Any?,
) {
    var player: MediaPlayer? = null
    var dialog: AlertDialog? = null
    var items = ArrayList<AlarmSound>()
    var sounds = ArrayList<AlarmSound>()
    val config = ContextHelpers.themePreferences(activity)
    val registry = this
    /**
     * Holds the system sounds and the silent entry; the group below holds the user's sounds and
     * the add-file entry.
     */
    val dialogSelectAlarmSystemRadio = RadioGroup(activity)
    val dialogSelectAlarmCustomRadio = RadioGroup(activity)

    init {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(dialogSelectAlarmSystemRadio)
            addView(dialogSelectAlarmCustomRadio)
        }
        refresh()
        // The worker thread must not touch views, so its list is posted to the main looper before
        // any buttons are added.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val list = systemSounds()
            handler.post { SoundDialogCallback(this, 0).invoke(list) }
        }.start()
        val built = AlertDialog.Builder(activity).setView(ScrollView(activity).apply { addView(content) })
            .setPositiveButton(android.R.string.ok, SwitchClickListener(this, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(SwitchDismissListener(this, 0))
            .create()
        built.show()
        SoundDialogCallback(this, 1).invoke(built)
    }

    /**
     * Runs on the worker thread. Ids count up from 1 in cursor order and the silent entry is
     * always last, so two alarm sounds get ids 1 and 2 and silent gets 3. If the cursor cannot be
     * read, only the silent entry is returned.
     */
    private fun systemSounds(): ArrayList<AlarmSound> {
        val list = ArrayList<AlarmSound>()
        val manager = RingtoneManager(activity).apply { setType(RingtoneManager.TYPE_ALARM) }
        val cursor: Cursor? = try { manager.cursor } catch (e: Exception) { null }
        while (cursor != null && cursor.moveToNext()) {
            val uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
            list.add(AlarmSound(list.size + 1, cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), uri))
        }
        list.add(AlarmSound(list.size + 1, activity.getString(R.string.no_sound), "silent"))
        return list
    }

    /** Rebuilds the user's own sounds from the saved list, followed by the entry that picks a file. */
    fun refresh() {
        // A missing key reads as an empty string, and the elvis below turns a null parse into an
        // empty list.
        val json = config.prefs.getString("your_alarm_sounds", "")!!
        sounds = Gson().fromJson<ArrayList<AlarmSound>>(json, object : TypeToken<ArrayList<AlarmSound>>() {}.type) ?: ArrayList()
        // Clearing first lets refresh run again without adding duplicate buttons.
        dialogSelectAlarmCustomRadio.removeAllViews()
        sounds.forEach { addSoundOption(it, dialogSelectAlarmCustomRadio) }
        // Id -2 marks the add-file entry, which addSoundOption keeps free of the long-press
        // handler.
        addSoundOption(AlarmSound(-2, activity.getString(R.string.add_new_sound), ""), dialogSelectAlarmCustomRadio)
    }

    fun addSoundOption(sound: AlarmSound, group: RadioGroup) {
        val button = MyCompatRadioButton(activity)
        button.id = sound.id
        button.text = sound.title
        button.isChecked = sound.uri == currentUri
        button.setOnClickListener(DialogClickListener(this, sound, group, 0))
        // Only the user's own sounds get a long-press handler; system sounds and the add-file
        // entry do not.
        if (group == dialogSelectAlarmCustomRadio && sound.id != -2) button.setOnLongClickListener(SoundLongClickListener(button, this, sound))
        group.addView(button, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
    }
}
