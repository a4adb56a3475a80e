/*
 * Pages ArticlesNews items from HotNewsModel into an ArticlesAdapter through the ListFragment base
 * class, and shows the noda_view placeholder when the list is empty.
 */
package app.home;

import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ArticlesNews;
import com.brirelor.model1.model.HotNewsModel;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.adapter.ArticlesAdapter;
import app.base.ListFragment;

public class HotNewsFragment extends ListFragment<ArticlesNews, HotNewsModel> {
    @Override
    public PagedListAdapter createAdapter() {
        return new ArticlesAdapter(getActivity()) {
            @Override
            public void onCurrentListChanged(PagedList<ArticlesNews> last, PagedList<ArticlesNews> next) {
                // The list scrolls to the top only when the new list is missing some item of the
                // old one, meaning it was replaced. A list that merely gained items keeps its
                // scroll position.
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
    public void onBoundaryChanged(boolean hasData) {
        if (!hasData) {
            // The placeholder is looked up once and cached in emptyViewStub. Nothing here hides it
            // again when data arrives.
            if (emptyViewStub == null) {
                emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            emptyViewStub.setVisibility(View.VISIBLE);
        }
    }
}
