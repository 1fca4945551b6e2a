/*
 * Shows the signed-in user's profile and lets the user edit and save it, working on the updateUser
 * and appUser objects held by HomeActivity. On start it loads addresses from the API, then builds
 * either the read-only or the edit layout, which toggle views and refill them from updateUser. The
 * toolbar's cart slot becomes a pencil/tick button whose animationName decides whether a tap
 * enters edit mode or saves. Saving validates the form and copies the fields into updateUser. If a
 * local photo and server path are set, it first uploads the photo to S3 and saves again when the
 * transfer completes. API results arrive through onAPISuccessResponse and onAPIErrorResponse keyed
 * by request id.
 */
package com.valratix.gharpar.views.fragments

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.UserUpdateAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BackPressedListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.User
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.AddressRecyclerAdapter
import com.santalu.maskara.widget.MaskEditText
import java.io.File

class FragmentUpdateProfile : BaseFragment, View.OnClickListener, ItemClickListener,
    APIResponseListener {
    /**
     * Tracks which animated drawable was last set on the toolbar button; "pencil_to_tick" means
     * edit mode is active, and both onClick and onBackPressed branch on this value.
     */
    private var animationName: String = ""
    /**
     * Starts true and is overwritten by receiveExtras; replaceEditUi and replaceReadOnlyUi set it
     * before calling loadViewData, which branches on it.
     */
    private var isReadOnly = true
    private val addressAPIRequest: AddressAPIRequest = AddressAPIRequest()
    private val userUpdateAPIRequest: UserUpdateAPIRequest = UserUpdateAPIRequest()
    var localPhotoPath: String? = null
    var serverPhotoPath: String? = null
    /**
     * loadViewData maps the stored age_range to a spinner position with indexOf, so these strings
     * must equal the stored values exactly; a value not listed gives -1 and leaves the spinner
     * unchanged.
     */
    private val ageGroupArray = arrayOf(
        "18 - 24",
        "25 - 34",
        "35 - 44",
        "45 - 60",
        "60+"
    )
    /**
     * Gender values matched by indexOf in the same way as ageGroupArray.
     */
    private val genderArray = arrayOf(
        "Male",
        "Female",
        "Other"
    )
    /**
     * Optional callback, notified only when the back press actually leaves the fragment.
     */
    private var listener: BackPressedListener? = null

    constructor() : super()
    constructor(listener: BackPressedListener) : super() {
        this.listener = listener
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getFragmentName(): String {
        return "UpdateProfile"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_update_profile
    }

    /**
     * initializer runs first because it puts the pencil drawable on the toolbar button, which the
     * mode set-up below may replace; getAddresses starts the address request before the mode's
     * views are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializer()
        getAddresses()
        if (isReadOnly) {
            replaceReadOnlyUi()
        } else {
            // Starting directly in edit mode plays the pencil-to-tick animation and records that
            // name, so the first button tap saves instead of re-entering edit mode.
            val image = requireView().findViewById<ImageView>(R.id.cartImageView)
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.pencil_to_tick
                )
            )
            animationName = "pencil_to_tick"
            val avd = image.drawable
            if (avd is AnimatedVectorDrawableCompat) {
                avd.start()
            } else if (avd is AnimatedVectorDrawable) {
                avd.start()
            }
            replaceEditUi()
        }
        // Click listeners are attached after the UI mode is chosen; their handlers read
        // animationName set above.
        registerClicks()
    }

    /**
     * Hides the bottom navigation and turns the toolbar's cart slot into the edit/save button:
     * backgrounds cleared, pencil drawable set and both sizes reduced to wrap content.
     */
    private fun initializer() {
        activity?.let {
            AppUtils.hideBottomNavigationView(
                it,
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            )
        }
        // Enabling CHANGING transitions animates the many visibility toggles done when switching
        // between read-only and edit layouts.
        requireView().findViewById<ConstraintLayout>(R.id.updateProfileMainConstraintLayout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        requireView().findViewById<ViewGroup>(R.id.toolbarLayout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        requireView().findViewById<ConstraintLayout>(R.id.mainInnerConstraintLayout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        requireView().findViewById<ConstraintLayout>(R.id.clHasAddress).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGE_APPEARING
        )
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).setBackgroundResource(0)
        requireView().findViewById<ImageView>(R.id.cartImageView).setBackgroundResource(0)
        requireView().findViewById<ImageView>(R.id.cartImageView).setImageResource(
            R.drawable.pencil_to_tick
        )
        requireView().findViewById<ImageView>(R.id.cartImageView).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).layoutParams.width =
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).layoutParams.height =
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<ImageView>(R.id.cartImageView).layoutParams.width =
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<ImageView>(R.id.cartImageView).layoutParams.height =
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            requireActivity().resources.getString(R.string.profile_text)
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {
    }

    override fun receiveExtras(extras: Bundle?) {
        // A missing key keeps read-only mode, because getBoolean falls back to true; a null bundle
        // leaves the field unchanged.
        extras?.let {
            this.isReadOnly = extras.getBoolean("isReadOnly", true)
        }
    }

    /**
     * Fills every field from HomeActivity.updateUser, which must be non-null because of the !!
     * calls. A non-empty selectedGender or selectedAgeRange on HomeActivity takes priority over
     * the user's stored values for the spinner positions.
     */
    private fun loadViewData() {
        val genderIndex =
            if ((context as HomeActivity).selectedGender.isEmpty())
                genderArray.indexOf((context as HomeActivity).updateUser!!.gender)
            else
                genderArray.indexOf((context as HomeActivity).selectedGender)
        if (genderIndex != -1) {
            requireView().findViewById<Spinner>(R.id.userGenderValueSpinner).setSelection(
                genderIndex
            )
        }

        val ageGroupIndex =
            if ((context as HomeActivity).selectedAgeRange.isEmpty())
                ageGroupArray.indexOf((context as HomeActivity).updateUser!!.age_range)
            else
                ageGroupArray.indexOf((context as HomeActivity).selectedAgeRange)
        if (ageGroupIndex != -1) {
            requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).setSelection(
                ageGroupIndex
            )
        }
        requireView().findViewById<TextView>(R.id.userGenderValueTextView).text =
            (context as HomeActivity).updateUser!!.gender
        requireView().findViewById<TextView>(R.id.userNameTextView).text =
            (context as HomeActivity).updateUser!!.user_name
        if (
            (context as HomeActivity).updateUser?.user_details != null &&
            (context as HomeActivity).updateUser?.user_details?.membership_code != null
        ) {
            requireView().findViewById<TextView>(R.id.userIdTextView).text =
                requireContext().getString(R.string.membership_id)
                    .plus(" ").plus((context as HomeActivity).updateUser!!.user_details?.membership_code)
        } else {
            requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.GONE
        }

        // Formats the phone as country code then groups of 3, 3 and 4 characters, e.g. phone
        // "3001234567" shows as "<code> 300 123 4567". The phone needs at least 10 characters or
        // substring throws, and characters after the tenth are not shown.
        requireView().findViewById<EditText>(R.id.userPhoneValueTextView).setText(
            "${(context as HomeActivity).updateUser!!.country_code} ${(context as HomeActivity).updateUser!!.phone!!.substring(0, 3)} ${(context as HomeActivity).updateUser!!.phone!!.substring(3, 6)} ${(context as HomeActivity).updateUser!!.phone!!.substring(6, 10)}"
        )
        requireView().findViewById<EditText>(R.id.userFullNameValueTextView).setText(
            (context as HomeActivity).updateUser!!.user_name
        )
        Glide.with(requireContext()).load((context as HomeActivity).updateUser!!.profile_photo_url).placeholder(
            R.drawable.ic_user
        ).into(
            requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.userImageView)
        )
        // A 15-character CNIC is shown as stored. A 13-character one gets dashes after 5 and 12
        // characters, e.g. "1234512345671" becomes "12345-1234567-1". Otherwise edit mode shows an
        // empty field with a hint, and read-only mode hides the whole row.
        if (!(context as HomeActivity).updateUser!!.cnic.isNullOrEmpty() && (context as HomeActivity).updateUser!!.cnic?.length == 15) {
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).setText(
                (context as HomeActivity).updateUser!!.cnic
            )
        } else if (!(context as HomeActivity).updateUser!!.cnic.isNullOrEmpty() && (context as HomeActivity).updateUser!!.cnic?.length == 13) {
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).setText(
                "${(context as HomeActivity).updateUser!!.cnic!!.substring(0, 5)}-${(context as HomeActivity).updateUser!!.cnic!!.substring(5, 12)}-${(context as HomeActivity).updateUser!!.cnic!!.substring(12)}"
            )
        } else if (!isReadOnly) {
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).setText("")
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).hint =
                getString(R.string.user_cninc_text)
        } else {
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.userCnicTitleTextView).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.viewSeparatorFive).visibility =
                View.GONE
        }

        // With no stored age range, edit mode shows a hint and read-only mode hides the age row
        // and its separator.
        if ((context as HomeActivity).updateUser!!.age_range.isNullOrEmpty()) {
            if (!isReadOnly) {
                requireView().findViewById<TextView>(R.id.userAgeValueTextView).hint =
                    getString(R.string.age_limit_value_text)
            } else {
                requireView().findViewById<TextView>(R.id.userAgeValueTextView).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.userAgeTitleTextView).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.viewSeparatorSix).visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.userAgeValueTextView).text =
                (context as HomeActivity).updateUser!!.age_range
        }
        showLocalAddresses()
    }

    private fun registerClicks() {
        requireView().findViewById<ConstraintLayout>(R.id.cartLayout).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.uploadPictureButton).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the back button that onBackPressed disables while leaving, so returning to
        // this fragment makes it usable again.
        requireView().findViewById<ImageView>(R.id.backImageView).isEnabled = true
    }

    /**
     * Shows the address list horizontally. canDeleteAddress is passed to the adapter, and the
     * adapter's edit flag is the inverse of isReadOnly.
     */
    private fun setupAddressRecycler(addressList: MutableList<AddressModel>, canDeleteAddress: Boolean) {
        if (requireView().findViewById<RecyclerView>(R.id.rvAddress) != null) {
            requireView().findViewById<RecyclerView>(R.id.rvAddress).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.userAddressTitleTextView).visibility =
                View.VISIBLE
            (context as BaseActivity).callingFragment = getFragmentName()
            requireView().findViewById<RecyclerView>(R.id.rvAddress).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With two or more addresses, the first one marked is_default is moved to the front.
            // This changes the passed list itself, which is updateUser.addresses when called from
            // showLocalAddresses.
            if (addressList.size > 1) {
                addressList.find { address ->
                    address.is_default
                }.also { selectedAddress ->
                    if (selectedAddress != null) {
                        addressList.remove(selectedAddress)
                        addressList.add(0, selectedAddress)
                    }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rvAddress).adapter =
                AddressRecyclerAdapter(
                    requireContext(),
                    addressList,
                    this,
                    !this.isReadOnly,
                    canDeleteAddress
                )
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            val viewId = view.id
            when (viewId) {
                // In edit mode a tap saves. The elvis applies to the whole chain, so updateUser
                // runs directly when localPhotoPath is null, and also when activity, context or
                // serverPhotoPath is null, because the chain then yields null. Only when all four
                // are set does the upload start, and the save follows from the transfer listener.
                R.id.cartLayout -> {
                    if (animationName == "pencil_to_tick") {
                        localPhotoPath?.let {
                            activity?.let { activity ->
                                context?.let { context ->
                                    serverPhotoPath?.let { serverPhotoPath ->
                                        uploadToAmazonS3(
                                            activity,
                                            context,
                                            it,
                                            serverPhotoPath
                                        )
                                    }
                                }
                            }
                        } ?: updateUser()
                    } else {
                        // From read-only mode a tap plays the pencil-to-tick animation and
                        // switches to the edit layout.
                        val image = view.findViewById<ImageView>(R.id.cartImageView)
                        image.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.pencil_to_tick
                            )
                        )
                        animationName = "pencil_to_tick"
                        val avd = image.drawable
                        if (avd is AnimatedVectorDrawableCompat) {
                            avd.start()
                        } else if (avd is AnimatedVectorDrawable) {
                            avd.start()
                        }
                        replaceEditUi()
                    }
                }

                R.id.backImageView -> {
                    onBackPressed()
                }

                R.id.uploadPictureButton -> {
                    (context as HomeActivity).openImagePicker(this)
                }
            }
        }
    }

    /**
     * Clears the pending gender and age choices so a later loadViewData falls back to the user's
     * stored values.
     */
    override fun onBackPressed() {
        (context as HomeActivity).selectedAgeRange = ""
        (context as HomeActivity).selectedGender = ""
        // In edit mode, back only returns to the read-only layout with the reverse animation and
        // stays on this fragment.
        if (animationName == "pencil_to_tick") {
            view?.let {
                val image = it.findViewById<ImageView>(R.id.cartImageView)
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.tick_to_pencil
                    )
                )
                animationName = "tick_to_pencil"
                val avd = image.drawable
                if (avd is AnimatedVectorDrawableCompat) {
                    avd.start()
                } else if (avd is AnimatedVectorDrawable) {
                    avd.start()
                }
                replaceReadOnlyUi()
            }
        } else {
            // Disabled before popping so a second tap cannot trigger another pop; onResume enables
            // it again.
            requireView().findViewById<ImageView>(R.id.backImageView).isEnabled = false
            (context as BaseActivity).onSuperBackPressed()
            if (listener != null)
                listener!!.onFragmentBackPressed()
            activity?.let {
                AppUtils.showBottomNavigationView(
                    it,
                    (context as HomeActivity).findViewById(R.id.bottomNavigationView)
                )
            }
        }
    }

    /**
     * isReadOnly must be false before setSpinners and loadViewData: loadViewData uses it to choose
     * a hint over hiding the CNIC and age rows, and showLocalAddresses uses it to allow deletion.
     * changeViewVisibility first restores rows that an earlier read-only pass hid.
     */
    private fun replaceEditUi() {
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            requireActivity().resources.getString(R.string.edit_profile_text)
        changeViewVisibility()

        requireView().findViewById<TextView>(R.id.userFullNameTitleTextView).visibility =
            View.VISIBLE
        requireView().findViewById<EditText>(R.id.userFullNameValueTextView).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.viewSeparatorSeven).visibility =
            View.VISIBLE

        requireView().findViewById<TextView>(R.id.userNameTextView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.GONE
        requireView().findViewById<Button>(R.id.uploadPictureButton).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.removePictureButton).visibility = View.GONE

        requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userAgeValueTextView).visibility = View.GONE

        // The CNIC can only be entered while the user has none yet
        if ((context as HomeActivity).updateUser!!.cnic.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.userCnicTitleTextView).text =
                getString(R.string.cnic_text)
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.userCnicTitleTextView).text =
                getString(R.string.user_cninc_text)
            requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).isEnabled = false
        }

        // Focus listeners are attached on each switch to edit mode; setting a new listener
        // replaces the previous one on the same view.
        textViewFocusListener()
        isReadOnly = false
        setSpinners()
        loadViewData()
    }

    /**
     * Resets row visibility, hides the edit-only views and disables the phone and CNIC inputs. It
     * then sets isReadOnly to true before loadViewData, so empty CNIC and age rows are hidden
     * again.
     */
    private fun replaceReadOnlyUi() {
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            requireActivity().resources.getString(R.string.profile_text)
        changeViewVisibility()
        requireView().findViewById<TextView>(R.id.userFullNameTitleTextView).visibility =
            View.GONE
        requireView().findViewById<EditText>(R.id.userFullNameValueTextView).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.viewSeparatorSeven).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.userPhoneValueTextView).isEnabled = false
        requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).isEnabled = false
        requireView().findViewById<TextView>(R.id.userNameTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userIdTextView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.uploadPictureButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.removePictureButton).visibility = View.GONE

        requireView().findViewById<Spinner>(R.id.userGenderValueSpinner).visibility = View.GONE
        requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.userAgeValueTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userGenderValueTextView).visibility =
            View.VISIBLE
        isReadOnly = true
        loadViewData()
    }

    /**
     * Copies the form into HomeActivity.updateUser and sends it only when it differs from appUser.
     * An upload's server path, once set, becomes profile_photo_url. Called from the toolbar tap
     * and again from the S3 listener after upload.
     */
    fun updateUser() {
        if (isValidUpdate(true)) {
            serverPhotoPath?.let {
                (context as HomeActivity).updateUser?.profile_photo_url = it
            }
            (context as HomeActivity).updateUser!!.user_name = (
                requireView().findViewById<EditText>(R.id.userFullNameValueTextView).text.toString()
            )
            // Splits on single spaces: the first word becomes first_name and words two to four are
            // joined into last_name. For example, "Ali Raza Khan" gives first_name "Ali" and
            // last_name "Raza Khan". With one word, last_name keeps its previous value.
            val splitName =
                requireView().findViewById<EditText>(R.id.userFullNameValueTextView).text.toString()
                    .split(" ")
            (context as HomeActivity).updateUser!!.first_name = splitName[0]
            if (splitName.size > 1) {
                (context as HomeActivity).updateUser!!.last_name = splitName[1]
                if (splitName.size > 2) {
                    (context as HomeActivity).updateUser!!.last_name = (context as HomeActivity).updateUser!!.last_name + " " + splitName[2]
                    if (splitName.size > 3)
                        (context as HomeActivity).updateUser!!.last_name = (context as HomeActivity).updateUser!!.last_name + " " + splitName[3]
                }
            }

            // A failure while reading the views is printed and skipped. The following assignments
            // still run with whatever selectedGender and selectedAgeRange hold at that point.
            try {
                (context as HomeActivity).selectedGender =
                    requireView().findViewById<TextView>(R.id.userGenderValueTextView).text.toString()
                (context as HomeActivity).selectedAgeRange =
                    requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).selectedItem.toString()
                // The CNIC is copied without its mask, and only when the user had none, matching
                // the edit layout that enables the field only in that case.
                if ((context as HomeActivity).updateUser!!.cnic.isNullOrEmpty()) {
                    val unmasked =
                        requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView)
                            ?.unMasked
                    (context as HomeActivity).updateUser!!.cnic = unmasked
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (context as HomeActivity).updateUser!!.gender =
                (context as HomeActivity).selectedGender
            (context as HomeActivity).updateUser!!.age_range = (
                (context as HomeActivity).selectedAgeRange
            )
            // When nothing changed compared with appUser, no request is sent and the back press
            // leaves edit mode.
            if ((context as HomeActivity).updateUser != (context as HomeActivity).appUser) {
                if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
                    // The progress indicator is shown here only when there was no upload, because
                    // the upload path already showed it.
                    if (serverPhotoPath == null)
                        (context as HomeActivity).kProgressHud?.show()
                    userUpdateAPIRequest.updateUser(
                        requireContext(),
                        this,
                        (context as HomeActivity).updateUser!!,
                        false
                    )
                } else {
                    AppUtils.showErrorDialog(
                        requireActivity(),
                        getString(R.string.network_error_message)
                    )
                }
            } else {
                onBackPressed()
            }
        } else {
            // An invalid form ends the progress shown for a photo upload.
            (context as? HomeActivity)?.kProgressHud?.dismiss()
        }
    }

    /**
     * Each field is checked when it loses focus; the returned Boolean is not used here.
     */
    private fun textViewFocusListener() {
        requireView().findViewById<EditText>(R.id.userFullNameValueTextView)
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    AppUtils.isValidFullName(
                        requireContext(),
                        requireView().findViewById(R.id.userFullNameValueTextView)
                    )
                }
            }
        requireView().findViewById<EditText>(R.id.userPhoneValueTextView)
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    AppUtils.isValidPhone(
                        requireContext(),
                        requireView().findViewById(R.id.userPhoneValueTextView)
                    )
                }
            }
        requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView)
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    AppUtils.isValidCNIC(
                        requireContext(),
                        requireView().findViewById(R.id.userCnicValueTextView)
                    )
                }
            }
    }

    /**
     * The full name must always pass. The CNIC is checked only when the field is non-empty, so an
     * empty CNIC is allowed. The first failing field shakes when animate is true, and the check
     * stops there.
     */
    private fun isValidUpdate(animate: Boolean): Boolean {
        val anim = AnimationUtils.loadAnimation(activity, R.anim.shake)
        if (
            !AppUtils.isValidFullName(
                requireContext(),
                requireView().findViewById(R.id.userFullNameValueTextView)
            )
        ) {
            if (animate)
                requireView().findViewById<EditText>(R.id.userFullNameValueTextView)
                    .startAnimation(anim)
            return false
        }
        if (
            !requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).text.isNullOrEmpty() && !AppUtils.isValidCNIC(
                requireContext(),
                requireView().findViewById(R.id.userCnicValueTextView)
            )
        ) {
            if (animate)
                requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView)
                    .startAnimation(anim)
            return false
        }
        return true
    }

    /**
     * Adapters are built on each entry to edit mode; they must be set before loadViewData calls
     * setSelection so the positions map to these arrays.
     */
    private fun setSpinners() {
        val genderAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            genderArray
        )
        requireView().findViewById<Spinner>(R.id.userGenderValueSpinner).adapter =
            genderAdapter
        val ageRangeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ageGroupArray
        )
        requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).adapter =
            ageRangeAdapter
        requireView().findViewById<Spinner>(R.id.userAgeValueSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Makes the CNIC and age rows visible again, undoing the GONE states that a read-only pass of
     * loadViewData may have set.
     */
    private fun changeViewVisibility() {
        requireView().findViewById<TextView>(R.id.userCnicTitleTextView).visibility = View.VISIBLE
        requireView().findViewById<MaskEditText>(R.id.userCnicValueTextView).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.viewSeparatorFive).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.userAgeValueTextView).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.userAgeTitleTextView).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.viewSeparatorSix).visibility =
            View.VISIBLE
    }

    override fun itemClicked(clickId: Int, model: Any) {
    }

    /**
     * Makes the clicked address the only entry in addresses_attributes and the user's current
     * address, marked as default; it is saved with the next updateUser request.
     */
    override fun itemClicked(model: Any) {
        (context as HomeActivity).updateUser!!.addresses_attributes.clear()
        (model as AddressModel).is_default = true
        (context as HomeActivity).updateUser!!.address = model
        model.is_default = true
        (context as HomeActivity).updateUser!!.addresses_attributes.add(model)
    }

    /**
     * Online, it shows progress and requests addresses; the result arrives as request id 17 in the
     * response callbacks. Offline, it shows the addresses already held by updateUser.
     */
    private fun getAddresses() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            addressAPIRequest.getAddresses(requireContext(), this, false)
        } else {
            showLocalAddresses()
        }
    }

    private fun showLocalAddresses() {
        // The list is shown when there is at least one address or when editing, and deletion is
        // allowed only when editing. In read-only mode with no addresses, the section is hidden.
        if ((context as HomeActivity).updateUser!!.addresses.size > 0 || !isReadOnly) {
            setupAddressRecycler(
                (context as HomeActivity).updateUser!!.addresses,
                !isReadOnly
            )
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvAddress).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.userAddressTitleTextView).visibility =
                View.GONE
        }
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
            // Request 15 with true copies appUser into updateUser, logs the event and calls
            // onBackPressed. From edit mode this returns to the read-only layout.
            if (requestId == 15) {
                if (modelObject as Boolean) {
                    (context as HomeActivity).updateUser = (context as HomeActivity).appUser
                    logProfileUpdateEvent((context as HomeActivity).appUser)
                    onBackPressed()
                }
            } else if (requestId == 17) {
                (context as HomeActivity).updateUser!!.addresses.clear()
                (context as HomeActivity).appUser.addresses.clear()
                (context as HomeActivity).updateUser!!.addresses = (
                    modelObject as MutableList<AddressModel>
                )
                (context as HomeActivity).appUser.addresses = (
                    modelObject
                )
                showLocalAddresses()
            }
        }
    }

    /**
     * Logs a "profile_update" event with an empty parameter bundle and sets the gender (empty when
     * null) and user id user properties.
     */
    private fun logProfileUpdateEvent(updateUser: User) {
            AppUtils.firebaseAnalytics.logEvent("profile_update", ParametersBuilder().bundle)

        // Set user properties
            AppUtils.firebaseAnalytics.setUserProperty("gender", updateUser.gender ?: "")
            AppUtils.firebaseAnalytics.setUserProperty("user_id", updateUser.id.toString())

    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Any failed request ends the progress indicator; a failed address request falls back to the
     * locally held addresses.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
            when (requestId) {
                17 -> {
                    showLocalAddresses()
                }
            }
        }
    }

    /**
     * Initialises AWSMobileClient and hands the paths to uploadWithTransferUtility, where the
     * server path becomes the object key.
     */
    fun uploadToAmazonS3(
        instance: Activity,
        mContext: Context,
        localFilePath: String,
        serverFilePath: String
    ) {
        AWSMobileClient.getInstance().initialize(mContext).execute()
        println("This is image path: $serverFilePath")
        uploadWithTransferUtility(
            instance,
            mContext,
            filePath = serverFilePath,
            localFilePath = localFilePath
        )
    }

    private fun uploadWithTransferUtility(
        instance: Activity,
        mContext: Context,
        filePath: String,
        localFilePath: String
    ) {
        // Online only: shows progress, builds an S3 client with static credentials and starts a
        // public-read upload of the local file.
        if (ConnectivityReceiver.isNetworkConnected(mContext)) {
            (context as HomeActivity).kProgressHud?.show()
            AWSMobileClient.getInstance().initialize(mContext) { _ ->
                Log.d(
                    "onComplete",
                    "Connected successfully"
                )
            }.execute()
            val account_key = "YOUR_ACCESS_KEY"
            val secret_key = "YOUR_SECRET_KEY"
            val credentials = BasicAWSCredentials(account_key, secret_key)
            val credentialsProvider = StaticCredentialsProvider(credentials)
            val s3Client = AmazonS3Client(credentialsProvider, Region.getRegion("us-east-1"))
            // The system property "spaces_endpoint" overrides the endpoint when set; otherwise the
            // built-in default is used.
            s3Client.endpoint = System.getProperty("spaces_endpoint") ?: "https://sgp1.digitaloceanspaces.com"
            val transferUtility = TransferUtility.builder()
                .context(mContext)
                .s3Client(s3Client)
                .build()
            val fileToUpload = File(localFilePath)
            val observer = transferUtility.upload(
                "gharpar-live",
                filePath,
                fileToUpload,
                CannedAccessControlList.PublicRead
            )
            // Keeps a reference to the fragment, because inside the anonymous listener this refers
            // to the listener.
            val fragment = this
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    // Once the photo is uploaded, save the profile with its server path
                    if (state == TransferState.COMPLETED) {
                        fragment.serverPhotoPath = filePath
                        fragment.updateUser()
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                }

                // On failure the indicator is dismissed, and the user stays in edit mode without
                // saving.
                override fun onError(id: Int, ex: Exception?) {
                    (fragment.context as? HomeActivity)?.kProgressHud?.dismiss()
                    ex?.printStackTrace()
                }
            })
            // Reads the state once, just after the upload is queued; completion that happens later
            // is handled by the listener above.
            if (TransferState.COMPLETED === observer.state) {
                AppUtils.DebugToast(mContext, "Upload Completed")
                // Handle a completed upload.
            }
            Log.d("YourActivity", "Bytes Transferred: " + observer.bytesTransferred)
            Log.d("YourActivity", "Bytes Total: " + observer.bytesTotal)
        } else {
            AppUtils.showErrorDialog(instance, mContext.getString(R.string.network_error_message))
        }
    }

    /**
     * Loads the image at localPath into the profile image view, with the same placeholder used for
     * the server photo in loadViewData.
     */
    fun setLocalPathPhotoInImageView(localPath: String) {
        Glide.with(requireContext()).load(localPath).placeholder(
            R.drawable.ic_user
        ).into(
            requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.userImageView)
        )
    }

    companion object {
        /**
         * Stores the mode under the "isReadOnly" key, the same key that receiveExtras reads,
         * defaulting to true.
         */
        fun fragmentUpdateProfile(readOnly: Boolean): FragmentUpdateProfile {
            val fragmentUpdateProfile = FragmentUpdateProfile()
            val args = Bundle()
            args.putBoolean("isReadOnly", readOnly)
            fragmentUpdateProfile.arguments = args
            return fragmentUpdateProfile
        }
    }
}
