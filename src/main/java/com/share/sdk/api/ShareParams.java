/*
 * Parcelable holder for a share's type, title, content and link. writeToParcel and readFromParcel
 * must handle the four fields in the same order, type first, since a Parcel is read back by
 * position.
 */
package com.share.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareParams implements Parcelable {

    private int type;

    private String title;

    private String content;

    private String link;

    public ShareParams() {

    }

    ShareParams(Parcel src) {
        this.readFromParcel(src);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Parcelable.Creator<ShareParams> CREATOR = new ShareParamsCreator();

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(link);
    }

    /**
     * Final because the Parcel constructor calls it, so no subclass override can run before that
     * subclass is set up.
     */
    public final void readFromParcel(Parcel src) {
        this.type = src.readInt();
        this.title = src.readString();
        this.content = src.readString();
        this.link = src.readString();
    }
}
