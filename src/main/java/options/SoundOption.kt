package options

/** One item of a single-choice list: its id, the value handed on when picked, and its text. */
class SoundOption(val id: Int, val value: Any, val title: String)
