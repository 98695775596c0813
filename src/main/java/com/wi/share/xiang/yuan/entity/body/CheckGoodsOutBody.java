/*
 * A request body for ItemOutManager.checkGoodsOut, built only through the nested builder. Unset
 * fields keep their defaults, and nothing is validated.
 */
package com.wi.share.xiang.yuan.entity.body;

/**
 * Request body of checking registered goods: allow (checkStatus 1) or prohibit (2), with a
 * remark.
 */
public class CheckGoodsOutBody {

    private String id;

    /**
     * A primitive int, so it is always serialised. If the builder never sets it, 0 is sent, which
     * is neither allow nor prohibit.
     */
    private int checkStatus;

    private String remark;

    public static final class CheckGoodsOutBodyBuilder {
        private String id;
        private int checkStatus;
        private String remark;

        private CheckGoodsOutBodyBuilder() {
        }

        public static CheckGoodsOutBodyBuilder aCheckGoodsOutBody() {
            return new CheckGoodsOutBodyBuilder();
        }

        public CheckGoodsOutBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public CheckGoodsOutBodyBuilder withCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
            return this;
        }

        public CheckGoodsOutBodyBuilder withRemark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * The id and remark may be null here; Gson then omits them from the JSON.
         */
        public CheckGoodsOutBody build() {
            CheckGoodsOutBody body = new CheckGoodsOutBody();
            body.id = id;
            body.checkStatus = checkStatus;
            body.remark = remark;
            return body;
        }
    }
}
