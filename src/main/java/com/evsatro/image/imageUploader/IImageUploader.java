/*
 * Four callbacks an upload drives; onSuccess and onFail may each fire once per image between
 * onStart and onFinish.
 */
package com.evsatro.image.imageUploader;

/**
 * Progress of an ImageUploader upload: onStart once an image was obtained, onSuccess with the
 * uploaded picture's URL or onFail with a message for each image, and onFinish at the end.
 */
public interface IImageUploader {
    void onStart();

    void onSuccess(String url);

    void onFail(String error);

    void onFinish();
}
