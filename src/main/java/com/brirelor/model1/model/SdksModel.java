/*
 * Pages the Sdks list for one type from "/feedback/getAllSdks". FeedDataSource sends every load
 * through loadData, using each item's id as the key, and it never pages backward. A non-empty
 * first page is saved to CacheStore under "sdks" plus the type. An empty first page is replaced by
 * that cache entry. Whether the resulting first page has rows is then posted to
 * getBoundaryPageData.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.Sdks;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class SdksModel extends AbsActivityModel<Sdks> {
    /**
     * Defaults to 0 until setType is called. It is sent as the "type" parameter and also picks the
     * cache entry, so type 3 uses "sdks3".
     */
    private int type;

    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, Sdks> {

        @Override
        public Integer getKey(Sdks item) {
            // The id of the last loaded item becomes the "id" parameter of the following request.
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Sdks> callback) {
            // Key 0 marks the first page, the only one that uses the "sdks" + type cache.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<Sdks> callback) {
            // Backward paging always returns an empty page.
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadAfter(LoadParams<Integer> param, LoadCallback<Sdks> callback) {
            loadData(param.key, param.requestedLoadSize, callback);
        }
    }

    public void loadData(Integer id, int pageCount, ItemKeyedDataSource.LoadCallback<Sdks> callback) {
        List<Sdks> list;
        Object body = ApiClient.request("/feedback/getAllSdks")
                .addParam("id", id)
                .addParam("type", type)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<Sdks>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body counts as an empty page.
        list = body == null ? Collections.emptyList() : (List<Sdks>) body;

        // id must not be null, because this comparison unboxes it.
        if (id == 0) {
            if (list.size() > 0) {
                CacheStore.save("sdks" + type, list);
                CacheStore.update("sdks" + type, list);
            } else {
                // The cast assumes "sdks" + type only ever holds an Sdks list.
                list = (List<Sdks>) CacheStore.load("sdks" + type);
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty page reaching the callback ends forward paging.
        callback.onResult(list);
    }

    public void setType(int type) {
        this.type = type;
    }
}
