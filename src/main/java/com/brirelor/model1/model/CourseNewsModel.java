/*
 * Pages articles for fixed itemid 222 into a PagedList keyed on each article's sort value. The
 * first page is cached under one key shared by all users. When the server returns no data or an
 * empty list, the cached copy is shown instead, and boundaryPageData gets whether anything is
 * shown.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.ArticlesNews;

import app.net.ApiClient;
import app.net.GetRequest;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import app.log.common.Logger;

import java.util.Collections;
import java.util.List;

public class CourseNewsModel extends AbsActivityModel<ArticlesNews> {
    @Override
    public androidx.paging.DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, ArticlesNews> {

        /**
         * Paging passes the last loaded article's sort as the key for the next page request.
         */
        @Override
        public Integer getKey(ArticlesNews item) {
            return item.sort;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<ArticlesNews> callback) {
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<ArticlesNews> callback) {
            loadData(params.key, params.requestedLoadSize, callback);
        }

        /**
         * Returns no items, so nothing is ever put before the first page.
         */
        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<ArticlesNews> callback) {
            callback.onResult(Collections.emptyList());
        }
    }

    public void loadData(Integer sort, int pageCuont, ItemKeyedDataSource.LoadCallback<ArticlesNews> callback) {
        List<ArticlesNews> articlesNewsList;

        Logger.log("sort:" + sort);
        GetRequest getRequest = (GetRequest) ApiClient.request("/news/getArticle").put("sort", sort).put("itemid", 222).put("pageCount", pageCuont);
        getRequest.setType(new TypeReference<List<ArticlesNews>>() {
        }.getType());
        Object data = getRequest.execute(new JsonResponseParser()).data;
        List<ArticlesNews> list = data != null ? (List<ArticlesNews>) data : Collections.emptyList();
        // Only the request with sort 0 touches the cache or the boundary flag; later pages pass
        // straight through.
        if (sort == 0) {
            if (list.size() > 0) {
                CacheStore.save("coursenew", list);
                CacheStore.update("coursenew", list);
            } else {
                articlesNewsList = (List<ArticlesNews>) CacheStore.load("coursenew");
                list = articlesNewsList == null ? Collections.emptyList() : articlesNewsList;
            }
            ((MutableLiveData<Boolean>) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // Handing Paging an empty list here ends loading at the end of the list.
        callback.onResult(list);
    }
}
