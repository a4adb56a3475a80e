/*
 * Keeps arbitrary objects in a Room-backed cache table by key, using Java serialization to turn
 * them into byte arrays and back. save inserts a new row, update rewrites an existing one, and
 * load returns the rebuilt object or null when the row or its bytes are absent. Serialization
 * errors are printed and give an empty array; deserialization errors give null.
 */
package app.store;

import com.brirelor.model1.bean.entity.Cache;
import com.brirelor.model1.room.CacheDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheStore {
    public static <T> void save(String key, T data) {
        Cache cache = new Cache();
        cache.key = key;
        // The data must be Serializable; otherwise an empty array is stored, which load later
        // fails to read and turns into null.
        cache.data = serialize(data);
        CacheDatabase.getInstance().getCacheDao().insertCache(cache);
    }

    public static Object load(String key) {
        Cache cache = CacheDatabase.getInstance().getCacheDao().getCache(key);
        // The result is a plain Object; callers cast it to the type they stored.
        return cache == null || cache.data == null ? null : deserialize(cache.data);
    }

    public static <T> void update(String key, T data) {
        Cache cache = new Cache();
        cache.key = key;
        cache.data = serialize(data);
        CacheDatabase.getInstance().getCacheDao().updateCache(cache);
    }

    /**
     * 序列化对象
     */
    public static <T> byte[] serialize(T object) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Flushing pushes buffered block data into baos before its bytes are copied.
            oos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, so failures store zero bytes.
        return new byte[]{};
    }

    /**
     * 反序列化对象
     */
    public static Object deserialize(byte[] bytes) {
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            // Throws on an empty or truncated array, which ends in the null below.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
