/*
 * Pages one user's withdrawal history as MoneyHistroy records from "/money/WithDrawMoneyhistroy".
 * FeedDataSource sends the initial and forward loads to loadData, keyed by item id, and never
 * pages backward. A non-empty first page is saved to CacheStore under "withdrawalMoneyModel" plus
 * the userid. An empty first page is replaced by that entry. Whether the first page has rows is
 * then posted to getBoundaryPageData.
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

public class WithDrawMoneyModel extends AbsActivityModel<MoneyHistroy> {

    /**
     * Sent as "userid" and appended to the cache key. For userid "42" the key is
     * "withdrawalMoneyModel42"; while unset it is "withdrawalMoneyModelnull".
     */
    private String userid;

    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, MoneyHistroy> {

        @Override
        public Integer getKey(MoneyHistroy item) {
            // The last loaded item's id is sent as "id" to fetch the page after it.
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<MoneyHistroy> callback) {
            // 0 identifies the first page, the only one that reads or writes the cache.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<MoneyHistroy> callback) {
            // Backward paging always returns an empty page.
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
        // Unlike TaskMoneyModel's request, this one sends no type parameter.
        Object body = ApiClient.request("/money/WithDrawMoneyhistroy")
                .addParam("id", id)
                .addParam("userid", userid)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<MoneyHistroy>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body counts as an empty page.
        list = body == null ? Collections.emptyList() : (List<MoneyHistroy>) body;

        if (id == 0) {
            if (list.size() > 0) {
                CacheStore.save("withdrawalMoneyModel" + userid, list);
                CacheStore.update("withdrawalMoneyModel" + userid, list);
            } else {
                // An empty first response is replaced by the cached list; a missing entry comes
                // back as null and is turned into an empty list.
                list = (List<MoneyHistroy>) CacheStore.load("withdrawalMoneyModel" + userid);
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty page here tells the Paging library there is no more data.
        callback.onResult(list);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
