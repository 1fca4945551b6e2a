package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.ItemRecyclerDateBinding
import com.valratix.gharpar.interfaces.CalendarItemClickListener
import com.valratix.gharpar.models.DateModel

/**
 * The days of the shown month in the schedule screens' horizontal calendar. month is the shown
 * month and currentMonthPosition today's month (both 1-based); while today's month is shown, the
 * days before currentDate are listed greyed out and cannot be picked. One day is selected at a
 * time and reported to the listener.
 */
class DateRecyclerViewAdapter(
    val context: Context,
    private val dates: MutableList<DateModel>,
    private val isCurrentMonth: Boolean,
    private val currentDate: Int,
    private val month: Int,
    private val currentMonthPosition: Int,
    currentYear: Int,
    private val calendarItemClickListener: CalendarItemClickListener
) : RecyclerView.Adapter<DateRecyclerViewAdapter.DateViewHolder>() {

    init {
        // The day the screen preselected (today, or the order's date) is the order's date until
        // another one is tapped.
        dates.firstOrNull { it.isSelected && !isPastDate(it) }?.let {
            // A preselected day that has already passed is skipped, so the listener hears of no
            // date until one is tapped.
            calendarItemClickListener.dateClicked(it)
        }
    }

    class DateViewHolder(val binding: ItemRecyclerDateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        return DateViewHolder(ItemRecyclerDateBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dates[position]
        holder.binding.dateTextView.text = date.date
        holder.binding.dayTextView.text = date.day

        val textColor = when {
            // Past days are greyed out and ignore taps.
            isPastDate(date) -> R.color.colorInactive
            else -> R.color.colorBlack
        }
        holder.binding.dateTextView.setTextColor(ContextCompat.getColor(context, textColor))
        holder.binding.dayTextView.setTextColor(ContextCompat.getColor(context, textColor))
        // The orange background marks the selected day only when it can be picked; a past day
        // keeps the plain one even if flagged.
        holder.binding.backgroundLayout.background = ContextCompat.getDrawable(
            context,
            if (date.isSelected && !isPastDate(date)) R.drawable.rectangle_orange_shape else R.drawable.round_edge_rectangle
        )

        holder.binding.dateLayout.setOnClickListener {
            if (!isPastDate(date)) {
                // Clearing every flag first keeps exactly one day selected; the full refresh
                // redraws both the old and the new background.
                for (item in dates) item.isSelected = false
                date.isSelected = true
                notifyDataSetChanged()
                calendarItemClickListener.dateClicked(date)
            }
        }
    }

    /**
     * Only today's month has past days; for a later month or year currentDate is 1 or the month
     * differs, so every day is open.
     */
    private fun isPastDate(date: DateModel): Boolean {
        // Example: today is the 15th of the shown month, so days 1 to 14 are past and 15 is open.
        // A day whose text is not a number counts as 0, so it is past in that month.
        return isCurrentMonth && month == currentMonthPosition && (date.date?.toIntOrNull() ?: 0) < currentDate
    }
}
