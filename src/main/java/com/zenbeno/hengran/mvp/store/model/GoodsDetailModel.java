/*
 * Groups one product's data into three parts: the product itself, its item variants and one
 * comment. Like the other store models it has only getters. The objects are filled reflectively,
 * and the field names, snake_case included, act as the keys, so renaming a field leaves it
 * unfilled.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class GoodsDetailModel extends BaseModel {
    private GoodsBean goods;
    /**
     * Each entry is one variant with its own price text and integer stock. The variant is
     * described by the list of names held in SpecBean.
     */
    private List<ItemListBean> itemList;
    private CommentBean comment;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public CommentBean getComment() {
        return comment;
    }

    public static class GoodsBean {
        private int id;
        private String title;
        private String price;
        /**
         * real_sale is an int while price is text, so the two are handled differently.
         */
        private int real_sale;
        private String origin_place;
        private String delivery_address;
        private String remark;
        private String main_imgs;
        private String goods_detail;
        private int goods_type;
        private int goods_state;
        private int kol;
        private String small_icon;
        /**
         * spec_json stays as raw text here; nothing in this class parses it into a structure.
         */
        private String spec_json;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public int getReal_sale() {
            return real_sale;
        }

        public String getOrigin_place() {
            return origin_place;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public String getRemark() {
            return remark;
        }

        public String getMain_imgs() {
            return main_imgs;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public int getKol() {
            return kol;
        }

        public String getSmall_icon() {
            return small_icon;
        }

        public String getSpec_json() {
            return spec_json;
        }
    }

    public static class ItemListBean {
        private int id;
        private String price;
        private int stock;
        private List<SpecBean> spec;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class SpecBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A single comment object rather than a list, so at most one comment is carried per response.
     */
    public static class CommentBean {
        private String head_url;
        private String nick_name;
        private String content;
        private String spec;

        public String getHead_url() {
            return head_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public String getSpec() {
            return spec;
        }
    }
}
