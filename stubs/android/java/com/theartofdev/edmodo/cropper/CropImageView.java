// Stand-in for the image cropper library, which no registry serves: the view that shows the picture being cropped.
package com.theartofdev.edmodo.cropper;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows the picture to crop; the crop window is the whole picture. */
public class CropImageView extends AppCompatImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }
}
