/*
 * Shows the user's loyalty-program screen: a profile header, the referral-code state and three
 * milestone cards whose icons, strike-through, colors and progress bars follow the completed-order
 * count and each milestone's unlock flag. When the view is created it hides the host's bottom
 * navigation, wires up clicks, shows the host's progress HUD and requests milestones;
 * swipe-to-refresh repeats that request. Results come back through the listener callbacks, which
 * first dismiss the HUD and then branch on a numeric response code. One code fills the screen from
 * a MilestonesResponse and caches it for the share button; the other switches the screen to its
 * referred state after a code is accepted. Leaving through back restores the bottom navigation,
 * and every step casts the context to HomeActivity, so the fragment only works inside that
 * activity.
 */
package com.valratix.gharpar.views.fragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddReferralCodeAPiRequest
import com.valratix.gharpar.apis_request.MilestonesAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.Milestone
import com.valratix.gharpar.models.MilestonesResponse
import com.valratix.gharpar.responses.AddReferralCodeResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The fragment is its own click listener, API result listener and refresh listener, so each
 * request below passes `this` and its answer returns to onAPISuccessResponse or
 * onAPIErrorResponse.
 */
class LoyaltyPointsFragment : BaseFragment(), View.OnClickListener, APIResponseListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last milestones response, cached by setMilestonesProperties. It stays null until the first
     * successful load, so pressing share before then takes the toast branch in onClick.
     */
    private var milestonesResponse: MilestonesResponse? = null
    /**
     * Both request objects live as long as the fragment and are reused for every load, refresh and
     * referral submission.
     */
    private val milestonesAPIRequest = MilestonesAPIRequest()
    private val addReferralCodeAPiRequest = AddReferralCodeAPiRequest()

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_loyalty_points
    }

    /**
     * Empty body: the listener passed in is not stored or used.
     */
    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    override fun getFragmentName(): String {
        return "Loyalty Points Fragment"
    }

    /**
     * Empty body: no arguments are read, and everything shown comes from the milestones request.
     */
    override fun receiveExtras(arguments: Bundle?) {
    }

    /**
     * Answers true to the base class's back-stack query.
     */
    override fun addToBackStack(): Boolean {
        return true
    }

    /**
     * initialize runs before registerClicks. Both call requireView(), which returns the view once
     * it is created at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        registerClicks()
    }

    /**
     * First runs the host's own back handling through onSuperBackPressed, then shows the bottom
     * navigation again, undoing the hide done in initialize. The context is cast to BaseActivity
     * and then to HomeActivity, so the host must be a HomeActivity.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val bottomNavigationView =
                (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView)

            AppUtils.showBottomNavigationView(
                fragmentActivity,
                bottomNavigationView
            )
        }
    }

    /**
     * Hides the bottom navigation, sets and shows the toolbar title, points the back arrow at
     * onBackPressed, then shows the HUD and starts the milestones request. The HUD stays up until
     * one of the callbacks calls hideHudIfShowing.
     */
    private fun initialize() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val bottomNavigationView =
                (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView)
            AppUtils.hideBottomNavigationView(fragmentActivity, bottomNavigationView)
        }
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            getString(R.string.loyalty_points)
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }
        (context as HomeActivity).kProgressHud?.show()
        // The result arrives later, either through onAPISuccessResponse with response code 33 or
        // through one of the error callbacks.
        milestonesAPIRequest.getMilestones(requireContext(), this)
    }

    /**
     * Both the apply button and the share button go to onClick, which tells them apart by view id;
     * the pull gesture goes to onRefresh.
     */
    private fun registerClicks() {
        requireView().findViewById<TextView>(R.id.apply_referral_code).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.share).setOnClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
    }

    /**
     * A null view is ignored. Ids other than the two handled cases do nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.apply_referral_code -> {
                    // The emptiness test uses the raw field text, while the value sent is trimmed,
                    // so spaces around the code are dropped before the request.
                    val referralCode =
                        requireView().findViewById<EditText>(R.id.et_referral_code).text.toString()

                    if (referralCode.isNotEmpty()) {
                        (requireActivity() as HomeActivity).kProgressHud?.show()
                        addReferralCodeAPiRequest.addReferralCode(
                            requireContext(),
                            this,
                            requireView().findViewById<EditText>(R.id.et_referral_code).text.toString()
                                .trim()
                        )
                    } else {
                        // Nothing is sent here: the field only shows an inline error and keeps
                        // focus on the user's input.
                        requireView().findViewById<EditText>(R.id.et_referral_code)
                            .error = "Referral Code Required."
                    }
                }

                R.id.share -> {
                    // The code comes from the cached response. If nothing has loaded yet, or the
                    // user has no membershipCode, the elvis branch shows a toast instead of
                    // sharing.
                    milestonesResponse?.user?.membershipCode?.let { referralCode ->
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "HomeGlow Referral Code")
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Hi,\n\nTo get 18% discount on your first order from HomeGlow Beauty Services please use my referral code \"${referralCode}\"\n\nPlace your order now! app.homeglow.example"
                        )
                        // Wrapping the intent in a chooser makes the system ask which app to use
                        // each time, even if the user has a default app for plain-text sends.
                        startActivity(Intent.createChooser(shareIntent, "HomeGlow"))
                    } ?: kotlin.run {
                        Toast.makeText(
                            requireContext(),
                            "Referral Code Not Found Please Try Again Later.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * The HUD is dismissed before the view check, so it closes even when the answer arrives after
     * the view is destroyed. The early return keeps the requireView() calls below from throwing in
     * that case.
     */
    override fun onAPISuccessResponse(responseCode: Int, `object`: Any) {
        hideHudIfShowing()
        if (view == null) return
        // 33: milestones loaded, 34: referral code applied
        when (responseCode) {
            33 -> {
                // The cast assumes the milestones request delivers a MilestonesResponse for code
                // 33. A different type would throw ClassCastException here.
                val milestonesResponse = `object` as MilestonesResponse
                setMilestonesProperties(milestonesResponse)
            }

            34 -> {
                // Puts the screen into the referred state without reloading: the entry card is
                // hidden, the separator and the referrer's name are shown, and the first-order
                // discount text becomes the referred value. The cached milestonesResponse is not
                // updated here, so the next load or refresh decides the state again from the
                // server.
                val ref = `object` as AddReferralCodeResponse
                requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.seperator_1).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.ref_by_name).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.ref_by_name).text =
                    "You referred by: ${ref.referralUsername}"
                requireView().findViewById<TextView>(R.id.first_order_discount).text = "18% OFF."
            }
        }
    }

    /**
     * No message is shown on failure. The HUD closes and the screen keeps whatever it last
     * displayed.
     */
    override fun onAPIErrorResponse(responseCode: Int) {
        hideHudIfShowing()
    }

    /**
     * Same as the one-argument overload: errorMessage is ignored.
     */
    override fun onAPIErrorResponse(responseCode: Int, errorMessage: String) {
        hideHudIfShowing()
    }

    /**
     * Checks the context first, because it is null after the fragment detaches, and dismisses only
     * when a HUD exists and is showing. That makes repeat calls from several callbacks harmless.
     */
    private fun hideHudIfShowing() {
        if (context != null && (context as HomeActivity).kProgressHud != null && (context as HomeActivity).kProgressHud!!.isShowing) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    /**
     * Caches the response, loads the profile photo with Glide (the placeholder is shown while it
     * loads or if it fails), writes the greeting, sets up the referral section, then hands each
     * milestone to the card setter for its position.
     */
    private fun setMilestonesProperties(milestonesResponse: MilestonesResponse) {
        this.milestonesResponse = milestonesResponse

        Glide.with(requireContext())
            .load(milestonesResponse.user.profilePhotoUrl)
            .placeholder(R.drawable.ic_profile_image_placeholder)
            .into(requireView().findViewById<CircleImageView>(R.id.image))

        requireView().findViewById<TextView>(R.id.name).text =
            "Hello, ${milestonesResponse.user.firstName} ${milestonesResponse.user.lastName}"

        // A non-empty referredBy shows the referrer row and the referred discount text, and hides
        // the code-entry card. A null or empty value shows the non-referred discount text and the
        // entry card. setFirstCardProperties may change this card's visibility again, because it
        // runs afterwards.
        if (!milestonesResponse.user.referredBy.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.ref_by_name).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.seperator_1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.ref_by_name).text =
                "You referred by: ${milestonesResponse.user.referredBy}"
            requireView().findViewById<TextView>(R.id.first_order_discount).text = "18% OFF."
            requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.ref_by_name).visibility = View.GONE
            requireView().findViewById<View>(R.id.seperator_1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.first_order_discount).text = "15% OFF."
            requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                View.VISIBLE
        }

        // Position decides the card: index 0 goes to the first card, 1 to the second and 2 to the
        // third. Entries from index 3 on are ignored. A shorter list leaves the remaining cards as
        // they were; for example, with two entries the third card keeps its layout state, lock
        // included.
        milestonesResponse.milestones.let { list ->
            for (index in list.indices) {
                val milestone = list[index]
                when (index) {
                    0 -> setFirstCardProperties(milestone, milestonesResponse)
                    1 -> setSecondCardProperties(milestone, milestonesResponse)
                    2 -> setThirdCardProperties(milestone, milestonesResponse)
                }
            }
        }
    }

    /**
     * Chooses one of four states from completedOrdersCount: below 1, exactly 1, exactly 2, or 3
     * and more. Each state sets the three order icons (completed, uncompleted or inactive),
     * strikes through or clears the finished steps, sets label and discount colors, and sets the
     * progress bar and diamond. For example, a count of 2 gives completed, completed, uncompleted
     * icons with progress at 50. The milestone parameter is not read.
     */
    private fun setFirstCardProperties(
        milestone: Milestone,
        milestonesResponse: MilestonesResponse
    ) {
        milestonesResponse.user.completedOrdersCount.let { orderCount ->
            if (orderCount < 1) {
                requireView().findViewById<ImageView>(R.id.first_order_img)
                    .setImageResource(R.drawable.ic_milestone_uncompleted)
                requireView().findViewById<ImageView>(R.id.second_order_img)
                    .setImageResource(R.drawable.ic_milestone_inactive)
                requireView().findViewById<ImageView>(R.id.third_order_img)
                    .setImageResource(R.drawable.ic_milestone_inactive)
                // Clearing uses AND with the inverted flag and setting uses OR, so both only touch
                // the strike-through bit and give the same result when a refresh applies them
                // again.
                requireView().findViewById<TextView>(R.id.first_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.second_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.third_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                // Only the current step's label is black. Later steps use the inactive color until
                // earlier orders are completed.
                requireView().findViewById<TextView>(R.id.first_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )
                requireView().findViewById<TextView>(R.id.first_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.second_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.third_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                // The current step's discount is orange and the later steps are inactive, matching
                // the label colors above.
                requireView().findViewById<TextView>(R.id.first_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )

                // With no completed orders, the entry card shows only when the user has no
                // referrer and isFirstOrder is false. Either condition hides it. This overrides
                // the visibility set in setMilestonesProperties.
                if (!milestonesResponse.user.referredBy.isNullOrEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                        View.GONE
                } else if (milestonesResponse.user.isFirstOrder) {
                    requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                        View.VISIBLE
                }

                // The first milestone stays at half progress with an uncompleted diamond until
                // three orders are completed.
                requireView().findViewById<ProgressBar>(R.id.milestone_one_progress).progress = 50
                requireView().findViewById<ImageView>(R.id.milestone_one_progress_step)
                    .setImageResource(R.drawable.ic_diamond_uncompleted)
            } else if (milestonesResponse.user.completedOrdersCount == 1) {
                requireView().findViewById<ImageView>(R.id.first_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<ImageView>(R.id.second_order_img)
                    .setImageResource(R.drawable.ic_milestone_uncompleted)
                requireView().findViewById<ImageView>(R.id.third_order_img)
                    .setImageResource(R.drawable.ic_milestone_inactive)
                requireView().findViewById<TextView>(R.id.first_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.third_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.first_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )
                requireView().findViewById<TextView>(R.id.first_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.third_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.first_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorInactive
                    )
                )

                // Every branch with at least one completed order hides the code-entry card,
                // whatever the referral state.
                requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                    View.GONE

                requireView().findViewById<ProgressBar>(R.id.milestone_one_progress).progress = 50
                requireView().findViewById<ImageView>(R.id.milestone_one_progress_step)
                    .setImageResource(R.drawable.ic_diamond_uncompleted)
            } else if (milestonesResponse.user.completedOrdersCount == 2) {
                requireView().findViewById<ImageView>(R.id.first_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<ImageView>(R.id.second_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<ImageView>(R.id.third_order_img)
                    .setImageResource(R.drawable.ic_milestone_uncompleted)
                requireView().findViewById<TextView>(R.id.first_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.third_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.first_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.first_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.third_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                requireView().findViewById<TextView>(R.id.first_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )

                // The entry card is hidden again, as in the one-order branch.
                requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                    View.GONE

                // Progress is still 50 at two orders. Only the next branch fills the bar.
                requireView().findViewById<ProgressBar>(R.id.milestone_one_progress).progress = 50
                requireView().findViewById<ImageView>(R.id.milestone_one_progress_step)
                    .setImageResource(R.drawable.ic_diamond_uncompleted)
            } else if (milestonesResponse.user.completedOrdersCount >= 3) {
                requireView().findViewById<ImageView>(R.id.first_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<ImageView>(R.id.second_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<ImageView>(R.id.third_order_img)
                    .setImageResource(R.drawable.ic_milestone_completed)
                requireView().findViewById<TextView>(R.id.first_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.third_order_label).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.first_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_label).setTextColor(
                    resources.getColor(
                        R.color.colorBlack
                    )
                )
                requireView().findViewById<TextView>(R.id.first_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.first_order_label).paintFlags) or Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.second_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.second_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.third_order_discount).paintFlags =
                    (requireView().findViewById<TextView>(R.id.third_order_label).paintFlags) and Paint.STRIKE_THRU_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.first_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.second_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )
                requireView().findViewById<TextView>(R.id.third_order_discount).setTextColor(
                    resources.getColor(
                        R.color.colorOrange
                    )
                )

                requireView().findViewById<ConstraintLayout>(R.id.referral_code_card).visibility =
                    View.GONE

                // Only this branch sets progress to 100 and the completed diamond, which marks the
                // first milestone as finished.
                requireView().findViewById<ProgressBar>(R.id.milestone_one_progress).progress = 100
                requireView().findViewById<ImageView>(R.id.milestone_one_progress_step)
                    .setImageResource(R.drawable.ic_diamond_completed)
            }
        }
    }

    /**
     * Acts only when the milestone is unlocked: it hides the lock overlay, shows the membership
     * code, enables the share button and fills in the signup and ordered referral counts. When the
     * milestone is locked nothing is changed, so the card keeps its previous state.
     */
    private fun setSecondCardProperties(
        milestone: Milestone,
        milestonesResponse: MilestonesResponse
    ) {
        milestone.isUnlocked.let { isUnlocked ->
            if (isUnlocked) {
                requireView().findViewById<View>(R.id.share_card_lock).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.referral_code)
                    .text = "${milestonesResponse.user.membershipCode}"
                // The share button is enabled only here, when the second milestone is unlocked.
                requireView().findViewById<TextView>(R.id.share).isEnabled = true
                requireView().findViewById<TextView>(R.id.signup_users_count)
                    .text = "${milestonesResponse.user.referredUsersCount}"
                requireView().findViewById<TextView>(R.id.ordered_users_count)
                    .text = "${milestonesResponse.user.referredOrdersCount}"

                // The bar fills once referredOrdersCount reaches 3. For example, 2 referred orders
                // give 50 and an uncompleted diamond, while 3 or more give 100 and a completed
                // diamond.
                if (milestonesResponse.user.referredOrdersCount >= 3) {
                    requireView().findViewById<ProgressBar>(R.id.milestone_two_progress).progress =
                        100
                    requireView().findViewById<ImageView>(R.id.milestone_two_progress_step)
                        .setImageResource(R.drawable.ic_diamond_completed)
                } else {
                    requireView().findViewById<ProgressBar>(R.id.milestone_two_progress).progress =
                        50
                    requireView().findViewById<ImageView>(R.id.milestone_two_progress_step)
                        .setImageResource(R.drawable.ic_diamond_uncompleted)
                }
            }
        }
    }

    /**
     * Acts only when the milestone is unlocked: it hides the lock overlay, shows the redeemed
     * count as availed over total, and completes the bar once any free service is used. A locked
     * milestone leaves the card unchanged.
     */
    private fun setThirdCardProperties(
        milestone: Milestone,
        milestonesResponse: MilestonesResponse
    ) {
        milestone.isUnlocked.let { isUnlocked ->
            if (isUnlocked) {
                requireView().findViewById<View>(R.id.redeem_free_service_lock).visibility =
                    View.GONE
                // The counter is built from two milestone fields; for example, 1 availed out of 3
                // displays "1/3".
                requireView().findViewById<TextView>(R.id.redeemed_free_services_count)
                    .text =
                    "${milestone.availedFreeServiceCount}/${milestone.freeServiceCount}"

                // One redemption is enough to fill the bar. For example, 1/3 shows 100 and the
                // completed diamond, while 0/3 shows 50 and the uncompleted diamond.
                if (milestone.availedFreeServiceCount > 0) {
                    requireView().findViewById<ProgressBar>(R.id.milestone_three_progress).progress =
                        100
                    requireView().findViewById<ImageView>(R.id.milestone_three_progress_step)
                        .setImageResource(R.drawable.ic_diamond_completed)
                } else {
                    requireView().findViewById<ProgressBar>(R.id.milestone_three_progress).progress =
                        50
                    requireView().findViewById<ImageView>(R.id.milestone_three_progress_step)
                        .setImageResource(R.drawable.ic_diamond_uncompleted)
                }
            }
        }
    }

    /**
     * The swipe spinner is stopped right away and the HUD shows the wait instead. The request is
     * the same as in initialize, so its result goes through code 33 and fills the screen again.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        (context as HomeActivity).kProgressHud?.show()
        milestonesAPIRequest.getMilestones(requireContext(), this)
    }
}
