/*
 * A community note and its author, passed between screens as a Parcelable. writeToParcel writes
 * the eight fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The nested AccountBean does the same for the author's nick name
 * and avatars, and is written inside the note with writeParcelable. Only the like flag and the
 * like count have setters, so a like toggled on screen can be applied to this same bean while
 * every other field stays as received.
 */
package com.ralvalix.ssmuying.bean.nav.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A community note; ifCurrentAccountLike "1" means the account liked it.
 */
public class CircleListBean implements Parcelable {
    private String id;
    private String content;
    private String createDate;
    private String ifCurrentAccountLike;
    private List<String> picUrls;
    /**
     * commentNo and likeNo are plain ints, so a bean that never got a value holds 0, not null.
     */
    private int commentNo;
    private int likeNo;
    /**
     * The author; null if none was set, and writeParcelable and readParcelable carry that null
     * across.
     */
    private AccountBean account;

    public CircleListBean() {
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIfCurrentAccountLike() {
        return ifCurrentAccountLike;
    }

    public void setIfCurrentAccountLike(String ifCurrentAccountLike) {
        this.ifCurrentAccountLike = ifCurrentAccountLike;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public int getLikeNo() {
        return likeNo;
    }

    public void setLikeNo(int likeNo) {
        this.likeNo = likeNo;
    }

    public AccountBean getAccount() {
        return account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel's format. The constructor below must read each field at
        // the same position, so a field added here must be added at the same place there. If the
        // two drift apart, a value is read from another field's bytes; for example, commentNo
        // would be read from where likeNo was written.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createDate);
        dest.writeString(this.ifCurrentAccountLike);
        // A null list is written as null, and createStringArrayList turns it back into null rather
        // than an empty list, so callers still need a null check after the trip.
        dest.writeStringList(this.picUrls);
        dest.writeInt(this.commentNo);
        dest.writeInt(this.likeNo);
        // The write flags are passed on to the nested author bean.
        dest.writeParcelable(this.account, flags);
    }

    protected CircleListBean(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.createDate = in.readString();
        this.ifCurrentAccountLike = in.readString();
        this.picUrls = in.createStringArrayList();
        this.commentNo = in.readInt();
        this.likeNo = in.readInt();
        // readParcelable needs the class loader of AccountBean to rebuild the nested type.
        this.account = in.readParcelable(AccountBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild notes from a Parcel, and
     * to make arrays of them.
     */
    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            return new CircleListBean(source);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            return new CircleListBean[size];
        }
    };

    /**
     * The note's author, parcelled with its own CREATOR so that it can sit inside the note's
     * parcel.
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
            // Same rule as the outer bean: the constructor below reads the nick name and then the
            // avatar list, in this order.
            dest.writeString(this.nickName);
            dest.writeStringList(this.avatarPicUrls);
        }

        protected AccountBean(Parcel in) {
            this.nickName = in.readString();
            this.avatarPicUrls = in.createStringArrayList();
        }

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
