package com.velvoria.coolerconfig.config;

import java.util.function.Predicate;

/**
 * Represents a single typed configuration option with a default value.
 *
 * @param <T> the Java type of this option's value
 */
public final class ConfigEntry<T> {

    private final String path;
    private final T defaultValue;
    private final String comment;
    private final Predicate<Object> validator;
    private T value;

    ConfigEntry(String path, T defaultValue, String comment, Predicate<Object> validator) {
        this.path = path;
        this.defaultValue = defaultValue;
        this.comment = comment;
        this.validator = validator;
        // Starts at the default, so get() returns the default until set() is first called.
        this.value = defaultValue;
    }

    /** The path of this option within the config. */
    public String getPath() { return path; }

    /** The default value passed at declaration time. */
    public T getDefaultValue() { return defaultValue; }

    /** The comment attached to this option. */
    public String getComment() { return comment; }

    /** Returns the current in-memory value. */
    public T get() { return value; }

    /**
     * Replaces the in-memory value after coercing {@code rawValue} to this entry's type.
     * If a validator is set and the coerced value fails it, the value is reset to the
     * default.
     */
    public void set(Object rawValue) {
        T coerced = coerce(rawValue);
        // A null validator accepts anything; a rejected value resets to the default, not the
        // previous value.
        if (validator != null && !validator.test(coerced)) {
            this.value = defaultValue;
        } else {
            this.value = coerced;
        }
    }

    /** Checks whether a raw value passes this entry's validator without mutating state. */
    boolean validate(Object rawValue) {
        // Same coercion as set(), so this predicts whether set() would keep the coerced value.
        T coerced = coerce(rawValue);
        return validator == null || validator.test(coerced);
    }

    @SuppressWarnings("unchecked")
    private T coerce(Object rawValue) {
        // Numeric coercion: convert any number to the numeric type of the default value
        if (rawValue instanceof Number n) {
            // Narrowing truncates: 3.7 into an Integer entry gives 3; a Long above
            // Integer.MAX_VALUE wraps.
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
        }
        // Enum coercion from String
        if (defaultValue instanceof Enum<?> e && rawValue instanceof String s) {
            try {
                return (T) Enum.valueOf(e.getDeclaringClass(), s);
            } catch (IllegalArgumentException ignored) {
                return defaultValue;
            }
        }
        // Other mismatches pass through unconverted; the unchecked cast fails only where a caller
        // uses get().
        return (T) rawValue;
    }
}
