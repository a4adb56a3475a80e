package com.brirelor.model1.model;

import com.alibaba.fastjson.TypeReference;
import com.brirelor.model1.bean.SystemMsg;

import f.q.p;
import f.t.d_2;
import f.t.e_2;

import app.net.ApiClient;
import app.net.JsonResponseParser;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemMsgModel extends AbsActivityModel<SystemMsg> {

    private String userid;


    @Override
    public d_2 createDataSource() {
        return new FeedDataSource();
    }

    public class FeedDataSource extends e_2<Integer, SystemMsg> {


        @Override
        public Integer getKey(SystemMsg item) {
            // The see field is the key, and loadData sends it as "see".
            return item.see;
        }

        @Override
        public void loadInitial(e_3<Integer> params, c_2<SystemMsg> callback) {
            loadData(0, params.b, callback);
        }

        @Override
        public void loadBefore(f_2<Integer> param, a<SystemMsg> callback) {
            callback.a(Collections.emptyList());
        }

        @Override
        public void loadAfter(f_2<Integer> param, a<SystemMsg> callback) {
            loadData(param.a, param.b, callback);
        }
    }

    /**
     * Integer keys are unboxed into this long, so a null key would throw.
     */
    public void loadData(long see, int pageCount, e_2.a<SystemMsg> callback) {
        // Falls back to the session's user id. The result stays in the field, so later pages send
        // the same id.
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
        List<SystemMsg> list = body == null ? Collections.emptyList() : (List<SystemMsg>) body;

        // Nothing is cached here, so the first-page call below depends only on what the server
        // returned.
        if (see == 0) {
            ((p) getBoundaryPageData()).i(list.size() > 0);
        }
        callback.a(list);
    }
}
