package com.valratix.gharpar.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valratix.gharpar.interfaces.BaseFragmentListener;
import com.valratix.gharpar.views.activities.BaseActivity;

/**
 * The screens shown in an activity's fragment container. Java, so that Kotlin callers may use both
 * {@code fragment.fragmentName} and {@code fragment.getFragmentName()}.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getRootLayoutId();

    /** Also the fragment's tag and back-stack entry name. */
    public abstract String getFragmentName();

    public abstract boolean addToBackStack();

    public abstract void receiveExtras(Bundle arguments);

    public abstract void setBaseFragmentListener(BaseFragmentListener baseFragmentListener);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed over in onCreate, before any view exists, so subclasses can use
        // them while building it; they are null when none were set.
        receiveExtras(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Used when a subclass does not inflate its own view, as the view-binding subclasses do.
        return inflater.inflate(getRootLayoutId(), container, false);
    }

    /** Back pressed while this fragment is the activity's current one. */
    public void onBackPressed() {
        // Outside a BaseActivity, or once detached, back does nothing here.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onSuperBackPressed();
        }
    }
}
