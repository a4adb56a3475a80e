/*
 * Shows a paged list of ArticlesNews items through ListFragment, with StudyNewsModel as the view
 * model. The adapter jumps back to the top when a new page list no longer holds every item of the
 * old one. A boundary report of no data reveals the noda_view placeholder.
 */
package app.home;

import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ArticlesNews;
import com.brirelor.model1.model.StudyNewsModel;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.adapter.ArticlesAdapter;
import app.base.ListFragment;

public class ArticlesFragment extends ListFragment<ArticlesNews, StudyNewsModel> {

    @Override
    public PagedListAdapter createAdapter() {
        return new ArticlesAdapter(getActivity()) {
            // Runs after each list swap; the very first list (olds null) never moves the scroll
            // position.
            @Override
            public void onCurrentListChanged(PagedList<ArticlesNews> olds, PagedList<ArticlesNews> news) {
                // Scrolls only when both lists exist and containsAll finds an old item missing
                // from the new list. A list that keeps every old item, by ArticlesNews equality,
                // keeps its position.
                if ((olds != null) && (news != null) && (!news.containsAll(olds))) {
                    recyclerView.scrollToPosition(0);
                }
            }
        };

    }

    @Override
    public void onBoundaryChanged(boolean hasData) {
        // When hasData is false, noda_view is looked up once, cached and made visible. It is
        // never hidden here.
        if (!hasData) {
            if (emptyViewStub == null) {
                emptyViewStub = binding.getRoot().findViewById(R.id.noda_view);
            }
            emptyViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is passed to the view model here, unlike screens that hand it a user id.
     */
    @Override
    public void observeData() {
    }

}
