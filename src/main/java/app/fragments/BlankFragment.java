/*
 * Inflates the fragment_blank layout without attaching it to the parent, so the fragment manager
 * adds it; the fragment keeps no fields and sets no listeners.
 */
package app.fragments;

import res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BlankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        return inflater.inflate(LayoutRes.fragment_blank, parent, false);

    }


}
