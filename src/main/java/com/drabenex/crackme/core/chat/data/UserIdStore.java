/*
 * Declares a collection of user ID strings with add, remove, clear and listing as a Single.
 */
package com.drabenex.crackme.core.chat.data;

import io.reactivex.Single;

import java.util.List;

public interface UserIdStore {

    void addUserId(String id);

    void removeUserId(String following);

    void clearUserIds();

    Single<List<String>> getUserIds();

}
