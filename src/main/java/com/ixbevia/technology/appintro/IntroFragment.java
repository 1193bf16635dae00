package com.ixbevia.technology.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixbevia.technology.model.PriorityItem;
import com.ixbevia.technology.util.ContactNameLookup;

/**
 * Reusable fragment to display an intro screen. The layout id to be
 * inflated is passed as an argument when creating an instance of this
 * fragment
 */
public class IntroFragment extends Fragment {
    private static final String argumentKey = PriorityItem.decode("");
    private int layoutId;

    public IntroFragment() {
        // Required empty public constructor
    }

    /**
     * Create a new instance of the fragment
     */
    public static IntroFragment newInstance(int layoutId) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt(ContactNameLookup.decrypt(""), layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(ContactNameLookup.decrypt(""))) {
                layoutId = getArguments().getInt(PriorityItem.decode(""));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(layoutId, container, false);
    }


}
