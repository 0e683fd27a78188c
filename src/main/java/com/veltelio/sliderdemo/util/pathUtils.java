package com.veltelio.sliderdemo.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class pathUtils {

    /** The Uri of a file in the slide folder, for the player and the media retriever. */
    public static Uri getUriFromPath(Context context, File file) {
        return Uri.fromFile(file);
    }
}
