/*
 * A customer of the logged-in babysitter: an id, a name, a room number and the customer's account,
 * of which only the avatar url list is kept. Readable through getters only.
 */
package com.ralvalix.ssmuying.bean.yuesao;

import java.util.List;

/**
 * A customer served by the logged-in babysitter.
 */
public class YueSaoCustomer {
    private String id;
    private String name;
    private String roomNumber;
    private AccountBean account;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {
        /**
         * A list that may be null or empty; calling get(0) on an empty list throws, so check it
         * before taking the first avatar.
         */
        private List<String> avatarPicUrls;

        public List<String> getAvatarPicUrls() {
            return avatarPicUrls;
        }
    }
}
