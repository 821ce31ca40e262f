/*
 * Shows alarm sounds as checkable rows and marks the row whose uri matches currentUri with a
 * checked box and the end artwork. Each holder keeps a back-reference to this adapter, and the
 * checkbox click goes to a DialogClickListener tagged 4 with the item and holder, so changing
 * currentUri or selectedIndex needs refresh to redraw every row.
 */
package app.alarm.list

import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads2.SoundListCallback
import alarmui.DialogClickListener
import models.AlarmSound
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class SoundAdapter(
  val data: ArrayList<AlarmSound>,
  val activity: Activity,
  var currentUri: String?,
  val onSelect: SoundListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val audioStream = AudioManager.STREAM_ALARM
  val checkable = true
  /**
   * -1 means no row is selected by index.
   */
  var selectedIndex = -1

  override fun getItemCount(): Int = data.size

  fun refresh() = notifyDataSetChanged()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    SoundHolder(
      this,
      LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_sound, parent, false)
    )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val h = holder as SoundHolder
    val item = data[position]

    h.title.text = item.title

    // This index-based state is applied first, but the uri comparison below overwrites both the
    // check and the artwork, so currentUri decides what is shown.
    val selected = position == selectedIndex
    h.checkBox.isChecked = selected
    h.artwork.setImageResource(
      if (selected) R.drawable.player_set_end_normal else R.drawable.player_set_nor_normal
    )

    h.checkBox.setOnClickListener(DialogClickListener(h.adapter, item, h, 4))

    Log.d("ALEXDEV", "currentUri:-------------- ${currentUri}------------------" + item.uri)

    if(item.uri == currentUri){
      h.checkBox.isChecked = true
      h.artwork.setImageResource(R.drawable.player_set_end_normal)
    }else{
      h.checkBox.isChecked =  false
      h.artwork.setImageResource(R.drawable.player_set_nor_normal)
    }
  }

  companion object {
    var player: MediaPlayer? = null
  }
}
