/*
 * Holds the shop's home page as parsed from a reply, with one list per page area. Each list holds
 * a small read-only bean with ids, names, pictures and, for hot sales, prices. Nothing is computed
 * here; the getters return the stored lists as they are.
 */
package com.ralvalix.ssmuying.bean.item;

import java.util.List;

/**
 * The shop's home page. The ids of recommendations, activity and main-push areas are goodsActivityRecommend ids.
 */
public class ItemIndexBean {
    /**
     * Banner entries, each a picture list and an href string; no link is parsed here.
     */
    private List<GoodsHomeBannerListBean> goodsHomeBannerList;
    /**
     * Hot-sale goods; their id is the goods id used elsewhere, and each carries its own price.
     */
    private List<HotSimpleSellListBean> hotSimpleSellList;
    private List<SingleRecommendationBean> singleRecommendation;
    private List<ActivityAreaBean> activityArea;
    private List<MainPushAreaBean> mainPushArea;
    /**
     * Each classification node keeps only id and name; the bean has no field for child nodes.
     */
    private List<GoodsClassifyTreeBean> goodsClassifyTree;

    public List<GoodsHomeBannerListBean> getGoodsHomeBannerList() {
        return goodsHomeBannerList;
    }

    public List<HotSimpleSellListBean> getHotSimpleSellList() {
        return hotSimpleSellList;
    }

    public List<SingleRecommendationBean> getSingleRecommendation() {
        return singleRecommendation;
    }

    public List<ActivityAreaBean> getActivityArea() {
        return activityArea;
    }

    public List<MainPushAreaBean> getMainPushArea() {
        return mainPushArea;
    }

    public List<GoodsClassifyTreeBean> getGoodsClassifyTree() {
        return goodsClassifyTree;
    }

    public static class GoodsHomeBannerListBean {
        private List<String> picUrls;
        private String href;

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getHref() {
            return href;
        }
    }

    public static class HotSimpleSellListBean {
        private String id;
        private List<String> picUrls;
        private String sellingPoint;
        private String description;
        /**
         * A float, unlike the text prices in NavIndexBean, so it can be formatted or compared as a
         * number.
         */
        private float price;

        public String getId() {
            return id;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public String getDescription() {
            return description;
        }

        public float getPrice() {
            return price;
        }
    }

    /**
     * Has the same fields as ActivityAreaBean but is a distinct type, so a list of one cannot be
     * passed where the other is expected.
     */
    public static class SingleRecommendationBean {
        private String id;
        private String name;
        private String description;
        private List<String> picUrls;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }
    }

    public static class ActivityAreaBean {
        private String id;
        private String name;
        private String description;
        private List<String> picUrls;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }
    }

    /**
     * Unlike the recommendation and activity areas, main-push entries carry no description.
     */
    public static class MainPushAreaBean {
        private String id;
        private String name;
        private List<String> picUrls;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }
    }

    /**
     * Only the node's id and name are read; nothing here walks a tree.
     */
    public static class GoodsClassifyTreeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
