package app.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PagedSource<Key, Value> extends f.t.e_2<Key, Value> {
    public f.t.e_2 upstream;

    public List<Value> items = new ArrayList<>();

    public PagedSource(f.t.e_2 upstream) {
        this.upstream = upstream;
    }

    /**
     * 使用分页设置构造一个Pager
     *
     * @param config 分页设置
     * @return Pager
     */
    public f.t.h_2<Value> buildPager(f.t.h_2.f_2 config) {
        f.t.h_2.d_2 builder = new f.t.h_2.d_2<>(this, config);
        builder.c(f.c.a.a.a.e());
        builder.e(f.c.a.a.a.g());
        return builder.a();
    }

    /**
     * The initial load serves only the items already held; nothing is fetched from upstream.
     */
    @Override
    public void loadInitial(f.t.e_2.e_3<Key> params, f.t.e_2.c_2<Value> callback) {
        // 初始加载直接返回已有的数据
        callback.a(items);
    }

    @Override
    public void loadAfter(f.t.e_2.f_2<Key> params, f.t.e_2.a<Value> callback) {
        // Later pages come only from upstream, when one is set.
        if (upstream != null)
            upstream.loadAfter(params, callback);
    }

    @Override
    public void loadBefore(f.t.e_2.f_2<Key> params, f.t.e_2.a<Value> callback) {
        // Paging backwards always yields an empty list.
        callback.a(Collections.emptyList());
    }
}
