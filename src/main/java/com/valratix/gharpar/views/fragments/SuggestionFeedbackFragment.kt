/*
 * Shows a suggestions and feedback screen inside the home activity. On creation it hides the
 * bottom navigation card and sets up the header, the submit button and the back arrow. Leaving
 * through onBackPressed hands the back action to the activity and then shows the bottom navigation
 * again, so hiding and showing stay paired.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

class SuggestionFeedbackFragment: BaseFragment() {

    override fun getRootLayoutId(): Int = R.layout.fragment_suggestion_feedback

    override fun getFragmentName(): String = "Suggestions Fragment"

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun receiveExtras(arguments: Bundle?) {
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    companion object {

        fun suggestionFeedbackFragment(): SuggestionFeedbackFragment {
            return SuggestionFeedbackFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The cast assumes the host is a HomeActivity and throws otherwise.
            AppUtils.hideBottomNavigationView(it, (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView))
        }

        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.suggestions_feedback)
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE

        requireView().findViewById<ImageButton>(R.id.submitImageButton).setOnClickListener {
            // Only a length check, so text of a single space still submits, while an empty field
            // does nothing.
            if(requireView().findViewById<EditText>(R.id.etSuggestion).length() > 0) {
                postSuggestionToServer()
            }
        }

        // The arrow goes through onBackPressed so the bottom navigation is restored on this path
        // too.
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        activity?.let {
            AppUtils.showBottomNavigationView(it, (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView))
        }
    }

    private fun postSuggestionToServer() {
    }
}
