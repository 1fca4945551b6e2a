/*
 * Shows a user's saved addresses as selectable cards in a RecyclerView, optionally followed by a
 * dashed "add address" card, and lets the user pick or delete an address. Binding works out which
 * card is selected from the hosting HomeActivity's order and user state, marks that model
 * isSelected and reports it through the ItemClickListener. Tapping a card moves the selection,
 * flags it as default and rebinds the whole list, while tapping the add card opens
 * AddressFragment. Deletion goes through a bottom dialog that calls AddressAPIRequest, then
 * removes the address from this list and from the activity's user copies. The context must be a
 * HomeActivity, because binding casts it without a check.
 */
package com.valratix.gharpar.views.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.AddressFragment
import com.valratix.gharpar.views.fragments.FragmentUpdateProfile
import com.valratix.gharpar.views.fragments.ReOrderScheduleFragment
import com.valratix.gharpar.views.fragments.ScheduleServiceFragment

/**
 * addresses is changed in place by selection and deletion, so whoever passed it in sees those
 * changes; canAddNewAddress enables the trailing add card plus the tap and edit handlers, while
 * canDeleteAddress only decides whether the edit icon shows.
 */
class AddressRecyclerAdapter(private val context: Context, internal val addresses: MutableList<AddressModel>, internal val listener: ItemClickListener, private val canAddNewAddress: Boolean, private val canDeleteAddress: Boolean) : RecyclerView.Adapter<AddressRecyclerAdapter.AddressViewHolder>() {
    /**
     * Position of the selected card, or -1 when none is selected; set during binding and on tap,
     * and reset to -1 after a successful delete.
     */
    internal var selectedIndex = -1
    private val addressAPIRequest = AddressAPIRequest()

    class AddressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val clAddress = view.findViewById(R.id.clAddress) as ConstraintLayout
        val ivEdit = view.findViewById(R.id.ivEdit) as ImageView
        val ivSelectedTick = view.findViewById(R.id.ivSelectedTick) as ImageView
        val ivAddAddress = view.findViewById(R.id.ivAddAddress) as ImageView
        val tvAddress = view.findViewById(R.id.tvAddress) as TextView
        val tvAddressValue = view.findViewById(R.id.tvAddressValue) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_address_user, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra item for the "add address" card when adding is allowed
        return if (((addresses.size == 0) && canAddNewAddress) || ((addresses.size == 1) && AppUtils.isGuestUser())) {
            1
        } else {
            if (canAddNewAddress) (addresses.size + 1) else addresses.size
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        with(holder) {
            // Visibility is set again on every bind because a bound view keeps whatever state it
            // was last given.
            if (canDeleteAddress) ivEdit.visibility = View.VISIBLE else ivEdit.visibility = View.GONE

            // The position just past the last address is the add card, and only when adding is
            // allowed; it gets the dashed background and hides every address view.
            if (position == addresses.size && canAddNewAddress) {
                clAddress.background = ContextCompat.getDrawable(context, R.drawable.background_dashed_address)
                ivEdit.visibility = View.GONE
                tvAddress.visibility = View.GONE
                tvAddressValue.visibility = View.GONE
                ivAddAddress.visibility = View.VISIBLE
                ivSelectedTick.visibility = View.GONE
            } else if (addresses.size > 0) {
                // Labels count from 1; when address_1 is null or empty the value shows only area
                // and city, e.g. "Area, City.".
                tvAddress.text = "Address ${position + 1}"
                if (addresses[position].address_1?.length == 0 || addresses[position].address_1 == null)
                    tvAddressValue.text = "${addresses[position].area?.area}, ${addresses[position].city?.city_name}."
                else
                    tvAddressValue.text = "${addresses[position].address_1}, ${addresses[position].area?.area}, ${addresses[position].city?.city_name}."
            }
            if (position < addresses.size) {
                // When the list is opened from either schedule flow, the address the order already
                // holds is preselected; if the order has none, the user's default address is used
                // instead. Each match is reported to the listener while binding.
                if (((context as HomeActivity).callingFragment == ScheduleServiceFragment.scheduleServiceFragment().fragmentName!! || (context as HomeActivity).callingFragment == ReOrderScheduleFragment.reOrderScheduleFragment().fragmentName!!)) {
                    if ((context as HomeActivity).orderModel.address_id != null) {
                        if ((context as HomeActivity).orderModel.address_id == addresses[position].id) {
                            selectedIndex = position
                            addresses[position].isSelected = true
                            listener.itemClicked(addresses[position])
                        }
                    } else {
                        if ((context as HomeActivity).appUser.address != null && ((context as HomeActivity).appUser.address!!.id == addresses[position].id) && addresses[position].is_default) {
                            selectedIndex = position
                            addresses[position].isSelected = true
                            listener.itemClicked(addresses[position])
                        }
                    }
                }
                // In the profile-update flow with adding allowed, the user's current default
                // address is preselected.
                if ((context as HomeActivity).appUser.address != null) {
                    if ((context as HomeActivity).appUser.address!!.id == addresses[position].id && addresses[position].is_default && (context as HomeActivity).callingFragment == FragmentUpdateProfile().fragmentName && canAddNewAddress) {
                        selectedIndex = position
                        addresses[position].isSelected = true
                        listener.itemClicked(addresses[position])
                    }
            }
            }

            // Both tap handlers are wired only when adding is allowed, so a read-only list ignores
            // taps.
            if (canAddNewAddress) {
                ivEdit.setOnClickListener {
                    showEditAddressDialog(context, addresses[position], position)
                }

                clAddress.setOnClickListener {
                    // Tapping an address clears the old selection and its default flag, then marks
                    // the tapped address selected and default, reports it and rebinds everything
                    // so all backgrounds update. Tapping the add card opens AddressFragment, or
                    // shows a network error when offline.
                    if (position != addresses.size) {
                        if (selectedIndex > -1) {
                            addresses[selectedIndex].isSelected = false
                            addresses[selectedIndex].is_default = false
                            // isSelected was cleared just above, so this always paints the tapped
                            // holder with the plain background; the full rebind below then draws
                            // the final state.
                            changeBackgroundOfSelectedItem(selectedIndex, position, holder, addresses[selectedIndex])
                        }
                        selectedIndex = position
                        addresses[selectedIndex].isSelected = true
                        addresses[selectedIndex].is_default = true
                        listener.itemClicked(addresses[position])

                        notifyDataSetChanged()
                    } else if (ConnectivityReceiver.isNetworkConnected(context)) {
                        (context as BaseActivity).changeFragment(AddressFragment(), (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, true)
                    } else (AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message)))
                }

            }



            // Last step for real address cards: draw plain or selected from selectedIndex, then
            // force the selected look when the model is flagged. That branch reports the address
            // to the listener again, so itemClicked can fire more than once for a single bind.
            if (addresses.size > 0 && position != addresses.size) {
                changeBackgroundOfSelectedItem(selectedIndex, position, holder, addresses[position])
                if (addresses[position].isSelected) {
                    selectedIndex = position
                    listener.itemClicked(addresses[position])

                    clAddress.background = ContextCompat.getDrawable(context, R.drawable.backgtound_address_selected)
                    ivSelectedTick.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The selected look needs both conditions: with selectedIndex 2, position 2 and isSelected
     * true the card is highlighted; if either fails it gets the plain background and the tick is
     * hidden.
     */
    private fun changeBackgroundOfSelectedItem(selectedIndex: Int, adapterPosition: Int, holder: AddressViewHolder, addressModel: AddressModel) {
        with(holder) {
            if (selectedIndex == adapterPosition && addressModel.isSelected) {
                clAddress.background = ContextCompat.getDrawable(context, R.drawable.backgtound_address_selected)
                ivSelectedTick.visibility = View.VISIBLE
            } else {
                clAddress.background = ContextCompat.getDrawable(context, R.drawable.round_edge_fourteen_dp)
                ivSelectedTick.visibility = View.GONE
            }
        }

    }

    /**
     * Builds a bottom, non-cancelable dialog. Delete shows the progress HUD, sends the address to
     * the delete API and closes the dialog at once, without waiting for the response.
     */
    private fun showEditAddressDialog(context: Context, address: AddressModel, adapterPosition: Int) {
        val builder = AlertDialog.Builder(context)
        val dialogView = (context as Activity).layoutInflater.inflate(R.layout.dialog_edit_address, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCancelable(false)
        val btnDelete = dialogView.findViewById(R.id.btnDelete) as Button
        val tvCancel = dialogView.findViewById(R.id.tvCancel) as TextView

        val addressRequest = AddressRequest(address)
        btnDelete.setOnClickListener {
            (context as HomeActivity).kProgressHud?.show()
            addressAPIRequest.deleteAddress(context, object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    (context as HomeActivity).kProgressHud?.dismiss()
                    when (requestId) {
                        // delete address request
                        22 -> {
                            // The entry is removed by the position captured when the dialog
                            // opened, and the listener receives code 1 with the remaining list.
                            selectedIndex = -1
                            val removeAddress = addresses[adapterPosition]
                            addresses.removeAt(adapterPosition)
                            listener.itemClicked(1, addresses)
                                // In the profile-update flow the pending updateUser gets the new
                                // list and loses its default address if that was the removed one;
                                // the activity's appUser is then updated the same way in every
                                // flow.
                                if ((context as HomeActivity).callingFragment == FragmentUpdateProfile().fragmentName!!) {
                                    (context as HomeActivity).updateUser!!.addresses = addresses
                                    if ((context as HomeActivity).updateUser!!.address == removeAddress)
                                        (context as HomeActivity).updateUser!!.address = null
                                }
                                val appUser = (context as HomeActivity).appUser
                                appUser.addresses.clear()
                                appUser.addresses = addresses
                                if (appUser.address == removeAddress) {
                                    appUser.address = null
                                }
                                (context as HomeActivity).appUser = appUser

                            notifyDataSetChanged()
                        }
                    }
                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                }

                override fun onAPIErrorResponse(requestId: Int) {
                    (context as HomeActivity).kProgressHud?.dismiss()
                }
            }, addressRequest)
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Anchors the dialog to the bottom of the screen and clears the window background, so only
        // the inflated layout's own background shows.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView never rebinds a holder made for one
        // position at another position.
        return position
    }

    fun getContext(): Context{
        return  context
    }
}
