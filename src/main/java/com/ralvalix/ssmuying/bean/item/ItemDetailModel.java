/*
 * Holds one goods item as parsed from a reply, with nested parameter groups, skus and ratings read
 * through getters. Only the two rating classes implement Parcelable, so a rating list can be put
 * in an Intent or Bundle while the item itself cannot. GoodsOrderRatingListBean writes its
 * AccountBean with writeParcelable and reads it back with that class's loader. The two parcel
 * layouts must therefore change together.
 */
package com.ralvalix.ssmuying.bean.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A goods item. sellParams are its skus (id = sku id), each with its own stock; details is html.
 */
public class ItemDetailModel {
    private String id;
    private String name;
    private String description;
    /**
     * The item-level price; each sku in sellParams carries its own price next to it.
     */
    private float price;
    private int stock;
    private String isHotSimpleSell;
    private List<String> picUrls;
    private String details;
    private List<CommonParamsBean> commonParams;
    /**
     * When this list has entries, price and stock are read per sku from SellParamsBean rather than
     * from the item fields.
     */
    private List<SellParamsBean> sellParams;
    private List<GoodsOrderRatingListBean> goodsOrderRatingList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    /** The stock of a good without sellParams. */
    public int getStock() {
        return stock;
    }

    public String getIsHotSimpleSell() {
        return isHotSimpleSell;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getDetails() {
        return details;
    }

    public List<CommonParamsBean> getCommonParams() {
        return commonParams;
    }

    public List<SellParamsBean> getSellParams() {
        return sellParams;
    }

    public List<GoodsOrderRatingListBean> getGoodsOrderRatingList() {
        return goodsOrderRatingList;
    }

    /**
     * One named group of display parameters, each a k and v string pair.
     */
    public static class CommonParamsBean {
        private String group;
        private List<ParamsBean> params;

        public String getGroup() {
            return group;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public static class ParamsBean {
            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }
        }
    }

    /**
     * One sku: sellParams is its descriptive text. Its price and stock belong to this sku alone,
     * so an order for it is checked against this stock, not the item's.
     */
    public static class SellParamsBean {
        private String id;
        private String sellParams;
        private float price;
        private int stock;

        public String getId() {
            return id;
        }

        public String getSellParams() {
            return sellParams;
        }

        public float getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * A rating that can be parcelled, holding the rater, the date text, the content and the
     * pictures.
     */
    public static class GoodsOrderRatingListBean implements Parcelable {
        private AccountBean account;
        private String ratingDate;
        private String content;
        private List<String> picUrls;

        /**
         * A public no-argument constructor kept beside the protected parcel constructor, so a
         * rating can be built without a Parcel.
         */
        public GoodsOrderRatingListBean() {
        }

        public AccountBean getAccount() {
            return account;
        }

        public String getRatingDate() {
            return ratingDate;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is account, ratingDate, content, then picUrls. The parcel constructor
            // reads in exactly this order, so a new field must be added at the same place in both.
            dest.writeParcelable(this.account, flags);
            dest.writeString(this.ratingDate);
            dest.writeString(this.content);
            // writeStringList accepts a null list, and createStringArrayList reads it back as
            // null.
            dest.writeStringList(this.picUrls);
        }

        protected GoodsOrderRatingListBean(Parcel in) {
            // Uses AccountBean's own class loader so the nested Parcelable can be rebuilt; a null
            // account written by writeParcelable reads back as null.
            this.account = in.readParcelable(AccountBean.class.getClassLoader());
            this.ratingDate = in.readString();
            this.content = in.readString();
            this.picUrls = in.createStringArrayList();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild ratings from a Parcel;
         * newArray only sizes an empty array.
         */
        public static final Creator<GoodsOrderRatingListBean> CREATOR = new Creator<GoodsOrderRatingListBean>() {
            @Override
            public GoodsOrderRatingListBean createFromParcel(Parcel source) {
                return new GoodsOrderRatingListBean(source);
            }

            @Override
            public GoodsOrderRatingListBean[] newArray(int size) {
                return new GoodsOrderRatingListBean[size];
            }
        };

        /**
         * The rater's nickname and avatar urls, parcelled on their own so the enclosing rating can
         * write it as a nested Parcelable.
         */
        public static class AccountBean implements Parcelable {
            private String nickName;
            private List<String> avatarPicUrls;

            public AccountBean() {
            }

            public String getNickName() {
                return nickName;
            }

            public List<String> getAvatarPicUrls() {
                return avatarPicUrls;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // nickName first, then avatarPicUrls, matching the read order in the parcel
                // constructor below.
                dest.writeString(this.nickName);
                dest.writeStringList(this.avatarPicUrls);
            }

            protected AccountBean(Parcel in) {
                this.nickName = in.readString();
                this.avatarPicUrls = in.createStringArrayList();
            }

            /**
             * Used by the enclosing rating's readParcelable call as well as by direct
             * unparcelling.
             */
            public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
                @Override
                public AccountBean createFromParcel(Parcel source) {
                    return new AccountBean(source);
                }

                @Override
                public AccountBean[] newArray(int size) {
                    return new AccountBean[size];
                }
            };
        }
    }
}
