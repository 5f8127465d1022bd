/*
 * Holds shipment tracking data: the carrier name sits in express, and result is a two-level
 * structure. ResultBeanX carries a status string and wraps ResultBean. ResultBean holds the
 * tracking number, the delivery status and a list of time and status steps.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class LogisticModel extends BaseModel {
    private ExpressBean express;
    private ResultBeanX result;

    public ExpressBean getExpress() {
        return express;
    }

    /**
     * Reaching the steps takes getResult().getResult().getList(), and any level may be null when
     * the response omits it.
     */
    public ResultBeanX getResult() {
        return result;
    }

    public static class ExpressBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ResultBeanX {
        private String status;
        private ResultBean result;

        public String getStatus() {
            return status;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String number;
            private String deliverystatus;
            private List<ListBean> list;

            public String getNumber() {
                return number;
            }

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String time;
                private String status;

                public String getTime() {
                    return time;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
