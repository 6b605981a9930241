/*
 * Parcelable record of one advertised app: id, name, image URL, package name and an active flag.
 * Its only constructor reads from a Parcel and is reached through CREATOR. writeToParcel must
 * write the fields in the order that constructor reads them. Equality and hash use only the id.
 */
package com.talrorel.photocollageframes.other.b;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsObject implements Parcelable {

    private int adId;

    private String name;

    private String imageUrl;

    private String packageName;

    private boolean active;

    protected AdsObject(Parcel in) {
        adId = in.readInt();
        name = in.readString();
        // The package name is read before the image URL, unlike the field order. Both are strings,
        // so a mismatch with writeToParcel would swap them silently.
        packageName = in.readString();
        imageUrl = in.readString();
        // Any nonzero int reads as true; writeToParcel writes 1 or 0.
        active = in.readInt() != 0;

    }

    public int getAdId() {
        return adId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdsObject that = (AdsObject) o;
        return adId == that.adId;
    }

    @Override
    public int hashCode() {
        // Depends only on adId, matching equals: id 5 hashes to 36.
        return 31 + adId;
    }

    @Override
    public String toString() {
        return "AdsObject [id=" + adId + ", name=" + name + ", url_image=" + imageUrl + ", packagename= " + packageName + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getAdId());
        dest.writeString(getName());
        dest.writeString(getPackageName());
        dest.writeString(getImageUrl());
        dest.writeInt(isActive() ? 1 : 0);

    }

    static class AdsObjectCreator implements Creator<AdsObject> {

        @Override
        public AdsObject createFromParcel(Parcel source) {
            return createAdsObject(source);
        }

        public AdsObject createAdsObject(Parcel in) {
            return new AdsObject(in);
        }

        @Override
        public AdsObject[] newArray(int size) {
            return createArray(size);
        }

        public AdsObject[] createArray(int size) {
            return new AdsObject[size];
        }
    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Creator<AdsObject> CREATOR = new AdsObjectCreator();
}
