// Stand-in for AndroidX's ArrayMap: a map sized for a known number of entries.
package collection;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
