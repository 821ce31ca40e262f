/*
 * Shares one Gson that writes each TimerState as an object tagged with its class's simple name,
 * plus duration and tick for Running and Paused, and reads it back by that tag. Running(5000,
 * 1200) becomes {"type":"Running","duration":5000,"tick":1200}.
 */
package json

import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object JsonHelper {
    /** Writes a TimerState with its kind under "type", so it reads back as the same state. */
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(TimerState::class.java, TimerStateAdapter).create()

    private object TimerStateAdapter : JsonSerializer<TimerState>, JsonDeserializer<TimerState> {
        override fun serialize(src: TimerState, type: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                // Tags must match the strings in deserialize, so renaming a subclass breaks its
                // round trip.
                addProperty("type", src.javaClass.simpleName)
                when (src) {
                    is TimerState.Running -> { addProperty("duration", src.duration); addProperty("tick", src.tick) }
                    is TimerState.Paused -> { addProperty("duration", src.duration); addProperty("tick", src.tick) }
                    else -> {}
                }
            }

        // Any unknown tag, including a renamed subclass's old name, reads as Idle. A missing
        // "type", or a Running or Paused without duration or tick, throws.
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): TimerState {
            val o = json.asJsonObject
            return when (o.get("type").asString) {
                "Running" -> TimerState.Running(o.get("duration").asLong, o.get("tick").asLong)
                "Paused" -> TimerState.Paused(o.get("duration").asLong, o.get("tick").asLong)
                "Finished" -> TimerState.Finished
                else -> TimerState.Idle
            }
        }
    }
}
