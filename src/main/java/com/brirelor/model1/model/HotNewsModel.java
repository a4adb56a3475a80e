/*
 * Pages articles for fixed itemid 111 into a PagedList, keyed on sort in the same way as the other
 * article model. The first page is kept in the cache under "hotnew" and read back from there when
 * the server yields nothing.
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

import java.util.Collections;
import java.util.List;

public class HotNewsModel extends AbsActivityModel<ArticlesNews> {
    @Override
    public androidx.paging.DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, ArticlesNews> {

        @Override
        public Integer getKey(ArticlesNews item) {
            // The sort of the last article loaded becomes the key of the next loadAfter request.
            return item.sort;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<ArticlesNews> callback) {
            // Always starts from sort 0; the initial key in the params is not read.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<ArticlesNews> callback) {
            loadData(params.key, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<ArticlesNews> callback) {
            callback.onResult(Collections.emptyList());
        }
    }

    /**
     * Example: the first load asks for 12 articles at sort 0. If it returns none, the cached list
     * is used, and false is posted only if that is missing or empty too.
     */
    public void loadData(Integer sort, int pageCuont, ItemKeyedDataSource.LoadCallback<ArticlesNews> callback) {
        List<ArticlesNews> articlesNewsList;

        GetRequest getRequest = (GetRequest) ApiClient.request("/news/getArticle").put("sort", sort).put("itemid", 111).put("pageCount", pageCuont);
        getRequest.setType(new TypeReference<List<ArticlesNews>>() {
        }.getType());
        Object data = getRequest.execute(new JsonResponseParser()).data;
        List<ArticlesNews> list = data != null ? (List<ArticlesNews>) data : Collections.emptyList();
        if (sort == 0) {
            if (list.size() > 0) {
                CacheStore.save("hotnew", list);
                CacheStore.update("hotnew", list);
            } else {
                articlesNewsList = (List<ArticlesNews>) CacheStore.load("hotnew");
                list = articlesNewsList == null ? Collections.emptyList() : articlesNewsList;
            }
            ((MutableLiveData<Boolean>) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty page stops further loading at the end of the list.
        callback.onResult(list);
    }
}
