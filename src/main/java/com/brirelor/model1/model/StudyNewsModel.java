package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.ArticlesNews;

import f.q.p;
import f.t.d_2;
import f.t.e_2;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class StudyNewsModel extends AbsViewModel<ArticlesNews> {

    @Override
    public d_2 createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends e_2<Integer, ArticlesNews> {

        @Override
        public Integer getKey(ArticlesNews item) {
            // The sort field is the key, and loadData sends the key as "sort".
            return item.sort;
        }

        @Override
        public void loadInitial(e_3<Integer> params, c_2<ArticlesNews> callback) {
            // Starting at 0 makes loadData write to the "studynew" cache, or fall back to it.
            loadData(0, params.b, callback);
        }

        @Override
        public void loadBefore(f_2<Integer> param, a<ArticlesNews> callback) {
            // No paging backwards: this always answers with an empty list.
            callback.a(Collections.emptyList());
        }

        @Override
        public void loadAfter(f_2<Integer> param, a<ArticlesNews> callback) {
            loadData(param.a, param.b, callback);
        }
    }

    /**
     * feedId must not be null, because the == 0 test unboxes it. itemid is fixed, so only sort and
     * pageCount vary between pages.
     */
    public void loadData(Integer feedId, int pageCount, e_2.a<ArticlesNews> callback) {
        Object body = ApiClient.request("/news/getArticle")
                .addParam("sort", feedId)
                .addParam("itemid", 333)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<ArticlesNews>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        List<ArticlesNews> list = body == null ? Collections.emptyList() : (List<ArticlesNews>) body;
        if (feedId == 0) {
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
                // With no cached list either, an empty list is passed on rather than null.
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((p) getBoundaryPageData()).i(list.size() > 0);
        }
        callback.a(list);
    }
}
