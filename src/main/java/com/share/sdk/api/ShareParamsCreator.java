package com.share.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator behind ShareParams.CREATOR; reading is left to ShareParams(Parcel).
 */
class ShareParamsCreator implements Parcelable.Creator<ShareParams> {

    @Override
    public ShareParams createFromParcel(Parcel source) {
        return new ShareParams(source);
    }

    @Override
    public ShareParams[] newArray(int size) {
        // The array holds only nulls, as Parcelable.Creator.newArray expects.
        return new ShareParams[size];
    }
}
