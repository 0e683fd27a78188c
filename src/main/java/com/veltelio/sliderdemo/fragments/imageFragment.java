/*
 * Inflates the image slide layout and, once its view exists, decodes the file named by the "path"
 * argument into the ImageView.
 */
package com.veltelio.sliderdemo.fragments;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltelio.sliderdemo.R;

/**
 * Shows one local image file, whose path comes from the "path" argument, filling the view.
 */
public class imageFragment extends Fragment {
    public ImageView imageView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created without arguments throws here, so callers must always set "path".
        String path = getArguments().getString("path");

        imageView = view.findViewById(R.id.imageView);
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the ImageView empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
