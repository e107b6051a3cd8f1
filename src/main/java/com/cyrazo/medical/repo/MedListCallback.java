/*
 * Callback contract for list requests: one mapped list, or one error message.
 */
package com.cyrazo.medical.repo;

import java.util.List;

/** رد عام للقوائم. */
public interface MedListCallback<T> {
    void onSuccess(List<T> items);
    void onError(String msg);
}
