/*
 * Shows a fixed layout with no data of its own: loadData only defers to the base class, and
 * reloadData does nothing. onCreateView inflates the layout once, keeps the root in rootView, and
 * detaches it from any old parent before returning it, so a re-created view reuses the same tree.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.SocketFragment;
import app.databinding.NodaBindingBase;


public class DetailFragment extends SocketFragment {
    public NodaBindingBase binding;
    public View rootView;

    public DetailFragment(String userId) {

    }

    /**
     * The system re-creates a restored page through this one.
     */
    public DetailFragment() {
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    public void reloadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = NodaBindingBase.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }
}
