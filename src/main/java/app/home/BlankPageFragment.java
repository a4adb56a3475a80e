/*
 * A placeholder page that inflates the NodaBindingBase layout once and hands back that same view
 * each time the fragment's view is re-created. Its loading only runs SocketFragment's loadData,
 * and refresh does nothing.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.SocketFragment;
import app.databinding.NodaBindingBase;


public class BlankPageFragment extends SocketFragment {
    public View rootView;
    public NodaBindingBase binding;

    /**
     * The user id is accepted but not stored.
     */
    public BlankPageFragment(String userid) {
    }

    /**
     * The system re-creates a restored page through this one.
     */
    public BlankPageFragment() {
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    public void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call and kept in rootView, so binding stays the same
        // object for the fragment's life.
        if (rootView == null) {
            binding = NodaBindingBase.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        // A cached view can still be attached to its old container. Detaching it first avoids
        // Android's error for adding a child that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
