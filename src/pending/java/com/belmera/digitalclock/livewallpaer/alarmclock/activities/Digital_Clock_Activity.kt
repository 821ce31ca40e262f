package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.list.DigitalClockAdapter
import app.alarm.styles.ClockStyle
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.internal.measurement.c1_2

/** The digital clock styles; a style opens Digital_Preview_Activity with its PAGE_INDEX. */
class Digital_Clock_Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c1_2.G(this, c1_2.n(this))
        setContentView(R.layout.activity_digital_clock)
        val list = findViewById<RecyclerView>(R.id.digitalClockList)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = DigitalClockAdapter(this, SOUND_ITEMS)
    }

    companion object {
        @JvmField
        val SOUND_ITEMS = listOf(
            R.drawable.digital_style_0, R.drawable.digital_style_1, R.drawable.digital_style_2,
            R.drawable.digital_style_3, R.drawable.digital_style_4, R.drawable.digital_style_5,
            R.drawable.digital_style_6, R.drawable.digital_style_7, R.drawable.digital_style_8,
            R.drawable.digital_style_9
        ).map { ClockStyle(it) }
    }
}
