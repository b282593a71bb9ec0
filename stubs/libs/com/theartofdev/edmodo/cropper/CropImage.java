/* Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves: only the
   members this app calls. There is no cropping screen here (the user's crop cannot be had), so
   ActivityBuilder.start(Activity) starts nothing: it records the request (getLastRequest(): the source uri in
   CROP_IMAGE_EXTRA_SOURCE, the output uri in CROP_IMAGE_EXTRA_OUTPUT, and the requesting activity's class name
   in CROP_IMAGE_EXTRA_REQUESTER) and the app waits for its onActivityResult, as it would while the cropper is open.
   A launcher or test answers in the user's place: it calls the requesting activity's onActivityResult with
   CROP_IMAGE_ACTIVITY_REQUEST_CODE, RESULT_OK and an Intent holding the cropped image's Uri in
   CROP_IMAGE_EXTRA_RESULT (under Robolectric: shadowOf(activity).callOnActivityResult(...)), or with
   CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and an Exception in CROP_IMAGE_EXTRA_ERROR.
   getActivityResult(Intent) reads those two extras. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OUTPUT = "CROP_IMAGE_EXTRA_OUTPUT";
    public static final String CROP_IMAGE_EXTRA_REQUESTER = "CROP_IMAGE_EXTRA_REQUESTER";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final String CROP_IMAGE_EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private static Intent lastRequest;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The last crop request that start() recorded, or null (for the launcher or test). */
    public static synchronized Intent getLastRequest() {
        return lastRequest;
    }

    /** The result carried by the cropper's answer; null for a null Intent. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        // Reads a bare Uri and Exception, whereas the library stores one whole parcelable
        // ActivityResult under CROP_IMAGE_EXTRA_RESULT and reads that back.
        return new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT),
                (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private Uri output;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        /**
         * Both stay 0 unless set, whereas the library's crop options default to a 1:1 ratio.
         */
        private int aspectRatioX;
        private int aspectRatioY;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * Only stored here, whereas the library's setAspectRatio also turns on a fixed aspect
         * ratio.
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            output = outputUri;
            return this;
        }

        /** Records the request; the answer must come to activity.onActivityResult (see the top of this file). */
        public void start(Activity activity) {
            Intent request = new Intent()
                    .putExtra(CROP_IMAGE_EXTRA_SOURCE, source)
                    .putExtra(CROP_IMAGE_EXTRA_OUTPUT, output)
                    .putExtra(CROP_IMAGE_EXTRA_REQUESTER, activity.getClass().getName())
                    .putExtra("guidelines", guidelines.name())
                    .putExtra("aspectRatioX", aspectRatioX)
                    .putExtra("aspectRatioY", aspectRatioY);
            synchronized (CropImage.class) {
                lastRequest = request;
            }
        }
    }

    /**
     * Holds only the uri and the error, whereas the library's result is parcelable and also
     * carries the original uri, crop rectangle and rotation.
     */
    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
