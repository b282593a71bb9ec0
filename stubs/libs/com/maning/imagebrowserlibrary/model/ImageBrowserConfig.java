/* Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), which no registry serves: only the members this app calls. */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
