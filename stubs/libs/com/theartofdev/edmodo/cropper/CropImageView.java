/* Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves: the app uses
   only the Guidelines option of the crop view (there is no crop view here: see CropImage). */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
