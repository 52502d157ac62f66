/*
 * Shows notification items in a RecyclerView and reports taps on them. updateItems diffs the old
 * and new lists, swaps in the new list and then dispatches the changes. Items count as the same
 * when messageId matches and as unchanged when they are equal. A click looks up the item at its
 * current adapter position, so it still finds the right item after the diff has moved rows. The
 * view holder writes the body, a locale-formatted sent time and an image whose URL may get a
 * sizing suffix.
 */
package com.zalvovik.screen.notifications

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.utils.DraweeViewExt
import org.joda.time.format.DateTimeFormat

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    /**
     * This is the list that is displayed. Only updateItems replaces it, so the positions used in
     * binding and in click handling index into it.
     */
    private var items: List<NotificationModel> = emptyList()

    /**
     * This stays null until it is set, and the safe call below ignores any taps made before then.
     */
    private var listener: OnNotificationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val contentView = LayoutInflater
                .from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a row that
            // DiffUtil moved still reports the item now shown there. NO_POSITION, for a removed or
            // not-yet-laid-out row, does nothing.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onNotificationClick(items[currentPosition])
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<NotificationModel>) {
        val oldItems = items
        // The diff has to be computed against the old list before items is reassigned.
        val diffResult = DiffUtil.calculateDiff(NotificationsDiffCallback(oldItems, newItems))
        // The new list is assigned before dispatching, so getItemCount and onBindViewHolder
        // already see the new sizes when the notify calls arrive.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnNotificationClickListener(listener: OnNotificationClickListener) {
        this.listener = listener
    }

    class NotificationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.tvNotificationText)
        private val dateView: TextView = itemView.findViewById(R.id.tvDateTime)
        private val imageView: SimpleDraweeView = itemView.findViewById(R.id.ivImage)

        fun bind(model: NotificationModel) {
            textView.text = model.body
            // The pattern prints the day, the full month name in the supported locale and a
            // 24-hour time, so 5 March at 14:30 becomes "05 March 14:30" in English. A null
            // sentTime leaves the text empty.
            dateView.text = model.sentTime?.let { DateTimeFormat.forPattern("dd MMMM HH:mm").withLocale(ScreenUtils.getSupportedLocale()).print(it) } ?: ""
            // A URL that contains "raw" gets "/custom?w=200" appended, so ".../raw/abc" becomes
            // ".../raw/abc/custom?w=200". Any other URL is used unchanged.
            val imageUrl = if (model.imageUrl.contains("raw")) {
                model.imageUrl + "/custom?w=200"
            } else model.imageUrl
            DraweeViewExt.setImageUri(imageView, imageUrl)
        }
    }

    interface OnNotificationClickListener {
        fun onNotificationClick(item: NotificationModel)
    }

    /**
     * When areItemsTheSame is true but areContentsTheSame is false, DiffUtil keeps the row and
     * rebinds it in place instead of removing and inserting it.
     */
    private class NotificationsDiffCallback(
            private val oldItems: List<NotificationModel>,
            private val newItems: List<NotificationModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return old == new
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return old.messageId == new.messageId
        }
    }
}
