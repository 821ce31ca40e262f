/*
 * Drag selection: an owner registers a MyDragListener, then calls setDragSelectActive with the
 * long-pressed row, which selects that row. While the mode is active, moving onto a new row
 * reports the whole range from the first row to it. Lifting the finger or cancelling the gesture
 * ends the mode.
 */
package com.commons.clocktimee.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView where, after a long press, dragging the finger over rows selects them. */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var dragListener: MyDragListener? = null
    private var dragSelectActive = false
    private var initialSelection = NO_POSITION
    private var lastDraggedIndex = NO_POSITION

    fun setupDragListener(listener: MyDragListener?) {
        dragListener = listener
    }

    fun setDragSelectActive(initialSelection: Int) {
        // The call is ignored while the mode is already active or when no listener is set, so a
        // second long press does not move the anchor.
        if (dragSelectActive || dragListener == null) return
        this.initialSelection = initialSelection
        lastDraggedIndex = initialSelection
        dragSelectActive = true
        dragListener?.selectItem(initialSelection)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dragSelectActive) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Gives NO_POSITION when the finger is between rows or over a row without an
                    // adapter position, and such moves are skipped.
                    val pos = findChildViewUnder(ev.x, ev.y)?.let { getChildAdapterPosition(it) } ?: NO_POSITION
                    // A range is reported only when the row changes. Dragging from row 2 to row 5
                    // reports (2,5), and moving back to row 4 reports (2,4), so the listener can
                    // also shrink the selection.
                    if (pos != NO_POSITION && pos != lastDraggedIndex) {
                        lastDraggedIndex = pos
                        dragListener?.selectRange(initialSelection, pos)
                    }
                    // Move events are consumed, so the list does not scroll while selecting.
                    return true
                }
                // There is no return here, so the up or cancel event still reaches super and the
                // list finishes its own touch handling.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSelectActive = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    interface MyDragListener {
        fun selectItem(position: Int)

        fun selectRange(initialSelection: Int, lastDraggedIndex: Int)
    }
}
