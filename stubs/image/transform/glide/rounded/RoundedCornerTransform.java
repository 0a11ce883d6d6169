// Replacement for image.transform.glide.rounded.RoundedCornerTransform (its library is not served):
// a Glide 3 bitmap transformation with rounded corners, drawn as RoundedCornersTransformation does.
package image.transform.glide.rounded;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RoundedCornerTransform extends RoundedCornersTransformation {

    public enum Corners {
        ALL
    }

    public RoundedCornerTransform(Context context, int radius, int margin, Corners corners) {
        // Each Corners value has the CornerType of the same name.
        super(context, radius, margin, CornerType.valueOf(corners.name()));
    }
}
