/*
 * Shows each entry of the host HomeActivity's orderServiceList as a cart row with a unit counter,
 * a price, deal styling, a same-time/another-time choice and a nested list of add-ons. All cart
 * state lives in that activity list: taps change an entry in place, call
 * dataUpdateListener.onUpdateData, and push the whole list into the activity's cartOrderRequest
 * through updateOrderCartRequest. The adapter-wide price field carries a row's running total
 * between computing it and writing it back to total_price. The context must be a HomeActivity,
 * because nearly every member casts it and a different context fails that cast.
 */
package com.valratix.gharpar.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.RemoveServiceFromCartListener
import com.valratix.gharpar.models.CartRecyclerModelClass
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.views.activities.HomeActivity

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

/**
 * Implements RemoveServiceFromCartListener and passes itself to each CartAddOnRecyclerAdapter, so
 * that adapter can reach removeItemFromCart through removeServiceFromCart.
 */
class CartRecyclerAdapter(val context: Context, private val dataUpdateListener: DataUpdateListener): RecyclerView.Adapter<CartRecyclerAdapter.CartViewHolder>(), RemoveServiceFromCartListener {


    /**
     * Whole rupees, truncated from the model's Double prices by toInt. The minus handler copies
     * whatever value the field holds at tap time into CartRecyclerModelClass.
     */
    var price: Int = 0
    /**
     * One field for all rows, so it holds the add-on adapter from the most recent bind or
     * updateAddons call, whichever row that was.
     */
    private var cartRecyclerAddOnAdapter: CartAddOnRecyclerAdapter? =null
    /**
     * Looks up every child view of new_item_cart_recycler once per holder, so binds and click
     * handlers reuse the references.
     */
    class CartViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        val tvServiceName = view.findViewById<TextView>(R.id.tvServiceName)
        val tvServiceDetails = view.findViewById<TextView>(R.id.tvServiceDetails)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val ivItemAdd = view.findViewById<ImageView>(R.id.ivItemAdd)
        val ivItemSub = view.findViewById<ImageView>(R.id.ivItemSub)
        val tvItemCounter= view.findViewById<TextView>(R.id.tvItemCounter)
        val tvActualPrice=view.findViewById<TextView>(R.id.tvActualPrice)
        val clCartItem=view.findViewById<ConstraintLayout>(R.id.clCartItem)
        val addOnsLayout=view.findViewById<ConstraintLayout>(R.id.addOnsLayout)
        val rvAddOnCart=view.findViewById<RecyclerView>(R.id.rvAddOnCart)
        val imSale=view.findViewById<ImageView>(R.id.imSale)
        val separatorView=view.findViewById<View>(R.id.separatorView)
        val rgServiceTime=view.findViewById<RadioGroup>(R.id.rgServiceTime)
        val rbSameTime=view.findViewById<RadioButton>(R.id.rbSameTime)
        val rbAnotherTime=view.findViewById<RadioButton>(R.id.rbAnotherTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {

        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.new_item_cart_recycler, parent, false)
        return CartViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is read live from the activity list, so any removal from that list must be
        // followed by a notify call, as removeItemFromCart does with notifyItemRemoved.
        return (context as HomeActivity).orderServiceList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {

        // price is one adapter-wide field, not per row. It is reset on each bind, and the click
        // handlers first set it to the tapped row's own price before adding or subtracting.
        price = 0

        // The !! throws if either title is null; capitalize only upper-cases the first character.
        holder.tvServiceName.text = (context as HomeActivity).orderServiceList[position].service_category_title!!.capitalize()
        holder.tvServiceDetails.text = (context as HomeActivity).orderServiceList[position].service_title!!.capitalize()
        // Picks the row price in this order: a non-zero total_price, then the deal's
        // discount_price, then unit_price. For example, total_price 1500.0 gives "Rs. 1500". With
        // total_price 0.0 and a deal discount_price of 799.5, price becomes 799.
        holder.tvPrice.text = if ((context as HomeActivity).orderServiceList[position].total_price.toString().isNotEmpty() &&
                (context as HomeActivity).orderServiceList[position].total_price.toString()!="0.0") {
            price = (((context as HomeActivity).orderServiceList[position].total_price)).toInt()
            "Rs. ${((context as HomeActivity).orderServiceList[position].total_price).toInt()}"
        } else if ((context as HomeActivity).orderServiceList[position].service != null) {
            if ((context as HomeActivity).orderServiceList[position].service!!.is_deal) {
                price = ((context as HomeActivity).orderServiceList[position].service!!.discount_price).toInt()
                "Rs. ${((context as HomeActivity).orderServiceList[position].service!!.discount_price).toInt()}"

            } else {
                price = ((context as HomeActivity).orderServiceList[position].unit_price).toInt()
                "Rs. ${((context as HomeActivity).orderServiceList[position].unit_price).toInt()}"

            }
        } else {
            price = ((context as HomeActivity).orderServiceList[position].unit_price).toInt()
            "Rs. ${((context as HomeActivity).orderServiceList[position].unit_price).toInt()}"

        }
        // For deals, this block replaces the price text chosen above with discount_price times
        // unit_count, so a 500 deal at count 3 shows "Rs. 1500" whatever total_price holds. Any
        // exception here is printed, and binding goes on with the counter and add-ons.
        try {
            if ((context as HomeActivity).orderServiceList[position].service != null) {
                if ((context as HomeActivity).orderServiceList[position].service!!.is_deal) {
                    holder.imSale.visibility = View.VISIBLE
                    holder.tvPrice.text = "Rs. ${((context as HomeActivity).orderServiceList[position].service!!.discount_price).toInt() * ((context as HomeActivity).orderServiceList[position].unit_count)}"
                    holder.tvActualPrice.text =
                        "Rs. ${((context as HomeActivity).orderServiceList[position].service!!.service_price).toInt()}"
                    // OR-ing the flag adds strike-through and keeps the paint flags already set.
                    holder.tvActualPrice.paintFlags = holder.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.clCartItem.background = ContextCompat.getDrawable(context, R.drawable.round_edge_rectangle_orange)
                } else {
                    holder.tvActualPrice.visibility = View.GONE
                    holder.clCartItem.background = ContextCompat.getDrawable(context, R.drawable.round_edge_rectangle)
                }
            } else {
                holder.tvActualPrice.visibility = View.GONE
                holder.clCartItem.background = ContextCompat.getDrawable(context, R.drawable.round_edge_rectangle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvItemCounter.text = (context as HomeActivity).orderServiceList[position].unit_count.toString()

        // The time choice appears only for more than one unit. Any is_same_time value other than
        // true checks rbAnotherTime.
        if((context as HomeActivity).orderServiceList[position].unit_count>1){
            holder.rgServiceTime.visibility=View.VISIBLE
            val checkServiceTime = (context as HomeActivity).orderServiceList[position].is_same_time
            if(checkServiceTime == true){
                holder.rbSameTime.isChecked=true
            }else{
                holder.rbAnotherTime.isChecked=true
            }
        }

        // The listeners read the row's position when tapped, so after an earlier row is removed
        // they still index their own entry.
        holder.ivItemAdd.setOnClickListener {
            val position = holder.adapterPosition

            // Caps the count at 10, so a tap at 10 changes nothing and sends no update.
            if ((context as HomeActivity).orderServiceList[position].unit_count < 10)
            {

                // The pre-increment stores the new count in the model and shows that same value.
                holder.tvItemCounter.text = (++(context as HomeActivity).orderServiceList[position].unit_count).toString()
                dataUpdateListener.onUpdateData()
                // Starts from the row's stored total and adds one unit. Example: unit_price 300
                // with count 2 and total_price 600 becomes count 3, text "Rs. 900", and
                // total_price 900.0. On a fresh row with total_price 0.0, rowPrice gives 300, so
                // the result is 600.
                price = rowPrice(position)

                if ((context as HomeActivity).orderServiceList[position].service != null) {
                    if ((context as HomeActivity).orderServiceList[position].service!!.is_deal) {
                        holder.tvPrice.text =
                            "Rs. ${this.price + (context as HomeActivity).orderServiceList[position].service!!.discount_price.toInt()}"
                        // The struck-through full price is scaled to the new count, for example
                        // service_price 700 at count 3 shows "Rs. 2100".
                        holder.tvActualPrice.text = "Rs. ${(context as HomeActivity).orderServiceList[position].service!!.service_price.toInt() * ((context as HomeActivity).orderServiceList[position].unit_count)}"
                        price += ((context as HomeActivity).orderServiceList[position].service!!.discount_price.toInt())
                    } else {
                        holder.tvPrice.text =
                            "Rs. ${this.price + (context as HomeActivity).orderServiceList[position].unit_price.toInt()}"
                        price += ((context as HomeActivity).orderServiceList[position].unit_price.toInt())
                    }
                } else {
                    holder.tvPrice.text =
                        "Rs. ${this.price + (context as HomeActivity).orderServiceList[position].unit_price.toInt()}"
                    price += ((context as HomeActivity).orderServiceList[position].unit_price.toInt())

                }

                ((context as HomeActivity).orderServiceList[position]).total_price = price.toDouble()


                // Reads the counter text, not the model. A value of 2 means the row has just gone
                // from one unit to two, so the time choice appears.
                if (holder.tvItemCounter.text.toString().toInt() == 2) {
                    holder.rgServiceTime.visibility = View.VISIBLE
                    holder.separatorView.visibility = View.VISIBLE
                }

                // Runs only inside the under-10 branch, so a capped tap does not resend the
                // request.
                updateOrderCartRequest((context as HomeActivity).orderServiceList)

            }
        }
        // The add-on list belongs to the entry, so removing add-ons here changes the same list the
        // order request carries.
        val orderServiceAddOnList =
            ((context as HomeActivity).orderServiceList[position].order_service_addons)
        if(orderServiceAddOnList.size>0){
            holder.addOnsLayout.visibility=View.VISIBLE
            holder.rvAddOnCart.layoutManager = LinearLayoutManager(context)
             // Builds a new add-on adapter on every bind, passing the position, the shared
             // listener, the add-on layout, this adapter and the holder.
             cartRecyclerAddOnAdapter = CartAddOnRecyclerAdapter(context, ((context as HomeActivity).orderServiceList[position].order_service_addons),position,dataUpdateListener,holder.addOnsLayout,this,holder)
            holder.rvAddOnCart.adapter=cartRecyclerAddOnAdapter

            // Adds swipe-to-remove to the nested add-on list of this row.
            removeAddOnFromCart(position,holder,cartRecyclerAddOnAdapter!!,dataUpdateListener)

        }else{
            holder.addOnsLayout.visibility=View.GONE
        }

        holder.ivItemSub.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION means the row is no longer in the adapter, for example during its
            // removal animation, and indexing the list with it would fail.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            //remove Item from cart.
            (context as HomeActivity).cartRecyclerList.clear()
            (context as HomeActivity).cartRecyclerList.add(
                CartRecyclerModelClass(
                    holder,
                    position,
                    price,
                    context
                )
            )

            removeItemFromCart(holder, position)
        }


        // These are click listeners, not check-change listeners, so only a user tap writes
        // is_same_time; checking a button during bind does not.
        holder.rbAnotherTime.setOnClickListener {
            val position = holder.adapterPosition
            if (holder.rbAnotherTime.isChecked) {
                (context as HomeActivity).orderServiceList[position].is_same_time = false
                updateOrderCartRequest((context as HomeActivity).orderServiceList)
            }
        }
        holder.rbSameTime.setOnClickListener {
            val position = holder.adapterPosition
            if (holder.rbSameTime.isChecked) {
                (context as HomeActivity).orderServiceList[position].is_same_time = true
                updateOrderCartRequest((context as HomeActivity).orderServiceList)
            }
        }
    }

   /**
    * Shared by the minus tap and removeServiceFromCart. The row total is recomputed first, because
    * price may still hold another row's value.
    */
   private fun removeItemFromCart(holder: CartViewHolder, position: Int) {

        price = rowPrice(position)
        // With more than one unit, one unit price comes off, the discount price for deals.
        // Example: a deal with discount_price 400, count 3 and total 1200 becomes count 2 and "Rs.
        // 800".
        if (holder.tvItemCounter.text.toString().toInt() > 1) {
            holder.tvItemCounter.text = (--(context as HomeActivity).orderServiceList[position].unit_count).toString()
            if ((context as HomeActivity).orderServiceList[position].service != null) {
                if (((context as HomeActivity).orderServiceList[position]).service!!.is_deal) {
                    holder.tvPrice.text = "Rs. ${this.price - ((context as HomeActivity).orderServiceList[position]).service!!.discount_price.toInt()}"
                    holder.tvActualPrice.text = "Rs. ${(context as HomeActivity).orderServiceList[position].service!!.service_price.toInt() * ((context as HomeActivity).orderServiceList[position].unit_count)}"
                    price -= ((context as HomeActivity).orderServiceList[position].service!!.discount_price.toInt())
                } else {
                    holder.tvPrice.text =
                        "Rs. ${this.price - ((context as HomeActivity).orderServiceList[position].unit_price.toInt())}"
                    price -= ((context as HomeActivity).orderServiceList[position].unit_price.toInt())
                }
            } else {
                holder.tvPrice.text =
                    "Rs. ${this.price - ((context as HomeActivity).orderServiceList[position].unit_price.toInt())}"
                price -= ((context as HomeActivity).orderServiceList[position].unit_price.toInt())
            }

            ((context as HomeActivity).orderServiceList[position]).total_price = price.toDouble()


            //sub addOns
            dataUpdateListener.onUpdateData()
            // Passes the new service count so that no add-on keeps more units than the service.
            updateAddons(holder, position, ((context as HomeActivity).orderServiceList[position]).unit_count)

            updateOrderCartRequest((context as HomeActivity).orderServiceList)


        } else {
            // The last unit: the count drops to 0 and the entry is taken out of the list. The
            // badge and the request are refreshed, and notifyItemRemoved(position) tells
            // RecyclerView the row is gone.
            holder.tvItemCounter.text = (--(context as HomeActivity).orderServiceList[position].unit_count).toString()
            holder.tvPrice.text = "Rs. ${this.price - ((context as HomeActivity).orderServiceList[position].unit_price.toInt())}"
            price -= ((context as HomeActivity).orderServiceList[position].unit_price.toInt())


            (context as HomeActivity).orderServiceList.removeAt(position)
                dataUpdateListener.onUpdateData()


            updateOrderCartRequest((context as HomeActivity).orderServiceList)
            (context as HomeActivity).updateHomeCartBadge()
            (context as HomeActivity).setCartOrderRequest((context as HomeActivity).orderRequest)
            notifyItemRemoved(position)
        }

        // After the removal branch the counter reads 0, so this block runs only when the first
        // branch brings a row from 2 to 1. It then hides the time choice and resets is_same_time
        // to false.
        if (holder.tvItemCounter.text.toString().toInt() == 1) {
            holder.rgServiceTime.visibility = View.GONE
            holder.separatorView.visibility = View.GONE
            holder.rbAnotherTime.isChecked = true
            ((context as HomeActivity).orderServiceList[position]).is_same_time = false
            updateOrderCartRequest((context as HomeActivity).orderServiceList)
        }
    }

    // The row's own price as bound: its total_price once set, otherwise its deal or unit price.
    private fun rowPrice(position: Int): Int {
        val orderService = (context as HomeActivity).orderServiceList[position]
        // A null service makes the safe call yield null, not true, so such rows fall through to
        // unit_price.
        return if (orderService.total_price != 0.0) orderService.total_price.toInt()
        else if (orderService.service?.is_deal == true) orderService.service!!.discount_price.toInt()
        else orderService.unit_price.toInt()
    }

    /**
     * Lowers each add-on whose count is above the service's new count by one unit, and its total
     * by one unit_price. Example: a service going from 3 to 2 takes an add-on from 3 units and 150
     * to 2 units and 100 at unit_price 50. An add-on at 1 unit stays as it is. The add-on list is
     * then rebound with a new adapter.
     */
    private fun updateAddons(
        holder: CartViewHolder,
        position: Int,
        unitCount: Int
    ) {
        val orderServiceAddOnList = (context as HomeActivity).orderServiceList[position].order_service_addons
        for (addOn in orderServiceAddOnList) {
            if (addOn.unit_count > unitCount) {
                addOn.unit_count -= 1
                addOn.total_price = addOn.total_price - addOn.unit_price
            }
        }

        cartRecyclerAddOnAdapter = CartAddOnRecyclerAdapter(
            context,
            orderServiceAddOnList,
            position,
            dataUpdateListener,
            holder.addOnsLayout,
            this,
            holder
        )
        cartRecyclerAddOnAdapter!!.notifyDataSetChanged()
        holder.rvAddOnCart.adapter = cartRecyclerAddOnAdapter
        dataUpdateListener.onUpdateData()

    }

    /**
     * Adds a swipe gesture to the row's add-on list. Swiping an add-on left or right removes it
     * from the service entry found at servicePosition, the value captured when the row was bound.
     */
    private fun removeAddOnFromCart(
        servicePosition:Int,
        cartViewHolder: CartViewHolder,
        addOnAdapter: CartAddOnRecyclerAdapter,
        dataUpdateListener: DataUpdateListener
    ) {
        // Drag directions are 0, so only swipes start. With no drag allowed, the onMove result is
        // never used for a drag.
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {


            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // The decorator paints a red background, a delete icon and a right-swipe label
                // under the item. super.onChildDraw then moves the item by dX.
                RecyclerViewSwipeDecorator.Builder(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                    .addBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorRed
                        )
                    )
                    .addActionIcon(R.drawable.ic_vector_delete)
                    .addSwipeRightLabel(context.getString(R.string.remove_text))
                    .setSwipeRightLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                    .create()
                    .decorate()


                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {

                // Position inside the add-on list, not the cart list.
                val position = viewHolder.adapterPosition
                (context as HomeActivity).orderServiceList[servicePosition].order_service_addons.removeAt(position)
                // When the last add-on is removed, the whole add-on section of the row is hidden.
                if((context as HomeActivity).orderServiceList[servicePosition].order_service_addons.size==0){
                    cartViewHolder.addOnsLayout.visibility=View.GONE
                }
                dataUpdateListener.onUpdateData()
                updateOrderCartRequest((context as HomeActivity).orderServiceList)
                (context as HomeActivity).updateHomeCartBadge()

                (context as HomeActivity).setCartOrderRequest((context as HomeActivity).orderRequest)
                // Notifies the adapter that was bound with this helper, which matches the list the
                // add-on was removed from.
                addOnAdapter.notifyItemRemoved(position)



            }
        }

        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(cartViewHolder.rvAddOnCart)


    }

    /**
     * Assigns the given list itself as order_services and hands the request back to the activity,
     * so the request holds the same list object the adapter changes.
     */
    private fun updateOrderCartRequest( orderService: MutableList<OrderService>) {
        val cartOrderRequest = (context as HomeActivity).cartOrderRequest
        cartOrderRequest.order.order_services = orderService
        (context as HomeActivity).setCartOrderRequest(cartOrderRequest)
    }

    /**
     * Ids equal positions, so every row after a removed one gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView keeps holders in separate pools and
        // does not reuse one row's holder for a row at another position.
        return position
    }

    /**
     * Runs the same path as the minus tap, so a caller holding this adapter as a
     * RemoveServiceFromCartListener can lower or remove a service row.
     */
    override fun removeServiceFromCart(holder: CartViewHolder, position: Int) {

        removeItemFromCart(holder,position)

    }
}
