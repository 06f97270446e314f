package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.*;

/** Stand-in for Firebase's DataSnapshot. */
public record b(Object value, String orderBy) {
    public boolean a() { return value != null; }
    public Object b() { return value; }

    public <T> T a(Class<T> type) {
        if (!(value instanceof Map<?, ?> map) || type.isInstance(value)) return type.cast(value);
        try {
            // Fills declared fields by name with raw values and no type conversion, unlike
            // Firebase, which maps through getters, setters and public fields.
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (map.containsKey(field.getName())) {
                    field.setAccessible(true);
                    field.set(model, map.get(field.getName()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public List<b> getChildren() {
        List<b> children = new ArrayList<>();
        if (value instanceof Map<?, ?> map) new TreeMap<>(map).values().forEach(child -> children.add(new b(child, null)));
        if (orderBy != null) children.sort(Comparator.comparingDouble(child -> child.number(orderBy)));
        return children;
    }

    private double number(String key) {
        Object child = value instanceof Map<?, ?> map ? map.get(key) : null;
        return child instanceof Number number ? number.doubleValue() : Double.NEGATIVE_INFINITY;
    }
}
