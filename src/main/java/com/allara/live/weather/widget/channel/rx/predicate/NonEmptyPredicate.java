/*
 * Rejects null or empty collections, for example in an Rx filter step; one shared raw instance
 * serves every element type.
 */
package com.allara.live.weather.widget.channel.rx.predicate;

import io.reactivex.functions.Predicate;

import java.util.Collection;

public class NonEmptyPredicate<T> implements Predicate {

    private static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    @Override
    public boolean test(Object o) throws Exception {
        return isNonEmpty((Collection<T>) o);
    }

    public static <T> NonEmptyPredicate<T> getInstance() {
        return INSTANCE;
    }

    public boolean isNonEmpty(Collection<T> collection) throws Exception {
        // Null counts as empty, so both null and an empty list give false.
        return collection != null && !collection.isEmpty();
    }
}
