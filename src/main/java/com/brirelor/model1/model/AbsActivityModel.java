package com.brirelor.model1.model;

import androidx.lifecycle.LiveData;

import f.q.p;
import f.q.u;
import f.t.d_2;
import f.t.f_2;
import f.t.h_2;

public abstract class AbsActivityModel<B> extends u {
    private p<Boolean> boundaryPageData = new p<>();
    private LiveData pageData;
    private d_2 dataSource;
    public h_2.f_2 config;

    /**
     * The paging config and the LiveData are built once, here, and the same pageData is returned
     * for the model's whole life.
     */
    public AbsActivityModel() {
        h_2.f_2.a configBuilder = new h_2.f_2.a();
        configBuilder.c(10);
        configBuilder.b(12);
        config = configBuilder.a();
        // factory is assigned by its field initializer before this constructor body runs, so it is
        // not null here even though it is declared further down.
        f_2 builder = new f_2<>(factory, config);
        builder.d(0);
        pageData = builder.a(); //builder.a()构建LiveData对象
    }

    public abstract d_2 createDataSource();

    /**
     * Reuses the current source until it is null or invalidated, so only an invalidation makes
     * createDataSource run again.
     */
    private d_2.b factory = new d_2.b() {
        @Override
        public d_2 create() {
            if (dataSource == null || dataSource.isInvalid()) {
                dataSource = createDataSource();
            }
            return dataSource;
        }
    };

    /**
     * Unchecked: pageData is stored untyped and only exposed here with the element type B.
     */
    public LiveData<h_2<B>> getPageData() {
        return pageData;
    }

    public LiveData<Boolean> getBoundaryPageData() {
        return boundaryPageData;
    }

    public d_2 getDataSource() {
        return dataSource;
    }

    @Override
    public void onCleared() {

    }
}
