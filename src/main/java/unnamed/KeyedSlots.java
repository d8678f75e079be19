/*
 * Keeps a registry of string keys that combines fixed values from a constructor map with providers
 * registered later. The static map holds lists supplied up front. The dynamic map, created lazily,
 * collects provider callbacks per key. snapshot() merges both: static lists are copied as they
 * are, and dynamic providers are invoked and their results checked with the predicate. first()
 * consumes static values one at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedSlots implements KeyedRegistry {
    public SlotMap dynamicMap;
    public final ValueCallback predicate;
    public final SlotMap staticMap;

    public KeyedSlots(Map map, ValueCallback valueCallback) {
        this.predicate = valueCallback;
        SlotMap initial;
        // An empty or null map leaves staticMap null, which snapshot() and first() treat as having
        // no static entries.
        if (map == null || map.isEmpty()) {
            initial = null;
        } else {
            initial = new SlotMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                initial.m(entry.getKey(), entry.getValue());
            }
        }
        this.staticMap = initial;
    }

    @Override // unnamed.KeyedRegistry
    public final Registration register(String key, Callback provider) {
        int length = key.length();
        // The key is accepted at the first character for which CoroutineUtil.V is false. If there
        // is none, including an empty key, it falls through to the error below.
        for (int i = 0; i < length; i++) {
            if (!CoroutineUtil.V(key.charAt(i))) {
                SlotMap slotMap = this.dynamicMap;
                if (slotMap == null) {
                    long[] emptyGroups = ArrayUtil.a;
                    slotMap = new SlotMap();
                    this.dynamicMap = slotMap;
                }
                List list = (List) slotMap.g(key);
                if (list == null) {
                    list = new ArrayList();
                    slotMap.m(key, list);
                }
                // Providers accumulate in registration order, and registering the same provider
                // twice adds two entries.
                list.add(provider);
                // The handle keeps the map, key and provider it was created with.
                return new RegistrationHandle(slotMap, key, provider, (byte) 12);
            }
        }
        Preconditions.d("Registered key is empty or blank");
        return null;
    }

    @Override // unnamed.KeyedRegistry
    public final boolean test(Object obj) {
        // The predicate must return a non-null Boolean, because unboxing null throws
        // NullPointerException.
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }

    @Override // unnamed.KeyedRegistry
    public final Map snapshot() {
        SlotMap slotMap = this.staticMap;
        if (slotMap == null && this.dynamicMap == null) {
            return EmptyMap.e;
        }
        // The capacity is the sum of both maps' e counts, so overlapping keys only over-size the
        // HashMap.
        int capacity = (slotMap != null ? slotMap.e : 0) + (this.dynamicMap != null ? this.dynamicMap.e : 0);
        Map destination = new HashMap<>(capacity);
        // Each control word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
        if (slotMap != null) {
            Object[] keyArray = slotMap.b;
            Object[] valueArray = slotMap.c;
            long[] control = slotMap.a;
            int lastIndex = control.length - 2;
            if (lastIndex >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    // The whole control word is masked first, and only words that pass the test
                    // have their slots read byte by byte.
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Evaluates to 8 for every group before lastIndex and to 7 for the last
                        // one. With a control array of length 3, lastIndex is 1, so group 0 scans
                        // 8 slots and group 1 scans 7, after which the loop stops.
                        int slotCount = 8 - ((~(group - lastIndex)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & word) < 128) {
                                // The slot index is group * 8 + slot. It addresses the parallel
                                // key and value arrays.
                                int index = (group << 3) + slot;
                                Object key = keyArray[index];
                                List values = (List) valueArray[index];
                                destination.put((String) key, values);
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Dynamic entries are added after static ones, so a key present in both takes the provider
        // results.
        SlotMap slotMap2 = this.dynamicMap;
        if (slotMap2 != null) {
            Object[] keyArray2 = slotMap2.b;
            Object[] valueArray2 = slotMap2.c;
            long[] control2 = slotMap2.a;
            int lastIndex2 = control2.length - 2;
            if (lastIndex2 >= 0) {
                int group = 0;
                while (true) {
                    long word = control2[group];
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - ((~(group - lastIndex2)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & word) < 128) {
                                int index = (group << 3) + slot;
                                Object key = keyArray2[index];
                                List providers = (List) valueArray2[index];
                                String str = (String) key;
                                // A single provider whose result is null leaves the key out. Any
                                // non-null result that fails test() stops the whole snapshot,
                                // which returns null after CallChecks.e.
                                if (providers.size() == 1) {
                                    Object invoke = ((Callback) providers.get(0)).invoke();
                                    if (invoke != null) {
                                        if (!test(invoke)) {
                                            CallChecks.e(Errors.o(invoke));
                                            return null;
                                        }
                                        destination.put(str, CollectionHelpers.k(invoke));
                                    }
                                } else {
                                    int size = providers.size();
                                    ArrayList list = new ArrayList(size);
                                    for (int n = 0; n < size; n++) {
                                        Object invoke2 = ((Callback) providers.get(n)).invoke();
                                        // With several providers, null results are kept in the
                                        // list in order, and a non-null result failing test()
                                        // aborts the snapshot.
                                        if (invoke2 != null && !test(invoke2)) {
                                            CallChecks.e(Errors.o(invoke2));
                                            return null;
                                        }
                                        list.add(invoke2);
                                    }
                                    destination.put(str, list);
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex2) {
                        break;
                    }
                    group++;
                }
            }
        }
        return destination;
    }

    @Override // unnamed.KeyedRegistry
    public final Object first(String key) {
        SlotMap slotMap = this.staticMap;
        // Only static values are served here. Keys registered with providers never answer first().
        List list = slotMap != null ? (List) slotMap.k(key) : null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Puts the remaining values back under the key for later lookups.
        if (list.size() > 1 && slotMap != null) {
            List subList = list.subList(1, list.size());
            int slot = slotMap.f(key);
            // A negative f() result is complemented to get the slot to write.
            if (slot < 0) {
                slot = ~slot;
            }
            Object[] values = slotMap.c;
            Object previous = values[slot];
            slotMap.b[slot] = key;
            values[slot] = subList;
            List previousList = (List) previous;
        }
        return list.get(0);
    }
}
