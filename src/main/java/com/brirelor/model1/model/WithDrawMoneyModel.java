package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.MoneyHistroy;

import f.q.p;
import f.t.d_2;
import f.t.e_2;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.CacheStore;

import java.util.Collections;
import java.util.List;

public class WithDrawMoneyModel extends AbsViewModel<MoneyHistroy> {

    private String userid;

    @Override
    public d_2 createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends e_2<Integer, MoneyHistroy> {

        @Override
        public Integer getKey(MoneyHistroy item) {
            // The id field is the key, and it goes out as the "id" parameter.
            return item.id;
        }

        @Override
        public void loadInitial(e_3<Integer> params, c_2<MoneyHistroy> callback) {
            loadData(0, params.b, callback);
        }

        @Override
        public void loadBefore(f_2<Integer> param, a<MoneyHistroy> callback) {
            // No paging backwards: this always answers with an empty list.
            callback.a(Collections.emptyList());
        }

        @Override
        public void loadAfter(f_2<Integer> param, a<MoneyHistroy> callback) {
            loadData(param.a, param.b, callback);
        }
    }

    /**
     * feedId must not be null, because the == 0 test unboxes it. userid stays null until setUserid
     * is called.
     */
    public void loadData(Integer feedId, int pageCount, e_2.a<MoneyHistroy> callback) {
        List<MoneyHistroy> list;
        Object body = ApiClient.request("/money/WithDrawMoneyhistroy")
                .addParam("id", feedId)
                .addParam("userid", userid)
                .addParam("pageCount", pageCount)
                .responseType(new TypeReference<List<MoneyHistroy>>() {
                }.getType())
                .execute(new JsonResponseParser())
                .body;
        list = body == null ? Collections.emptyList() : (List<MoneyHistroy>) body;

        if (feedId == 0) {
            if (list.size() > 0) {
                // The key differs from TaskMoneyModel's, so the two MoneyHistroy lists do not
                // overwrite each other.
                CacheStore.save("withdrawalMoneyModel", list);
                CacheStore.update("withdrawalMoneyModel", list);
            } else {
                // The cast assumes this key only holds MoneyHistroy lists. A missing entry becomes
                // an empty list below.
                list = (List<MoneyHistroy>) CacheStore.load("withdrawalMoneyModel");
                if (list == null) {
                    list = Collections.emptyList();
                }
            }
            ((p) getBoundaryPageData()).i(list.size() > 0);
        }
        callback.a(list);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
