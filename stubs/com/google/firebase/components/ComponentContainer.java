// Stand-in for the Firebase component container: hands out the value registered for a type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    public final Map<Class<?>, Object> values = new HashMap<>();

    public Object a(Class<?> type) {
        return values.get(type);
    }
}
