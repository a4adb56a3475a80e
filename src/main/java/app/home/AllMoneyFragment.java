package app.home;

import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.MoneyHistroy;
import com.brirelor.model1.model.AllMoneyModel;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.adapter.MoneyHistoryAdapter;
import app.base.ListFragment;
import app.store.UserSession;

/**
 * Money history list for one user, backed by AllMoneyModel.
 */
public class AllMoneyFragment extends ListFragment<MoneyHistroy, AllMoneyModel> {

    public final String userId;

    public AllMoneyFragment(String userid) {
        this.userId = userid;
    }

    /**
     * The system re-creates a restored page through this one; the user is the session's, as the
     * activity gives it.
     */
    public AllMoneyFragment() {
        this(UserSession.getInstance().getUserId());
    }

    @Override
    public PagedListAdapter createAdapter() {
        return new MoneyHistoryAdapter(getActivity()) {
            @Override
            public void onCurrentListChanged(PagedList<MoneyHistroy> olds, PagedList<MoneyHistroy> news) {
                // The list scrolls back to the top only when the new list no longer contains every
                // old item.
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

    @Override
    public void observeData() {
        // The model receives the user id given to the constructor.
        viewModel.setUserid(userId);
    }

}
