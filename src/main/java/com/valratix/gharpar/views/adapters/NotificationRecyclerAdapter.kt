/*
 * Shows a list of notifications, one row each, with the content text, a relative time built from
 * the created_at string, an icon chosen by notification_type, and a click action.
 * onCreateViewHolder inflates each row, and NotificationViewHolder looks up its four views once.
 * onBindViewHolder fills those views for a position. It calls getTimeDate for the time, then
 * expands the abbreviated units it returns into full words.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.models.Notification
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationRecyclerAdapter(
    val context: Context,
    val notifications: List<Notification>
) : RecyclerView.Adapter<NotificationRecyclerAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_notification_recycler, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.tvNotificationText.text = notifications[position].content

        // If created_at does not match the expected pattern, parsing throws and the error is only
        // printed, so tvTime keeps whatever text the recycled holder already had.
        try {
            val timeStr = getTimeDate(notifications[position].created_at)
            // The order of checks matters: "1 min." and "1 hr." are tested before the plain "min."
            // and "hr." cases, so "1 min. ago" becomes "1 minute ago" while "5 min. ago" becomes
            // "5 minutes ago".
            if (timeStr.contains("sec.")) {
                holder.tvTime.text = timeStr.replace("sec.", "seconds")
            } else if (timeStr.startsWith("1 min.")) {
                holder.tvTime.text = timeStr.replace("1 min.", "1 minute")
            } else if (timeStr.contains("min.")) {
                holder.tvTime.text = timeStr.replace("min.", "minutes")
            } else if (timeStr.startsWith("1 hr.")) {
                holder.tvTime.text = timeStr.replace("1 hr.", "1 hour")
            } else if (timeStr.contains("hr.")) {
                holder.tvTime.text = timeStr.replace("hr.", "hours")
            } else {
                holder.tvTime.text = timeStr
            }
        } catch (e: Exception) {
            println(e.toString())
        }


        // Only parent_type "Order" navigates, and other types ignore the click. The context must
        // be a BaseActivity whose callingFragment is non-null, or the cast or the !! throws.
        // parent_id is passed along with an empty second argument.
        holder.clNotification.setOnClickListener {
            if (notifications[position].parent_type == "Order") {
                (context as BaseActivity).changeFragment(
                    OrderDetailsFragment.orderDetailsFragment(
                        notifications[position].parent_id,
                        ""
                    ),
                    context.callingFragment!!,R.id.containerMainFragment, true
                )
            }
        }

        // A notification_type not listed here sets no image, so the row shows whatever icon the
        // holder last displayed.
        when (notifications[position].notification_type) {
            "NOTIFICATION_ORDER_CONFIRMED" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_order_placed_notification)
            }
            "NOTIFICATION_ORDER_JOB_COMPLETE" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_order_placed_notification)
            }
            "NOTIFICATION_CLIENT_CNIC_REJECT" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_cnic)
            }
            "NOTIFICATION_ORDER_CANCELLED" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_notifications)
            }
            "NOTIFICATION_ORDER_COMPLETE" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_order_placed_notification)
            }
            "NOTIFICATION_ORDER_PENDING" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_order_processing)
            }
            "NOTIFICATION_ANNOUNCEMENT" -> {
                holder.ivNotificationImage.setImageResource(R.drawable.ic_notifications)
            }
        }
    }

    /**
     * Parses the timestamp with the default locale's month names, then asks DateUtils for the span
     * from that time to now at one-second resolution in abbreviated form. A string that does not
     * match the pattern throws ParseException, and the caller catches it.
     */
    @Throws(ParseException::class)
    private fun getTimeDate(stringDate: String): String {
        val sdf =
            SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.getDefault())

        val date = sdf.parse(stringDate)

        return DateUtils.getRelativeTimeSpanString(
            date.time,
            Calendar.getInstance().timeInMillis,
            DateUtils.SECOND_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    }

    /**
     * Caches the row's views once per holder, so binding does not repeat findViewById calls.
     */
    class NotificationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ivNotificationImage: ImageView = view.findViewById(R.id.ivNotificationImage)
        val clNotification: ConstraintLayout = view.findViewById(R.id.clNotification)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvNotificationText: TextView = view.findViewById(R.id.tvNotificationText)
    }
}
