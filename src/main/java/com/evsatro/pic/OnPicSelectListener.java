/*
 * Callbacks from a picture grid for adding, viewing and deleting pictures; positions are grid
 * indexes.
 */
package com.evsatro.pic;

/**
 * Clicks on PicAdapter's picture grid: the add cell, a picture, and a picture's delete button.
 */
public interface OnPicSelectListener {
    void selectPics();

    void openImageBrowser(int position);

    void deletePic(int position);
}
