/*
 * Image share request of type 6. It adds a link and a Bitmap to the shared fields and carries both
 * through the Bundle, with the Bitmap stored as a Parcelable.
 */
package com.share.sdk.request;

import android.graphics.Bitmap;
import android.os.Bundle;

public class ImageRequest extends BaseRequest {

    public static final int TYPE = 6;

    private String link;

    private Bitmap image;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Clears every field, the shared ones included.
     */
    public void init() {
        setTitle(null);
        setContent(null);
        setImageUrl(null);
        setAppId(null);
        setAppName(null);
        setExtra(null);
        setSource(null);
        link = null;
        image = null;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        // The type and shared fields are written first, then the two extra keys go into the same
        // bundle.
        super.writeToBundle(bundle);
        bundle.putString("link", link);
        bundle.putParcelable("image", image);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void readFromBundle(Bundle bundle) {
        super.readFromBundle(bundle);
        link = bundle.getString("link");
        // The untyped getParcelable(String) is deprecated, hence the suppression; a missing key
        // gives a null image.
        image = bundle.getParcelable("image");
    }
}
