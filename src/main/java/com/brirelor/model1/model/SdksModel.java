package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.Sdks;

import f.q.p;
import f.t.d_2;
import f.t.e_2;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class SdksModel extends AbsActivityModel<Sdks> {
    /**
     * Sent as the "type" parameter, and stays 0 until setType is called.
     */
    private int type;

    @Override
    public d_2 createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends e_2<Integer, Sdks> {

        @Override
        public Integer getKey(Sdks item) {
            return item.id;
        }

        @Override
        public void loadInitial(e_3<Integer> params, c_2<Sdks> callback) {
            // Key 0 marks the first page, the only one that uses the "sdks" cache.
            loadData(0, params.b, callback);
        }

        @Override
        public void loadBefore(f_2<Integer> param, a<Sdks> callback) {
            // No paging backwards: this always answers with an empty list.
            callback.a(Collections.emptyList());
        }

        @Override
        public void loadAfter(f_2<Integer> param, a<Sdks> callback) {
            loadData(param.a, param.b, callback);
        }
    }

    public void loadData(Integer feedId, int pageCount, e_2.a<Sdks> callback) {
        List<Sdks> list;
        Object body = ApiClient.request("/feedback/getAllSdks")
                .addParam("id", feedId)
                .addParam("type", type)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<Sdks>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        list = body == null ? Collections.emptyList() : (List<Sdks>) body;

        // On an empty first page the cached list stands in. The call below runs after that
        // fallback, so cached data counts as non-empty.
        if (feedId == 0) {
            if (list.size() > 0) {
                CacheStore.save("sdks", list);
                CacheStore.update("sdks", list);
            } else {
                // The cast assumes "sdks" only ever holds an Sdks list.
                list = (List<Sdks>) CacheStore.load("sdks");
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((p) getBoundaryPageData()).i(list.size() > 0);
        }
        callback.a(list);
    }

    public void setType(int type) {
        this.type = type;
    }
}
