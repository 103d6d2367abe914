/*
 * Cache-database action that is given a message DAO, deletes the stored items through deleteAll
 * and returns whatever that call returns.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageDao;

public final class ListApplyFunction implements CacheDatabase.Action {
    public final List items;

    @Override
    public final Object apply(Object obj) {
        return ((MessageDao) obj).deleteAll(items);
    }

    public ListApplyFunction(ArrayList arrayList) {
        this.items = arrayList;
    }
}
