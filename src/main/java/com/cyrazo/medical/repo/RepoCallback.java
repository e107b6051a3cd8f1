/*
 * Declares the success and failure callbacks for asynchronous repository results.
 */
package com.cyrazo.medical.repo;

public interface RepoCallback<T> {
    void onSuccess(T data);
    void onError(Throwable error);
}
