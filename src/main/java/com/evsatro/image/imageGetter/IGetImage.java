/*
 * Callback pair an image getter reports through: a list of paths, or a message.
 */
package com.evsatro.image.imageGetter;

import java.util.List;

/**
 * Result of an image getter: the local paths picked or taken, or the reason it failed.
 */
public interface IGetImage {
    void onSuccess(List<String> paths);

    void onFail(String reason);
}
