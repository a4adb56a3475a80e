/*
 * Pages news articles from "/news/getArticle" for the Paging library. FeedDataSource routes the
 * initial and forward loads to loadData and keys items by their sort value; backward loads always
 * return nothing. Only the first page touches the cache. A non-empty first page is saved under the
 * fixed key "studynew", and an empty one is replaced by whatever is stored there. After that,
 * getBoundaryPageData receives whether the first page holds any articles.
 */
package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.ArticlesNews;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class StudyNewsModel extends AbsActivityModel<ArticlesNews> {

    @Override
    public DataSource createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends ItemKeyedDataSource<Integer, ArticlesNews> {

        @Override
        public Integer getKey(ArticlesNews item) {
            // The next request sends the last loaded item's sort value as the "sort" parameter.
            return item.sort;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<ArticlesNews> callback) {
            // 0 stands for the first page; only that page reads or writes the cache.
            loadData(0, params.requestedLoadSize, callback);
        }

        @Override
        public void loadBefore(LoadParams<Integer> param, LoadCallback<ArticlesNews> callback) {
            // Backward paging always yields an empty page.
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadAfter(LoadParams<Integer> param, LoadCallback<ArticlesNews> callback) {
            loadData(param.key, param.requestedLoadSize, callback);
        }
    }

    /**
     * sort must not be null, because the == 0 test unboxes it. itemid is fixed, so only sort and
     * pageCount vary between pages.
     */
    public void loadData(Integer sort, int pageCount, ItemKeyedDataSource.LoadCallback<ArticlesNews> callback) {
        Object body = ApiClient.request("/news/getArticle")
                .addParam("sort", sort)
                .addParam("itemid", 333)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<ArticlesNews>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        // A null body becomes an empty list.
        List<ArticlesNews> list = body == null ? Collections.emptyList() : (List<ArticlesNews>) body;
        if (sort == 0) {
            // The cache key has no user or instance part, so every StudyNewsModel shares the same
            // "studynew" entry.
            if (list.size() > 0) {
                /*
                   有数据的话则缓存数据
                 */
                CacheStore.save("studynew", list);
                CacheStore.update("studynew", list);
            } else {
                /*
                    否则拿缓存作为结果
                 */
                list = (List<ArticlesNews>) CacheStore.load("studynew");
                // When nothing is cached, load returns null, which the next check turns into an
                // empty list.
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((MutableLiveData) getBoundaryPageData()).postValue(list.size() > 0);
        }
        // An empty list here ends forward paging.
        callback.onResult(list);
    }
}
