/*
 * Pages one user's money records from "/money/getGongXainMoneyhistroy", keyed on record id, in the
 * same way as the full money history model. The first page is saved under a key ending in the
 * userid and read back when the server gives no items, so a list seen before can still show.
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

public class InviteMoneyModel extends AbsActivityModel<MoneyHistroy> {
    private String userid;

    @Override
    public androidx.paging.DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, MoneyHistroy> {

        /**
         * Each next page is requested after the id of the last record already loaded.
         */
        @Override
        public Integer getKey(MoneyHistroy item) {
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<MoneyHistroy> callback) {
            // Key 0 marks the first page, and loadData uses it to decide on caching and the
            // boundary flag.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<MoneyHistroy> callback) {
            loadData(params.key, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<MoneyHistroy> callback) {
            // Returns an empty list, so Paging never loads before the first record.
            callback.onResult(Collections.emptyList());
        }
    }

    public void loadData(Integer id, int pageCuont, ItemKeyedDataSource.LoadCallback<MoneyHistroy> callback) {
        List<MoneyHistroy> moneyHistroys;
        GetRequest getRequest = (GetRequest) ApiClient.request("/money/getGongXainMoneyhistroy").put("id", id).put("userid", userid).put("pageCount", pageCuont);
        getRequest.setType(new TypeReference<List<MoneyHistroy>>() {
        }.getType());
        Object data = getRequest.execute(new JsonResponseParser()).data;
        List<MoneyHistroy> list = data != null ? (List<MoneyHistroy>) data : Collections.emptyList();
        // Example: for userid "42" with an empty first page, the list stored under
        // "nvitationMoneyModel42" is shown, and the flag is false only if that list is missing or
        // empty.
        if (id == 0) {
            if (list.size() > 0) {
                CacheStore.save("nvitationMoneyModel" + userid, list);
                CacheStore.update("nvitationMoneyModel" + userid, list);
            } else {
                moneyHistroys = (List<MoneyHistroy>) CacheStore.load("nvitationMoneyModel" + userid);
                list = moneyHistroys == null ? Collections.emptyList() : moneyHistroys;
            }
            ((MutableLiveData<Boolean>) getBoundaryPageData()).postValue(list.size() > 0);
        }
        callback.onResult(list);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
