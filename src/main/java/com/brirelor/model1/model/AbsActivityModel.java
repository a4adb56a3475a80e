/*
 * Base ViewModel that turns a subclass's DataSource into a LiveData of PagedList, with 10-item
 * pages and 12 items in the first load. The factory reuses one source until it is invalidated.
 * boundaryPageData is left for subclasses to post into.
 */
package com.brirelor.model1.model;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public abstract class AbsActivityModel<B> extends ViewModel {
    private MutableLiveData<Boolean> boundaryPageData = new MutableLiveData<>();
    private LiveData pageData;
    private DataSource dataSource;
    public PagedList.Config config;

    public AbsActivityModel() {
        PagedList.Config.Builder configBuilder = new PagedList.Config.Builder();
        configBuilder.setPageSize(10);
        configBuilder.setInitialLoadSizeHint(12);
        config = configBuilder.build();
        // The factory field is already set here, because Java runs field initializers before the
        // constructor body despite its later position.
        LivePagedListBuilder builder = new LivePagedListBuilder<>(factory, config);
        builder.setInitialLoadKey(0);
        pageData = builder.build(); //builder.build()构建LiveData对象
    }

    public abstract DataSource createDataSource();

    private DataSource.Factory factory = new DataSource.Factory() {
        @Override
        public DataSource create() {
            // An invalidated DataSource cannot load again, so a refresh gets a new one from the
            // subclass.
            if (dataSource == null || dataSource.isInvalid()) {
                dataSource = createDataSource();
            }
            return dataSource;
        }
    };

    public LiveData<PagedList<B>> getPageData() {
        return pageData;
    }

    public LiveData<Boolean> getBoundaryPageData() {
        return boundaryPageData;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    @Override
    public void onCleared() {

    }
}
