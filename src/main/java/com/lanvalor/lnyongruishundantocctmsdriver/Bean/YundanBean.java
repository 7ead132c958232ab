package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class YundanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }

        public static class SumObjectBean {

            private String allTrans;
            private String cancelTrans;
            private String finishedTrans;
            private String onTrans;
            private String total;
            private String waitPay;
            private String waitSettle;
            private String waitTrans;

            public String getAllTrans() {
                return allTrans;
            }

            public String getCancelTrans() {
                return cancelTrans;
            }

            public String getFinishedTrans() {
                return finishedTrans;
            }

            public String getOnTrans() {
                return onTrans;
            }

            public String getTotal() {
                return total;
            }

            public String getWaitPay() {
                return waitPay;
            }

            public String getWaitSettle() {
                return waitSettle;
            }

            public String getWaitTrans() {
                return waitTrans;
            }
        }

        public static class RecordsBean {

            private String branchCode;
            private String cancelType;
            private String coalTypeName;
            private String coalUnit;
            private String coalUnitName;
            private String code;
            private String consigneeAddress;
            private String consigneeName;
            private String consigneeSubdivisionCode;
            private String deliveryFeePractical;
            private String driverApplyRemark;
            private String driverCode;
            private String isCancel;
            private String isDriverComment;
            private String isLoadingConfirm;
            private String isShipmentComment;
            private String isTrunkName;
            private String loadWeight;
            private String orderCode;
            private String price;
            private String settleTime;
            private String shipperAddress;
            private String shipperName;
            private String shipperSubdivisionCode;
            private String shippingNoteNumber;
            private String status;
            private String weight;

            public String getBranchCode() {
                return branchCode;
            }

            public String getCancelType() {
                return cancelType;
            }

            public String getCoalTypeName() {
                return coalTypeName;
            }

            public String getCoalUnit() {
                return coalUnit;
            }

            public String getCoalUnitName() {
                return coalUnitName;
            }

            public String getCode() {
                return code;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneeSubdivisionCode() {
                return consigneeSubdivisionCode;
            }

            public String getDeliveryFeePractical() {
                return deliveryFeePractical;
            }

            public String getDriverApplyRemark() {
                return driverApplyRemark;
            }

            public String getDriverCode() {
                return driverCode;
            }

            public String getIsCancel() {
                return isCancel;
            }

            public String getIsDriverComment() {
                return isDriverComment;
            }

            public String getIsLoadingConfirm() {
                return isLoadingConfirm;
            }

            public String getIsShipmentComment() {
                return isShipmentComment;
            }

            public String getIsTrunkName() {
                return isTrunkName;
            }

            public String getLoadWeight() {
                return loadWeight;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPrice() {
                return price;
            }

            public String getSettleTime() {
                return settleTime;
            }

            public String getShipperAddress() {
                return shipperAddress;
            }

            public String getShipperName() {
                return shipperName;
            }

            public String getShipperSubdivisionCode() {
                return shipperSubdivisionCode;
            }

            public String getShippingNoteNumber() {
                return shippingNoteNumber;
            }

            public String getStatus() {
                return status;
            }

            public String getWeight() {
                return weight;
            }
        }
    }
}
