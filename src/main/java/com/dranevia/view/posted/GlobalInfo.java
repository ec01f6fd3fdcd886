package com.dranevia.view.posted;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures picked for the post being written, shown by SendPostAdpter.
 */
public class GlobalInfo {
    public static List<Bitmap> pictureUploading = new ArrayList<Bitmap>();
}
