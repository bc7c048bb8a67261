/*
 * Holds a service's intro page as parsed from a reply: html details and a list of hotels. Only the
 * hotel entries implement Parcelable, writing id then name and reading them back in the same
 * order. A hotel list can therefore be passed between screens, while the page bean cannot.
 */
package com.ralvalix.ssmuying.bean.nav;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A service's intro page: its html details and the hotels that offer it.
 */
public class CenterMangerBean {
    private List<MaternityHotelsListBean> maternityHotelsList;
    /**
     * Raw html kept as a string; nothing here parses it.
     */
    private String details;

    public List<MaternityHotelsListBean> getMaternityHotelsList() {
        return maternityHotelsList;
    }

    public String getDetails() {
        return details;
    }

    public static class MaternityHotelsListBean implements Parcelable {
        private String id;
        private String name;

        /**
         * A public no-argument constructor beside the protected parcel one, so an entry can also
         * be built empty.
         */
        public MaternityHotelsListBean() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written before name, and the parcel constructor must read them in that order.
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected MaternityHotelsListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild hotel entries, for
         * example from a parcelled list.
         */
        public static final Creator<MaternityHotelsListBean> CREATOR = new Creator<MaternityHotelsListBean>() {
            @Override
            public MaternityHotelsListBean createFromParcel(Parcel source) {
                return new MaternityHotelsListBean(source);
            }

            @Override
            public MaternityHotelsListBean[] newArray(int size) {
                return new MaternityHotelsListBean[size];
            }
        };
    }
}
