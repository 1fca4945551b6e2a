/*
 * Shows one bottom-anchored dialog layout as several different popups by switching which panels
 * and child views are visible. The dialogType string given to a constructor picks, in
 * onViewCreated, between a change-location list, a welcome panel, a popular-service card and that
 * service's add-on list. The host can later call updateWelcomeDialogUI and setButtonTags to
 * reshape the welcome panel into other steps of the same flow. Taps are reported to the
 * DialogFragmentClicks listener as DialogFragmentButtonProperties with a string tag, and the
 * listener decides what happens next. The welcome type and the geo-location button handlers cast
 * the host context to HomeActivity, so those paths need the dialog to be shown from that activity.
 */
package com.valratix.gharpar.views.fragments

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.DialogFragmentClicks
import com.valratix.gharpar.models.DialogFragmentButtonProperties
import com.valratix.gharpar.models.PopularServicesModel
import com.valratix.gharpar.models.Service
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.ChangeLocationRecyclerAdapter
import com.valratix.gharpar.views.adapters.CitiesRecyclerAdapter
import com.valratix.gharpar.views.adapters.ServiceAddsOnAdapter
import com.valratix.gharpar.views.adapters.ServiceDetailsAdapter

/**
 * Has only secondary constructors, and all of them end in the four-argument one, so every field is
 * set there or by a constructor that delegates to it.
 */
class FragmentCustomDialog : DialogFragment {

    /**
     * Null until onCreateView runs. Used for color lookups and for the phone drawable in the
     * guest-user layout.
     */
    private var mContext: Context? = null
    private var rootView: View? = null
    /**
     * Read only by the two popular-service dialog types, which cast it to PopularServicesModel.
     * The other types pass or receive null.
     */
    private val model: Any?
    private var dialogFragmentClicks: DialogFragmentClicks
    /**
     * Applied through setCancelable in onCreateView, once the dialog exists.
     */
    private val isCancelableValue: Boolean
    /**
     * Matched against fixed keys in onViewCreated. Any other value, such as the empty string from
     * the no-argument constructor, matches no branch and leaves the layout as it was inflated.
     */
    private val dialogType: String
    /**
     * Only the change-location constructor assigns this, and showChangeLocationDialog reads it, so
     * the change-location type must be created through that constructor.
     */
    private lateinit var changeLocationRecyclerAdapter: ChangeLocationRecyclerAdapter
    /**
     * Not assigned anywhere in this class. When it is null, showPopularServiceAddonsDialog hands
     * ServiceDetailsAdapter a listener that does nothing.
     */
    private var dataUpdateListener : DataUpdateListener? = null
    /**
     * Written by showProgressBar with the first panel it finds visible. hideProgressBar does not
     * read it.
     */
    private var currentVisibleConstraintLayout: ConstraintLayout? = null

    /**
     * Delegates with a null model, then stores the adapter that the change-location list needs.
     */
    constructor(dialogFragmentClicks: DialogFragmentClicks, isCancelableValue: Boolean, dialogType: String, changeLocationRecyclerAdapter: ChangeLocationRecyclerAdapter) : this(dialogFragmentClicks, isCancelableValue, dialogType, model = null) {
        this.changeLocationRecyclerAdapter = changeLocationRecyclerAdapter
    }

    /**
     * Every constructor ends here, so the listener, the cancelable flag, the type and the model
     * are always set before the fragment is shown.
     */
    constructor(dialogFragmentClicks: DialogFragmentClicks, isCancelableValue: Boolean, dialogType: String, model: Any?) : super() {
        this.dialogFragmentClicks = dialogFragmentClicks
        this.isCancelableValue = isCancelableValue
        this.dialogType = dialogType
        this.model = model
    }

    // no-argument constructor required for fragment manager (rotation, process death). The dialog
    // it re-creates has no listener or model; HomeActivity replaces the screen that holds it.
    constructor() : this(object : DialogFragmentClicks {
        // Taps on a dialog rebuilt through the no-argument constructor are ignored.
        override fun onDialogFragmentViewClicked(dialogFragmentButtonProperties: DialogFragmentButtonProperties) {}
    }, true, "", null)

    /**
     * Sets up the window before the view is inflated: a fully transparent background so the
     * layout's own rounded shapes show, no title bar, pinned to the bottom edge, and a custom
     * enter and exit animation. Window features have to be requested before the dialog receives
     * its content, which DialogFragment sets after this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(0))
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.window?.setGravity(Gravity.BOTTOM)
        getDialog()?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // With no container, as is normal for a dialog, inflate returns the newly inflated view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_custom_dialog, container)
        setCancelable(isCancelableValue)
        mContext = context
        return rootView
    }

    /**
     * One ConstraintSet is shared by every call to setDescriptionConstraints. Each branch clones
     * the live layout into it first, so no edits carry over between calls.
     */
    private val constraintSet = ConstraintSet()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout)
        // Animates size changes of the main panel when children are shown or hidden.
        // layoutTransition is only non-null when the layout declares animated layout changes, and
        // this line depends on that.
        constraintLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        when (dialogType) {
            "main_change_location_dialog_type" -> {
                showChangeLocationDialog()
            }
            "main_welcome_dialog_type" -> {
                // Passes null for the second button text, bottom text, corner image and cities
                // adapter, so those views keep their current state. The welcome_dialog visibility
                // set hides the second button anyway.
                updateWelcomeDialogUI("welcome_dialog", R.string.welcome_text, R.string.welcome_description_text, R.string.configure_text, null, null, null, R.drawable.ic_dialog_heart, R.color.colorDialogRed, null)
                // When pushNotification is true, both buttons get the geo-location tag. Otherwise
                // the first button gets the push-notification tag and the second gets null, which
                // the listener receives unchanged.
                if ((context as HomeActivity).appUser.pushNotification) {
                    setButtonTags("enable_geo_locations_dialog", "enable_geo_locations_dialog")
                } else {
                    setButtonTags("push_notifications_dialog", null)
                }
            }
            "main_popular_service_dialog_type" -> {
                showPopularServiceDialog(model as PopularServicesModel)
            }
            "main_popular_service_add_on_dialog_type" -> {
                showPopularServiceAddonsDialog(model as PopularServicesModel)
            }
        }
    }

    /**
     * Runs on every resume so the window spans the full screen width and is only as tall as its
     * content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Every argument is nullable, and null means "leave that view as it is". The type key first
     * picks a visibility set and anchors the description, then the texts, images, tint and cities
     * list are applied. An unknown key skips the layout step but still applies the texts and
     * images.
     */
    fun updateWelcomeDialogUI(welcomeDialogType: String?, headingText: Int?, descriptionText: Int?,
                              firstButtonText: Int?, secondButtonText: Int?, bottomText: Int?,
                              topRightCornerImageResource: Int?, centeredMainImageResource: Int?, mainImageBackgroundColor: Int?,
                              citiesRecyclerAdapter: CitiesRecyclerAdapter?) {

        welcomeDialogType?.let {
            when (welcomeDialogType) {
                "guest_user_phone_number_dialog" -> {
                    setItemsVisibilityForGuestUserPhoneDialog(centeredMainImageResource)
                    setDescriptionConstraints("align_below_heading")
                }
                "welcome_dialog" -> {
                    setItemsVisibilityForWelcomeLikeDialog()
                    setDescriptionConstraints("align_below_image")
                }
                "enable_geo_locations_like_dialog" -> {
                    setItemsVisibilityForPushNotificationsLikeDialog(centeredMainImageResource)
                    setDescriptionConstraints("align_below_image")
                }
                "push_notifications_like_dialog" -> {
                    setItemsVisibilityForPushNotificationsLikeDialog(centeredMainImageResource)
                    setDescriptionConstraints("align_below_image")
                }
                "select_your_city_like_dialog" -> {
                    setItemsVisibilityForSelectYourCityLikeDialog()
                    setDescriptionConstraints("align_below_heading")
                }
                "setup_completed_like_dialog" -> {
                    setItemsVisibilityForWelcomeLikeDialog()
                    setDescriptionConstraints("align_below_image")
                }
            }
        }
        headingText?.let { requireView().findViewById<TextView>(R.id.headingTextView).setText(getString(it)) }
        descriptionText?.let { requireView().findViewById<TextView>(R.id.descriptionTextView).setText(getString(it)) }
        firstButtonText?.let { requireView().findViewById<Button>(R.id.firstButton).setText(getString(it)) }
        secondButtonText?.let {
            // Compares resource ids, not text, so R.string.empty_string acts as a signal to hide
            // the second button. Any other id sets its text and leaves its visibility as the
            // visibility set chose.
            if(secondButtonText == R.string.empty_string){
                requireView().findViewById<Button>(R.id.secondButton).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.secondButton).setText(getString(it))
            }
        }
        bottomText?.let { requireView().findViewById<TextView>(R.id.bottomTextView).setText(getString(it)) }
        // The image inside cancelMainCardView is set here, but every visibility set in this class
        // hides that card.
        topRightCornerImageResource?.let { requireView().findViewById<ImageView>(R.id.cancelChildImageView).setImageResource(it) }
        centeredMainImageResource?.let { requireView().findViewById<ImageView>(R.id.dialogImageView).setImageResource(it) }
        // The color resource is resolved to a color value and applied as a tint. This is skipped
        // when mContext is still null. It runs after the visibility helpers, so it overrides the
        // white background that the guest phone layout sets.
        mainImageBackgroundColor?.let { mContext?.let { context -> requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) } }
        citiesRecyclerAdapter?.let {
            // A new LinearLayoutManager and adapter are attached on each call that passes an
            // adapter. Calls that pass null leave the previous list in place.
            requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).adapter = citiesRecyclerAdapter
        }
    }

    /**
     * Replaces the welcome panel with the change-location panel and removes the outer padding so
     * that panel fills the dialog width.
     */
    private fun showChangeLocationDialog() {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.secondButton).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(0, 0, 0, 0)
        requireView().findViewById<RecyclerView>(R.id.changeLocationCitiesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.changeLocationCitiesRecyclerView).adapter = changeLocationRecyclerAdapter
        // The cross only dismisses the dialog. The listener is not told.
        requireView().findViewById<ImageView>(R.id.changeLocationCrossImageView).setOnClickListener {
            dismiss()
        }
    }

    private fun showPopularServiceDialog(model: PopularServicesModel) {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.popularServicesMainConstraintLayout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)

        if (model.is_deal) {
            requireView().findViewById<ConstraintLayout>(R.id.popularServicesMainConstraintLayout).background.setTint(ContextCompat.getColor(requireContext(), R.color.colorOrangeAlphaLight))
            // Combining the flags with "or" adds the strike-through and keeps the flags the
            // TextView already had.
            requireView().findViewById<TextView>(R.id.tvActualPrice).paintFlags = requireView().findViewById<TextView>(R.id.tvActualPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvActualPrice).text = "Rs." + model.service_price.toDouble().toInt().toString()
            requireView().findViewById<TextView>(R.id.tvPrice).text = "Rs." + model.discount_price?.toDouble()?.toInt().toString()
        } else {
            // A card that is not a deal gets a white tint and a single price. The crossed-out
            // price view is removed from the layout.
            requireView().findViewById<ConstraintLayout>(R.id.popularServicesMainConstraintLayout).background.setTint(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            requireView().findViewById<TextView>(R.id.tvPrice).text = "Rs." + model.service_price.toDouble().toInt().toString()
            requireView().findViewById<TextView>(R.id.tvActualPrice).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvServiceName).text = model.service_title
        requireView().findViewById<TextView>(R.id.tvCategoryType).text = model.service_category_title
        Glide.with(requireContext()).load(model.cover_image).placeholder(R.drawable.gharpar_placeholder).into(requireView().findViewById<ImageView>(R.id.imageService))

        // The add-on link is shown only when the service has at least one add-on. Otherwise it
        // keeps the visibility from the layout.
        if (model.service_addons.size > 0) {
            requireView().findViewById<TextView>(R.id.tvAddOn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvAddOn).setOnClickListener(View.OnClickListener {
                // The view passed here is the fragment's root view, not the tapped link. The tag
                // alone tells the listener which action happened.
                view?.let { view -> dialogFragmentClicks.onDialogFragmentViewClicked(DialogFragmentButtonProperties(view, "popular_service_add_on_dialog")) }
            })
        }

        requireView().findViewById<Button>(R.id.addToCartButton).setOnClickListener(View.OnClickListener {
            // Clears the shared "dialog open" flag before notifying the listener. This handler
            // does not dismiss the dialog, so closing it is left to the listener.
            AppUtils.setPopularServiceDialogOpen(false)
            view?.let { view -> dialogFragmentClicks.onDialogFragmentViewClicked(DialogFragmentButtonProperties(view, "popular_service_dialog")) }
        })

        // "Not now" and the cancel area behave the same: clear the flag and dismiss, without
        // calling the listener.
        requireView().findViewById<Button>(R.id.notNowButton).setOnClickListener(View.OnClickListener {
            AppUtils.setPopularServiceDialogOpen(false)
            dismiss()
        })

        requireView().findViewById<ConstraintLayout>(R.id.cancelLayout).setOnClickListener(View.OnClickListener {
            AppUtils.setPopularServiceDialogOpen(false)
            dismiss()
        })
    }

    /**
     * Hides all four other panels so that only the add-on list shows, with the same padding as the
     * service card.
     */
    private fun showPopularServiceAddonsDialog(model: PopularServicesModel) {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.popularServicesMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.addOnsMainConstraintLayout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)

        // The listener is notified with a cancel tag before dismiss, so it runs while the
        // fragment's view is still attached.
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            AppUtils.setPopularServiceDialogOpen(false)
            view?.let { view -> dialogFragmentClicks.onDialogFragmentViewClicked(DialogFragmentButtonProperties(view, "popular_service_add_on_dialog_cancel")) }
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rvAddOn).layoutManager = LinearLayoutManager(context)
        // The add-on list gets the fragment's root view and the service id. It also gets a
        // ServiceDetailsAdapter built over an empty Service list with either the stored update
        // listener or a no-op one.
        requireView().findViewById<RecyclerView>(R.id.rvAddOn).adapter = ServiceAddsOnAdapter(
            requireContext(),
            model.service_addons,
            view, model.id, null, null, "", false, -1,
                ServiceDetailsAdapter(requireContext(), emptyList<Service>(), "", dataUpdateListener ?: object : DataUpdateListener { override fun onUpdateData() {} })
        )
    }

    /**
     * Clones the inner layout's current constraints, rewires the description and the first button,
     * then applies the result. With "align_below_heading" the description sits under the heading
     * and the button's top link is removed, so the button is pinned only to the bottom. With
     * "align_below_image" the description sits under the image background and the button is held
     * between the description and the bottom. Any other key re-applies the constraints left over
     * from the previous call.
     */
    private fun setDescriptionConstraints(alignBelow: String) {
        if (alignBelow.equals("align_below_heading")) {
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.dialogMainInnerConstraintLayout))
            constraintSet.connect(R.id.descriptionTextView, ConstraintSet.TOP, R.id.headingTextView, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.firstButton, ConstraintSet.TOP)
            constraintSet.connect(R.id.firstButton, ConstraintSet.BOTTOM, R.id.dialogMainInnerConstraintLayout, ConstraintSet.BOTTOM)
        } else if (alignBelow.equals("align_below_image")) {
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.dialogMainInnerConstraintLayout))
            constraintSet.connect(R.id.descriptionTextView, ConstraintSet.TOP, R.id.dialogImageBackgroundView, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.firstButton, ConstraintSet.TOP, R.id.descriptionTextView, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.firstButton, ConstraintSet.BOTTOM, R.id.dialogMainInnerConstraintLayout, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.dialogMainInnerConstraintLayout))
    }

    /**
     * Shows the heading, image, description and one button. It hides the second button, the cities
     * list, the phone entry, the bottom text and the notification rings. The welcome and
     * setup-completed steps both use this set.
     */
    private fun setItemsVisibilityForWelcomeLikeDialog() {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)
        requireView().findViewById<TextView>(R.id.headingTextView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.dialogImageView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.firstButton).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cancelMainCardView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.secondButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.bottomTextView).visibility = View.GONE
        requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.GONE
    }

    /**
     * The same set as the welcome layout, except that the phone-number entry is also shown.
     */
    private fun setItemsVisibilityForGuestUserPhoneDialog(centeredMainImageResource: Int?) {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)
        requireView().findViewById<TextView>(R.id.headingTextView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.dialogImageView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.firstButton).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cancelMainCardView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.secondButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.bottomTextView).visibility = View.GONE
        requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.GONE

        centeredMainImageResource?.let {
            // For the phone icon, the image background is set to plain white and the drawable is
            // set directly. Later steps in updateWelcomeDialogUI can still replace the image or
            // tint the background.
            if(centeredMainImageResource == R.drawable.ic_phone){
                requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).setBackgroundColor(ContextCompat.getColor(this@FragmentCustomDialog.mContext!!, R.color.colorWhite))
                requireView().findViewById<ImageView>(R.id.dialogImageView).setImageDrawable(ContextCompat.getDrawable(this@FragmentCustomDialog.mContext!!, R.drawable.ic_phone))
            }
        }
    }

    /**
     * Swaps the image for the cities list. The heading, description and first button stay visible.
     */
    private fun setItemsVisibilityForSelectYourCityLikeDialog() {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)
        requireView().findViewById<TextView>(R.id.headingTextView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.firstButton).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cancelMainCardView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.dialogImageView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.secondButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.bottomTextView).visibility = View.GONE
        requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.GONE
        requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.GONE
    }

    /**
     * Shows both buttons. The two ring views and holderSpace appear only when the centered image
     * is the push-notification icon. Any other image, or null, hides them.
     */
    private fun setItemsVisibilityForPushNotificationsLikeDialog(centeredMainImageResource: Int?) {
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCustomDialogMainConstraintLayout).setPadding(50, 50, 50, 50)
        requireView().findViewById<TextView>(R.id.headingTextView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.dialogImageBackgroundView).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.dialogImageView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.firstButton).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.secondButton).visibility = View.VISIBLE

        centeredMainImageResource?.let {
            if(it == R.drawable.ic_dialog_push_notifications){
                requireView().findViewById<Space>(R.id.holderSpace).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
                requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.GONE
                requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.GONE
            }
        } ?: run {
            requireView().findViewById<Space>(R.id.holderSpace).visibility = View.GONE
            requireView().findViewById<View>(R.id.pushNotificationCircleOuterView).visibility = View.GONE
            requireView().findViewById<View>(R.id.pushNotificationCircleInnerView).visibility = View.GONE
        }
        // These views are hidden after the ring logic, so the cancel card, cities list, phone
        // entry and bottom text are always hidden in this layout.
        requireView().findViewById<CardView>(R.id.cancelMainCardView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.citiesRecyclerView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.phoneNumberLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.bottomTextView).visibility = View.GONE
    }

    /**
     * Replaces the click listeners of both buttons on each call. Each tag, which may be null, is
     * passed to the listener as given.
     */
    fun setButtonTags(firstButtonTag: String?, secondButtonTag: String?) {

        requireView().findViewById<Button>(R.id.firstButton).setOnClickListener {
            view?.let {
                // The listener runs before pushNotification changes, so it still sees the old
                // value. The change is written only when the activity reports that the user needs
                // a server update.
                dialogFragmentClicks.onDialogFragmentViewClicked(DialogFragmentButtonProperties(it, firstButtonTag))
                if (firstButtonTag == "enable_geo_locations_dialog") {
                    if ((context as HomeActivity).isUserNeedToUpdateOnServer) {
                        val appUser = (context as HomeActivity).appUser
                        // The first button sets pushNotification to true. The object is then
                        // written back through the activity's appUser property.
                        appUser.pushNotification = true
                        (context as HomeActivity).appUser = appUser
                    }
                }
            }
        }

        requireView().findViewById<Button>(R.id.secondButton).setOnClickListener {
            view?.let {
                dialogFragmentClicks.onDialogFragmentViewClicked(DialogFragmentButtonProperties(it, secondButtonTag))
                if (secondButtonTag == "enable_geo_locations_dialog") {
                    if ((context as HomeActivity).isUserNeedToUpdateOnServer) {
                        val appUser = (context as HomeActivity).appUser
                        // The second button with the same tag sets pushNotification to false and
                        // writes it back the same way.
                        appUser.pushNotification = false
                        (context as HomeActivity).appUser = appUser
                    }
                }
            }
        }
    }

    /**
     * Records the first visible panel, checked in order: welcome, change-location, then
     * popular-service. When only the add-on panel is showing, the field keeps its earlier value.
     * Uses requireView, so it must be called while the dialog's view exists.
     */
    fun showProgressBar() {
        if (requireView().findViewById<ConstraintLayout>(R.id.dialogMainConstraintLayout)?.visibility == View.VISIBLE) {
            currentVisibleConstraintLayout = requireView().findViewById(R.id.dialogMainConstraintLayout)
        } else if (requireView().findViewById<ConstraintLayout>(R.id.changeLocationMainConstraintLayout)?.visibility == View.VISIBLE) {
            currentVisibleConstraintLayout = requireView().findViewById(R.id.changeLocationMainConstraintLayout)
        } else if (requireView().findViewById<ConstraintLayout>(R.id.popularServicesMainConstraintLayout)?.visibility == View.VISIBLE) {
            currentVisibleConstraintLayout = requireView().findViewById(R.id.popularServicesMainConstraintLayout)
        }

        // INVISIBLE rather than GONE keeps the inner layout's space, so the dialog does not shrink
        // while the spinner shows. Only the welcome panel's inner layout is hidden, whichever
        // panel is visible.
        requireView().findViewById<ConstraintLayout>(R.id.dialogMainInnerConstraintLayout)?.visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.dialogMainConstraintLayoutProgressBar)?.visibility = View.VISIBLE
    }

    /**
     * Reverses only the inner layout and the spinner. Panel visibility chosen earlier is left as
     * it was, and a dialog already closed (an answer arriving after a rotation) is left alone.
     */
    fun hideProgressBar() {
        view?.findViewById<ConstraintLayout>(R.id.dialogMainInnerConstraintLayout)?.visibility = View.VISIBLE
        // GONE, so the spinner takes no space once the content is back.
        view?.findViewById<ProgressBar>(R.id.dialogMainConstraintLayoutProgressBar)?.visibility = View.GONE
    }
}
