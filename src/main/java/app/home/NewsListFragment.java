/*
 * Shows a paged list of ArticlesNews through the ListFragment base, supplying an ArticlesAdapter
 * that jumps back to the top when a new list replaces items of the old one, and revealing an empty
 * view when the boundary callback reports no data.
 */
package app.home;

import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ArticlesNews;
import com.brirelor.model1.model.CourseNewsModel;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.adapter.ArticlesAdapter;
import app.base.ListFragment;

import app.log.common.Logger;

public class NewsListFragment extends ListFragment<ArticlesNews, CourseNewsModel> {


    @Override
    public PagedListAdapter createAdapter() {
        Logger.log("教程");
        return new ArticlesAdapter(getActivity()) {
            @Override
            public void onCurrentListChanged(PagedList<ArticlesNews> oldList, PagedList<ArticlesNews> newList) {
                // Scrolls to the top only when both lists exist and the new one drops some old
                // items; a new list that still holds every old item, as when pages are appended,
                // keeps the current position.
                if (oldList != null && newList != null) {
                    if (newList.containsAll(oldList)) {
                        return;
                    }
                    NewsListFragment.this.recyclerView.scrollToPosition(0);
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
            // The stub is looked up once and cached in the inherited field.
            if (emptyViewStub == null) {
                emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            emptyViewStub.setVisibility(View.VISIBLE);
        }
    }


}
