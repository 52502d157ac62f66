/*
 * Adds swipe-to-delete to an address list. Rows can only be swiped right, dragging is disabled,
 * and a red strip is painted behind the moving row. A completed swipe asks for confirmation in a
 * dialog. Confirming hands the row's adapter position to onAddressSwiped; cancelling or dismissing
 * notifies the adapter that the row changed, so it is redrawn in place.
 */
package com.zalvovik.screen.paymentaddress.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.zalvovik.R

class AddressSwipeCallback(
    context: Context,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val onAddressSwiped: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    /**
     * Built once with the palette colour and reused on every draw frame.
     */
    private val swipePaint = Paint().apply {
        setColor(ContextCompat.getColor(context, R.color.red_5))
    }

    override fun onChildDraw(
        canvas: Canvas?,
        recyclerView: RecyclerView?,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        // Draw the red delete background
        if (dX > 0) {
            // Right swipe: fills from the row's left edge to x equal to dX, so a dX of 120 gives a
            // 120-pixel strip when the row starts at x 0.
            canvas?.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat(), swipePaint)
        } else {
            // A dX of 0 lands here and draws a zero-width rectangle.
            canvas?.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), swipePaint)
        }

        // Call superclass to draw the item swipe
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView?,
        viewHolder: RecyclerView.ViewHolder?,
        target: RecyclerView.ViewHolder?
    ): Boolean {
        // Not used
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only the negative and cancel paths notify the adapter; until something rebinds it, the
        // swiped row stays offset.
        AlertDialog.Builder(viewHolder.itemView.context)
            .setMessage(R.string.delete_address)
            .setPositiveButton(R.string.dialog_ok) { _, _ -> onAddressSwiped(viewHolder.adapterPosition) }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                adapter.notifyItemChanged(viewHolder.adapterPosition)
                dialog.dismiss()
            }
            .setOnCancelListener { adapter.notifyItemChanged(viewHolder.adapterPosition) }
            .show()
    }
}
