package app.base;

import i.a.w.a;
import i.a.w.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SocketBus {

    /**
     * One list per tag; each register call adds a new subject.
     */
    public ConcurrentHashMap<Object, List<b>> listeners;

    public SocketBus() {
        listeners = new ConcurrentHashMap<>();
    }

    public static SocketBus getDefault() {
        return SocketBusHolder.getInstance();
    }

    /**
     * A post to a tag with no listeners is dropped. Delivery happens on the caller's thread, in
     * registration order.
     */
    public void post(Object tag, Object object) {
        List<b> list = listeners.get(tag);

        if (list != null && !list.isEmpty()) {
            for (b s : list) {
                s.onNext(object);
            }
        }

    }

    public <T> i.a.g_2<T> register(Object tag) {
        List<b> list = listeners.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(tag, list);
        }

        a<T> subject = a.I();
        list.add(subject);
        return subject;
    }


    public void unregister(Object tag, i.a.g_2 subscription) {
        List<b> list = listeners.get(tag);
        if (list != null) {
            // Removes the exact subject returned by register. Removing the last one drops the tag
            // entry, so the next register starts a new list.
            list.remove(subscription);
            if (list.isEmpty()) {
                listeners.remove(tag);
            }
        }
    }

    public static class SocketBusHolder {
        public static SocketBus INSTANCE = new SocketBus();

        public static SocketBus getInstance() {
            return INSTANCE;
        }
    }



}
