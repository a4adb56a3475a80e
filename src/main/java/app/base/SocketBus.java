/*
 * Process-wide message bus keyed by tag. register returns a new PublishSubject on each call, post
 * pushes an object to every subject under a tag, and unregister removes one subject.
 */
package app.base;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocketBus {

    /**
     * One list per tag; each register call adds a new subject. A post from another thread walks a
     * copy, so registering or unregistering meanwhile is safe.
     */
    public ConcurrentHashMap<Object, List<Subject>> listeners;

    public SocketBus() {
        listeners = new ConcurrentHashMap<>();
    }

    public static SocketBus getDefault() {
        return SocketBusHolder.getInstance();
    }

    /**
     * Delivery is synchronous on the posting thread; receivers switch threads with observeOn. A
     * post to a tag with no subjects is dropped. A PublishSubject never replays, so objects posted
     * before a subscriber attaches are lost.
     */
    public void post(Object tag, Object object) {
        List<Subject> list = listeners.get(tag);

        if (list != null && !list.isEmpty()) {
            for (Subject s : list) {
                s.onNext(object);
            }
        }

    }

    public <T> io.reactivex.Observable<T> register(Object tag) {
        List<Subject> list = listeners.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(tag, list);
        }

        PublishSubject<T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }


    public void unregister(Object tag, io.reactivex.Observable subscription) {
        List<Subject> list = listeners.get(tag);
        if (list != null) {
            // Expects the Observable that register returned. The tag's entry is dropped once its
            // list empties, and the next register for that tag creates a new list.
            list.remove(subscription);
            if (list.isEmpty()) {
                listeners.remove(tag);
            }
        }
    }

    public static class SocketBusHolder {
        /**
         * Created when the holder class is first initialized, which normally happens on the first
         * getDefault call.
         */
        public static SocketBus INSTANCE = new SocketBus();

        public static SocketBus getInstance() {
            return INSTANCE;
        }
    }



}
