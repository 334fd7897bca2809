/*
 * Base registry that holds listeners in a flat list, plus optional groupings: a list per key, a
 * reverse map from each listener to its keys, and a list per activity string. The per-activity
 * records let removeForActivity drop everything an activity registered. Subclasses relay events
 * with forEachNonNull over the live list; recordCall and dispatchToListeners instead invoke a
 * reflected Method on each listener. Membership is by identity, and null entries are pruned
 * whenever a list is walked.
 */
package app.listener.registry;

import android.content.Context;
import android.text.TextUtils;

import app.ui.helper.ContextUtils;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通用监听器注册表基类
 * 为泛型监听器类型提供标准化的添加、删除和调用方法
 *
 * @param <T> 监听器接口类型
 */
public class ListenerRegistry<T> {

    // 存储所有监听者的列表
    public List<T> listeners = new ArrayList();

    // 按Key分组的监听者映射
    public Map<Object, List<T>> listenersByKey = new ConcurrentHashMap();
    /**
     * Filled only by registerForActivity, so removeForActivity can find every key list that still
     * holds a listener.
     */
    public Map<T, List<Object>> keysByListener = new ConcurrentHashMap();
    /**
     * Keyed by the toString of the unwrapped context at registration.
     */
    public Map<String, List<T>> listenersByActivity = new ConcurrentHashMap();

    // 通知接口
    public interface ListenerVisitor<T> {
        void visit(T listener);
    }

    /**
     * Returns false for a null reference and for one whose referent has been cleared.
     */
    public static boolean isReferenceAlive(Reference reference) {
        // 只要 Reference 的指向不为 null，就判定为存活
        return reference != null && reference.get() != null;
    }

    /**
     * 安全地遍历监听器集合，并执行一个操作，同时自动清理null元素。
     * 并为每个监听器的回调提供独立的异常处理。
     *
     * @param collection 监听器集合
     * @param action     要对每个非null监听器执行的操作
     * @param <T>        监听器类型
     */
    public static <T> void forEachNonNull(Collection<T> collection, ListenerVisitor<T> action) {
        // A null collection is a no-op; the collection's iterator must support remove so null
        // entries can be pruned.
        if (collection == null) return;
        Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext()) {
            // The outer catch keeps the loop going if remove() throws; that element is then skipped
            // silently. If the list is changed during a callback, the walk stops there.
            try {
                T t = iterator.next();
                if (t == null) {
                    iterator.remove();
                    continue;
                }
                try {
                    action.visit(t);
                } catch (Exception e) {
                    // 避免一个监听器的回调异常中断整个流程
                    e.printStackTrace();
                }
            } catch (ConcurrentModificationException e) {
                // Example: with [a, b, c], if a's callback calls remove(a), next() throws on
                // reaching b, so b and c miss this event.
                break;
            } catch (Exception e) {
            }
        }
    }

    // 在类及其父类中查找同名同参数的方法并调用
    private void invokeInHierarchy(Object target, Class clazz, Method method, Object... args) {
        // getDeclaredMethod sees only methods declared on clazz, so a NoSuchMethodException
        // recurses to the superclass, ending at Object. An exception thrown by the invoked method
        // also lands in the catch, so the superclass's method with the same signature is then
        // tried as well.
        try {
            if (clazz == Object.class) {
                return;
            }
            // Listeners are often anonymous classes of other packages: their methods are reached
            // only once made accessible.
            Method declared = clazz.getDeclaredMethod(method.getName(), method.getParameterTypes());
            declared.setAccessible(true);
            declared.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            invokeInHierarchy(target, clazz.getSuperclass(), method, args);
        }
    }

    /**
     * Calls the method of that name and parameters on every listener.
     */
    public void recordCall(final Method method, final Object... args) {
        // Walks a copy, so listeners added or removed during the calls neither stop the walk nor
        // get null-pruned from the real list.
        forEachNonNull(new ArrayList<T>(listeners), new ListenerVisitor<T>() {
            @Override
            public void visit(T listener) {
                invokeInHierarchy(listener, listener.getClass(), method, args);
            }
        });
    }

    /**
     * Calls the method of that name and parameters on the listeners registered under the key.
     */
    public void dispatchToListeners(Object key, final Method method, final Object... args) {
        // An unknown key is a no-op; the key's list is copied before the walk, as in recordCall.
        List<T> keyListeners = listenersByKey.get(key);
        if (keyListeners == null) {
            return;
        }
        forEachNonNull(new ArrayList<T>(keyListeners), new ListenerVisitor<T>() {
            @Override
            public void visit(T listener) {
                invokeInHierarchy(listener, listener.getClass(), method, args);
            }
        });
    }

    private boolean isEmpty() {
        return listeners.isEmpty();
    }

    /**
     * 添加监听者
     *
     * @param listener 监听者
     */
    public synchronized void add(T listener) {
        // Identity (==) comparison: two equal but distinct listeners are both kept. A null
        // listener passes the check and is stored, then pruned by the next walk.
        if (containsListener(listeners, listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Synchronized, so the create-and-put of a missing key list cannot race with another
     * addForKey.
     */
    public synchronized void addForKey(Object key, T listener) {
        List<T> list = listenersByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            listenersByKey.put(key, list);
        }
        addUnique(list, listener);
    }

    public synchronized void addUnique(List<T> list, T listener) {
        if (containsListener(list, listener)) {
            return;
        }
        list.add(listener);
    }

    /**
     * Has a side effect: it removes null entries from the list it checks.
     */
    public boolean containsListener(List<T> list, T listener) {
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T t = iterator.next();
            if (t == null) {
                iterator.remove();
                continue;
            }
            if (listener == t) {
                return true;
            }
        }
        return false;
    }


    public void onReset() {
    }

    /**
     * Empties only the flat list and the key map; keysByListener and listenersByActivity keep
     * their entries.
     */
    public void clearAll() {
        listeners.clear();
        listenersByKey.clear();
    }

    public void clearKey(Object key) {
        // The removed list is also emptied, so a caller still holding it from getForKey sees it
        // empty.
        List<T> list = listenersByKey.remove(key);
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Records the listener in three places: the key list (deduplicated), the reverse key list and
     * the activity list. The last two append on every call, so registering twice keeps repeats
     * there. It does not touch the flat listeners list.
     */
    public synchronized void registerForActivity(Context activity, Object key, T listener) {
        addForKey(key, listener);

        String activityKey = ContextUtils.unwrapContext(activity).toString();
        // 维护监听器到Key的反向映射
        List<Object> listenerKeys = keysByListener.get(listener);
        if (listenerKeys == null) {
            listenerKeys = new ArrayList();
            keysByListener.put(listener, listenerKeys);
        }

        listenerKeys.add(key);

        // 维护Activity到监听器的映射
        List<T> currentActivityListeners = listenersByActivity.get(activityKey);
        if (currentActivityListeners == null) {
            currentActivityListeners = new ArrayList();
            listenersByActivity.put(activityKey, currentActivityListeners);
        }

        currentActivityListeners.add(listener);
    }

    public void removeForActivity(Context activity) {
        // Uses activity.toString() without unwrapping, so it only matches when the given context's
        // string equals the unwrapped string used in registerForActivity.
        String activityKey = activity.toString();
        List<T> activityListeners = listenersByActivity.remove(activityKey);
        if (activityListeners != null) {
            for (T listener : activityListeners) {
                // 从listeners中移除
                listeners.remove(listener);

                // 从listenersByKey中移除
                List<Object> tempKeys = keysByListener.remove(listener);
                if (tempKeys != null) {
                    for (Object key : tempKeys) {
                        // A key list left empty is dropped from the map, so getForKey then returns
                        // a fresh empty list.
                        List<T> keyListeners = listenersByKey.get(key);
                        if (keyListeners != null) {
                            keyListeners.remove(listener);

                            // 如果监听器列表为空，移除key
                            if (keyListeners.isEmpty()) {
                                listenersByKey.remove(key);
                            }
                        } else {
                            listenersByKey.remove(key);
                        }
                    }

                    tempKeys.clear();
                }
            }
        }
    }

    /**
     * 获取特定Key的监听者列表
     *
     * @param key 用于分组的Key
     */
    public List<T> getForKey(Object key) {
        // Returns the live stored list when present, so a caller's changes alter the registry; a
        // missing key yields a new list that is not stored.
        List<T> target = listenersByKey.get(key);
        return target == null ? new ArrayList() : target;
    }

    /**
     * 移除监听者
     *
     * @param listener 监听者
     */
    public synchronized void remove(T listener) {
        removeFrom(listeners, listener);
    }

    /**
     * 移除特定Key的监听者
     *
     * @param key      用于分组的Key
     * @param listener 监听者
     */
    public synchronized void removeForKey(Object key, T listener) {
        // A null key, or one whose toString is empty, is ignored.
        if (key == null || TextUtils.isEmpty(key.toString())) return;

        List<T> list = listenersByKey.get(key);
        if (list != null) {
            removeFrom(list, listener);

            // 如果监听器列表为空，移除key
            if (list.isEmpty()) {
                listenersByKey.remove(key);
            }
        }
    }

    /**
     * Removes every identical occurrence, not just the first, and prunes nulls along the way; an
     * exception during the walk is logged and swallowed.
     */
    public synchronized void removeFrom(List<T> target, T listener) {
        try {
            Iterator<T> iterator = target.iterator();
            while (iterator.hasNext()) {
                T t = iterator.next();
                if (t == null) {
                    iterator.remove();
                    continue;
                }
                if (listener == t) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查对象是否为null
     */
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
