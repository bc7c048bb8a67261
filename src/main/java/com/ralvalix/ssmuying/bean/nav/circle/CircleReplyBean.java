/*
 * A comment on a note: its text, creation date, like count, the current account's like flag and
 * the commenter's nick name and avatars. Only getters exist, so a reply's like state cannot be
 * changed in the bean itself, unlike CircleListBean.
 */
package com.ralvalix.ssmuying.bean.nav.circle;

import java.util.List;

/**
 * A comment on a community note.
 */
public class CircleReplyBean {
    private String id;
    private String content;
    private String createDate;
    private int likeNo;
    /**
     * A String, not a boolean, so compare its text; a check such as "1".equals(...) is false when
     * the value is null.
     */
    private String ifCurrentAccountLike;
    private AccountBean account;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getLikeNo() {
        return likeNo;
    }

    public String getIfCurrentAccountLike() {
        return ifCurrentAccountLike;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {
        private String nickName;
        private List<String> avatarPicUrls;

        public String getNickName() {
            return nickName;
        }

        public List<String> getAvatarPicUrls() {
            return avatarPicUrls;
        }
    }
}
