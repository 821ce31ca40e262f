package app.alarm.list

import android.util.Log
import android.view.View

class SelectionClickListener(
    val adapter: BackgroundPickerAdapter,
    val position: Int,
    val value: Int
) : View.OnClickListener {

    /**
     * The old position is read before selectedPosition is overwritten, so both the previous and
     * the new position reach notifyItemRangeChanged. onSelect then receives value, the row's drawable id.
     */
    override fun onClick(v: View?) {
        Log.d("SSSSSS33", "onBindViewHolder: ----bbbb")
        val oldPosition=adapter.selectedPosition

        adapter.selectedPosition = position

        adapter.notifyItemRangeChanged(oldPosition,1,null)

        adapter.notifyItemRangeChanged(adapter.selectedPosition,1,null)

        Log.d("SSSSSS33", "onBindViewHolder: ==pppp1111==="+oldPosition)

        Log.d("SSSSSS33", "onBindViewHolder: ==ssss2222==="+adapter.selectedPosition)

        Log.d("SSSSSS33", "onBindViewHolder: ==xxxx3333==="+position)
        adapter.onSelect(value)
    }
}
