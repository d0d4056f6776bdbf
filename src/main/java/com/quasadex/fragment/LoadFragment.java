/*
 * Gives its host a loading indicator: onCreateView returns a freshly built ProgressBar on the host
 * activity, with no layout to inflate and no state kept.
 */
package com.quasadex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A loading spinner and nothing else.
 */
public class LoadFragment extends Fragment {

    public LoadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(getActivity());
    }
}
