/*
 * Pages a user's full money history from the server into the base model's PagedList. The first
 * page is cached per user and replaced by the cached copy when the server returns nothing.
 * boundaryPageData reports whether that first page shows any items.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.MoneyHistroy;

import app.net.ApiClient;
import app.net.GetRequest;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import java.util.Collections;
import java.util.List;

public class AllMoneyModel extends AbsActivityModel<MoneyHistroy> {
    private String userid;

    @Override
    public androidx.paging.DataSource createDataSource() {
        return new FeedDataSource();
    }

    /**
     * Keyed by item id: after the first page, Paging asks for more using the id of the last item
     * loaded.
     */
    public class FeedDataSource extends ItemKeyedDataSource<Integer, MoneyHistroy> {

        @Override
        public Integer getKey(MoneyHistroy item) {
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<MoneyHistroy> callback) {
            // LoadInitialCallback is a LoadCallback, so the shared loader serves it;
            // requestedLoadSize here is the initial hint of 12.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<MoneyHistroy> callback) {
            loadData(params.key, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<MoneyHistroy> callback) {
            // Nothing loads before the first item, so the list only grows at its end.
            callback.onResult(Collections.emptyList());
        }
    }

    public void loadData(Integer id, int pageCuont, ItemKeyedDataSource.LoadCallback<MoneyHistroy> callback) {
        List<MoneyHistroy> moneyHistroys;
        // Blocks on the request, since Paging runs these loads off the main thread; the same
        // reason makes the boundary flag use postValue.
        GetRequest getRequest = (GetRequest) ApiClient.request("/money/allMoneyhistroy").put("id", id).put("userid", userid).put("pageCount", pageCuont);
        getRequest.setType(new TypeReference<List<MoneyHistroy>>() {
        }.getType());
        Object data = getRequest.execute(new JsonResponseParser()).data;
        List<MoneyHistroy> list = data != null ? (List<MoneyHistroy>) data : Collections.emptyList();
        if (id == 0) {
            if (list.size() > 0) {
                CacheStore.save("moneyhistroy" + userid, list);
                CacheStore.update("moneyhistroy" + userid, list);
            } else {
                moneyHistroys = (List<MoneyHistroy>) CacheStore.load("moneyhistroy" + userid);
                list = moneyHistroys == null ? Collections.emptyList() : moneyHistroys;
            }
            ((MutableLiveData<Boolean>) getBoundaryPageData()).postValue(list.size() > 0);
        }
        callback.onResult(list);
    }

    /**
     * Set this before the list first loads, since every request and cache key reads it.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }
}
