/*
 * A request body that Gson serialises for ItemOutManager's add and pass calls. Instances come only
 * from the nested builder, whose private constructor leaves anAddItemOutBody as the entry point.
 * Fields never set stay null, and Gson by default leaves null fields out of the JSON. The builder
 * requires no field.
 */
package com.wi.share.xiang.yuan.entity.body;

import java.util.List;

/**
 * Request body of registering goods to take out, or of letting registered goods pass.
 */
public class AddItemOutBody {

    private String goodsOutId;

    private String roomId;

    private String userId;

    private String goods;

    private String remark;

    /**
     * The list is stored as given, not copied, so changes to it before the request is sent change
     * the body.
     */
    private List<String> imageUrls;

    /**
     * Each with method returns the builder for chaining. Calling the same method again overwrites
     * the earlier value.
     */
    public static final class AddItemOutBodyBuilder {
        private String goodsOutId;
        private String roomId;
        private String userId;
        private String goods;
        private String remark;
        private List<String> imageUrls;

        private AddItemOutBodyBuilder() {
        }

        public static AddItemOutBodyBuilder anAddItemOutBody() {
            return new AddItemOutBodyBuilder();
        }

        public AddItemOutBodyBuilder withGoodsOutId(String goodsOutId) {
            this.goodsOutId = goodsOutId;
            return this;
        }

        public AddItemOutBodyBuilder withRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public AddItemOutBodyBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AddItemOutBodyBuilder withGoods(String goods) {
            this.goods = goods;
            return this;
        }

        public AddItemOutBodyBuilder withRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public AddItemOutBodyBuilder withImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        /**
         * build copies the current values into a new body, so one builder can make several bodies.
         * Those bodies share the same imageUrls list.
         */
        public AddItemOutBody build() {
            AddItemOutBody body = new AddItemOutBody();
            body.goodsOutId = goodsOutId;
            body.roomId = roomId;
            body.userId = userId;
            body.goods = goods;
            body.remark = remark;
            body.imageUrls = imageUrls;
            return body;
        }
    }
}
