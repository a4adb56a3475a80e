/*
 * Paging source that serves a prepared in-memory list as its first page and hands later pages to
 * another source. buildPager wires it into a PagedList that fetches on the IO executor and
 * notifies on the main thread.
 */
package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PagedSource<Key, Value> extends androidx.paging.ItemKeyedDataSource<Key, Value> {
    public androidx.paging.ItemKeyedDataSource upstream;

    /**
     * Fill this before calling buildPager: loadInitial returns it as it stands, so later changes
     * are not reflected in the first page.
     */
    public List<Value> items = new ArrayList<>();

    public PagedSource(androidx.paging.ItemKeyedDataSource upstream) {
        this.upstream = upstream;
    }

    /**
     * 使用分页设置构造一个Pager
     *
     * @param config 分页设置
     * @return Pager
     */
    public androidx.paging.PagedList<Value> buildPager(androidx.paging.PagedList.Config config) {
        androidx.paging.PagedList.Builder builder = new androidx.paging.PagedList.Builder<>(this, config);
        // Loads run off the main thread, so upstream.loadAfter runs on the IO executor.
        builder.setFetchExecutor(androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor());
        builder.setNotifyExecutor(androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor());
        return builder.build();
    }

    @Override
    public void loadInitial(androidx.paging.ItemKeyedDataSource.LoadInitialParams<Key> params, androidx.paging.ItemKeyedDataSource.LoadInitialCallback<Value> callback) {
        // 初始加载直接返回已有的数据
        callback.onResult(items);
    }

    @Override
    public void loadAfter(androidx.paging.ItemKeyedDataSource.LoadParams<Key> params, androidx.paging.ItemKeyedDataSource.LoadCallback<Value> callback) {
        // Without an upstream the callback is never called, so no page follows the initial one.
        if (upstream != null)
            upstream.loadAfter(params, callback);
    }

    @Override
    public void loadBefore(androidx.paging.ItemKeyedDataSource.LoadParams<Key> params, androidx.paging.ItemKeyedDataSource.LoadCallback<Value> callback) {
        // Backward paging is turned off: earlier pages are always empty.
        callback.onResult(Collections.emptyList());
    }
}
