package app.home;

import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ArticlesNews;
import com.brirelor.model1.model.HotNewsModel;

import f.t.h_2;
import f.t.i_2;

import app.adapter.ArticlesAdapter;
import app.base.ListFragment;

/**
 * Adapter for the hot-news list. When the list loads with no data, an empty-state view is shown.
 */
public class HotNewsFragment extends ListFragment<ArticlesNews, HotNewsModel> {
    @Override
    public i_2 createAdapter() {
        return new ArticlesAdapter(getActivity()) {
            @Override
            public void e(h_2<ArticlesNews> last, h_2<ArticlesNews> next) {
                if (last != null && next != null && !next.containsAll(last)) {
                    recyclerView.scrollToPosition(0);
                }
            }
        };
    }

    @Override
    public void observeData() {

    }

    @Override
    public void onBoundaryChanged(boolean b) {
        if (!b) {
            if (emptyViewStub == null) {
                emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            emptyViewStub.setVisibility(View.VISIBLE);
        }
    }
}
