/*
 * Pages a user's Prentice list from the "/prentice/getAll" endpoint for the Paging library.
 * createDataSource returns a FeedDataSource whose loadInitial and loadAfter both call loadData,
 * keyed by each item's feedid; loadBefore always yields nothing. loadData stores a non-empty first
 * page in CacheStore under a key built from userid. When the first page comes back empty it falls
 * back to that cache. It then posts to getBoundaryPageData whether the first page has any rows.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.Prentice;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class PrenticeModel extends AbsActivityModel<Prentice> {

    /**
     * Sent as the "userid" request parameter and appended to the cache key. Until setUserid is
     * called it stays null, and the key becomes "prenticenull".
     */
    private String userid;


    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, Prentice> {


        @Override
        public Integer getKey(Prentice item) {
            // The next page is requested with the feedid of the last loaded item. For example, a
            // last item with feedid 57 sends feedid=57.
            return item.feedid;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Prentice> callback) {
            // Key 0 marks the first page, the only one that reads or writes the cache.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<Prentice> callback) {
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadAfter(LoadParams<Integer> param, LoadCallback<Prentice> callback) {
            loadData(param.key, param.requestedLoadSize, callback);
        }
    }

    public void loadData(Integer feedId, int pageCount, ItemKeyedDataSource.LoadCallback<Prentice> callback) {
        Object body = ApiClient.request("/prentice/getAll")
                .addParam("feedid", feedId)
                .addParam("userid", userid)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<Prentice>>() {}.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body is treated as an empty page, so the code below always has a non-null list.
        List<Prentice> list = body == null ? Collections.emptyList() : (List<Prentice>) body;
        // feedId must not be null, because this comparison unboxes it.
        if (feedId == 0) {
            if (list.size() > 0) {
                /*
                   有数据的话则缓存数据
                 */
                CacheStore.save("prentice" + userid, list);
                CacheStore.update("prentice" + userid, list);
            } else {
                /*
                    否则拿缓存作为结果
                 */
                list = (List<Prentice>) CacheStore.load("prentice" + userid);
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty list is still delivered, and the Paging library takes it as the end of data in
        // that direction.
        callback.onResult(list);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
