/*
 * Pages one user's MoneyHistroy records from "/money/getMoneyhistroy", always sending type 5 with
 * the request. FeedDataSource sends the initial and forward loads to loadData, keyed by item id,
 * and returns nothing for backward loads. A non-empty first page is saved to CacheStore under
 * "taskMoneyModel" plus the userid. An empty first page falls back to that entry. The first page's
 * emptiness is then posted to getBoundaryPageData.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.MoneyHistroy;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class TaskMoneyModel extends AbsActivityModel<MoneyHistroy> {

    /**
     * Part of both the request and the cache key. For userid "42" the key is "taskMoneyModel42",
     * and before setUserid is called it is "taskMoneyModelnull".
     */
    private String userid;

    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, MoneyHistroy> {

        @Override
        public Integer getKey(MoneyHistroy item) {
            // The last loaded item's id becomes the "id" of the next request.
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<MoneyHistroy> callback) {
            // Key 0 marks the first page, the only one that uses the cache.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<MoneyHistroy> callback) {
            // Backward paging always yields an empty page.
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadAfter(LoadParams<Integer> param, LoadCallback<MoneyHistroy> callback) {
            loadData(param.key, param.requestedLoadSize, callback);
        }
    }

    /**
     * id must not be null, because the == 0 test unboxes it. userid stays null until setUserid
     * is called.
     */
    public void loadData(Integer id, int pageCount, ItemKeyedDataSource.LoadCallback<MoneyHistroy> callback) {
        List<MoneyHistroy> list;
        Object body = ApiClient.request("/money/getMoneyhistroy")
                .addParam("id", id)
                .addParam("type", 5)
                .addParam("userid", userid)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<MoneyHistroy>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body is treated as an empty page.
        list = body == null ? Collections.emptyList() : (List<MoneyHistroy>) body;

        if (id == 0) {
            if (list.size() > 0) {
                CacheStore.save("taskMoneyModel" + userid, list);
                CacheStore.update("taskMoneyModel" + userid, list);
            } else {
                // The cached entry replaces an empty first response; if nothing is cached, the
                // next check makes it empty.
                list = (List<MoneyHistroy>) CacheStore.load("taskMoneyModel" + userid);
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty page ends forward paging.
        callback.onResult(list);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
