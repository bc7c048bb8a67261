/*
 * One nursing record: the babysitter who wrote it, a type code, a remark, details with a normal
 * flag and text, and picture urls. Readable through getters only.
 */
package com.ralvalix.ssmuying.bean.yuesao;

import java.util.List;

/**
 * One nursing record; type is the record code ("001".."208"), ifNormal "1" means normal.
 */
public class YuesaoRecordInfo {
    private BabysitterBean babysitter;
    /**
     * Kept as a String so that codes with leading zeros such as "001" survive; read as an int,
     * that code would become 1.
     */
    private String type;
    private String remark;
    private DetailsBean details;
    private List<String> picUrls;

    public BabysitterBean getBabysitter() {
        return babysitter;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public static class BabysitterBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DetailsBean {
        /**
         * Compare this with "1"; a check such as "1".equals(ifNormal) treats null and any other
         * value as not normal.
         */
        private String ifNormal;
        private String content;

        public String getIfNormal() {
            return ifNormal;
        }

        public String getContent() {
            return content;
        }
    }
}
