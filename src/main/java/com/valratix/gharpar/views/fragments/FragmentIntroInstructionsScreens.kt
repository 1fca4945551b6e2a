/*
 * Shows one page of the intro instructions: a description and a Lottie animation, both taken from
 * an IntroModel kept in the fragment arguments. The text is set once when the view is created,
 * while the animation is loaded and started on every resume.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.IntroModel

class FragmentIntroInstructionsScreens(): BaseFragment() {

    // The page travels in the arguments, so the fragment manager can re-create it through the
    // no-argument constructor (after a rotation or process death).
    constructor(introModel: IntroModel) : this() {
        arguments = Bundle().apply { putSerializable("intro_model", introModel) }
    }

    /**
     * The model is read from the arguments on each access instead of being cached.
     * requireArguments throws if the fragment was built without arguments.
     */
    private val introModel get() = requireArguments().getSerializable("intro_model") as IntroModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.introTextView).text = introModel.description
    }

    /**
     * Loading the animation here restarts it from the beginning each time the page resumes.
     */
    override fun onResume() {
        requireView().findViewById<LottieAnimationView>(R.id.introLottieView).setAnimation(introModel.lottieFileName)
        requireView().findViewById<LottieAnimationView>(R.id.introLottieView).playAnimation()

        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden){
            requireView().findViewById<LottieAnimationView>(R.id.introLottieView).playAnimation()
        }
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun addToBackStack() = true

    override fun getFragmentName()= "FragmentIntroInstructionsScreens"

    override fun getRootLayoutId() = R.layout.item_intro_instructions_screens
}
