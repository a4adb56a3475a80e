/*
 * Pages the signed-in user's system messages from "/msg/getall". FeedDataSource passes the initial
 * key 0 and each later item id to loadData, and it never pages backward. loadData reads userid
 * from UserSession if none was set. It fetches a page, treats a null body as empty, and for the
 * first page only posts to getBoundaryPageData whether any messages arrived. No cache is involved,
 * so an empty first response is reported as is.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.SystemMsg;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemMsgModel extends AbsActivityModel<SystemMsg> {

    /**
     * Filled from UserSession on the first load and kept afterwards, so this instance does not see
     * later session changes.
     */
    private String userid;


    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, SystemMsg> {


        @Override
        public Integer getKey(SystemMsg item) {
            // The id field is the key, and loadData sends it as "see".
            return item.id;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<SystemMsg> callback) {
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<SystemMsg> callback) {
            // Backward paging always returns an empty page.
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadAfter(LoadParams<Integer> param, LoadCallback<SystemMsg> callback) {
            // The Integer key is unboxed and widened to long, so a null key would throw.
            loadData(param.key, param.requestedLoadSize, callback);
        }
    }

    /**
     * A see value of 0 marks the first page, as passed by loadInitial.
     */
    public void loadData(long see, int pageCount, ItemKeyedDataSource.LoadCallback<SystemMsg> callback) {
        if (userid == null) {
            userid = UserSession.getInstance().getUserId();
        }
        Object body = ApiClient.request("/msg/getall")
                .addParam("see", see)
                .addParam("pageCount", pageCount)
                .addParam("userid", userid)
                .responseType(new TypeReference<ArrayList<SystemMsg>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body becomes an empty list.
        List<SystemMsg> list = body == null ? Collections.emptyList() : (List<SystemMsg>) body;

        // With no cache fallback, an empty first response posts false directly.
        if (see == 0) {
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty list ends forward paging.
        callback.onResult(list);
    }
}
