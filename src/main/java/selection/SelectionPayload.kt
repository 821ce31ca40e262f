package selection

/** Row payload that changes only the selected look. */
data class SelectionPayload(val isSelected: Boolean)
