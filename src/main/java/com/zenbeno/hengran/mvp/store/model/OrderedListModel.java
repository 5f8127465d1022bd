/*
 * Holds one page of placed orders: page carries a lastPage flag and the order list. Each order
 * carries summary fields plus a detail list of goods lines. The list entries omit a per-line price
 * and type, which OrderedDetailModel's records do have, so showing those needs the detail
 * response.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class OrderedListModel extends BaseModel {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Defaults to false when absent, which reads as more pages remaining.
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String out_trade_no;
            private int order_type;
            private int pay_integral;
            private String price;
            private int pay_status;
            /**
             * Only three timeline fields are present, fewer than in OrderedDetailModel's
             * OrderPayBean.
             */
            private String send_goods_time;
            private String get_goods_time;
            private String goods_success_time;
            /**
             * detail is a list here, while a DetailBean's own detail field is a string: same name,
             * different types.
             */
            private List<DetailBean> detail;

            public int getId() {
                return id;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getPay_integral() {
                return pay_integral;
            }

            public String getPrice() {
                return price;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getSend_goods_time() {
                return send_goods_time;
            }

            public String getGet_goods_time() {
                return get_goods_time;
            }

            public String getGoods_success_time() {
                return goods_success_time;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public static class DetailBean {
                private int id;
                private int oid;
                private int g_id;
                private String title;
                private int count;
                private String small_icon;
                private String detail;

                public int getId() {
                    return id;
                }

                public int getOid() {
                    return oid;
                }

                public int getG_id() {
                    return g_id;
                }

                public String getTitle() {
                    return title;
                }

                public int getCount() {
                    return count;
                }

                public String getSmall_icon() {
                    return small_icon;
                }

                public String getDetail() {
                    return detail;
                }
            }
        }
    }
}
