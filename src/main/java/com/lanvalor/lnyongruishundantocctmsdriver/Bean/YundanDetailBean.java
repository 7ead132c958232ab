package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.io.Serializable;
import java.util.List;

public class YundanDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> fillImageInfoList;
        private OrderBean order;
        private OrderDetailBean orderDetail;
        private List<OrderTraceListBean> orderTraceList;
        private List<String> signImageInfoList;

        public List<String> getFillImageInfoList() {
            return fillImageInfoList;
        }

        public OrderBean getOrder() {
            return order;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public List<OrderTraceListBean> getOrderTraceList() {
            return orderTraceList;
        }

        public List<String> getSignImageInfoList() {
            return signImageInfoList;
        }

        public static class OrderBean {

            private String coalName;
            private String coalUnitName;
            private String code;
            private String consigneeAddress;
            private String consigneeDetailAddress;
            private String consigneeLatitude;
            private String consigneeLongitude;
            private String consigneeName;
            private String consigneePhone;
            private String distance;
            private String limitWastageAmount;
            private String limitWastageTypeName;
            private String shipperAddress;
            private String shipperDetailAddress;
            private String shipperLatitude;
            private String shipperLongitude;
            private String shipperName;
            private String shipperPhone;

            public String getCoalName() {
                return coalName;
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

            public String getConsigneeDetailAddress() {
                return consigneeDetailAddress;
            }

            public String getConsigneeLatitude() {
                return consigneeLatitude;
            }

            public String getConsigneeLongitude() {
                return consigneeLongitude;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public String getDistance() {
                return distance;
            }

            public String getLimitWastageAmount() {
                return limitWastageAmount;
            }

            public String getLimitWastageTypeName() {
                return limitWastageTypeName;
            }

            public String getShipperAddress() {
                return shipperAddress;
            }

            public String getShipperDetailAddress() {
                return shipperDetailAddress;
            }

            public String getShipperLatitude() {
                return shipperLatitude;
            }

            public String getShipperLongitude() {
                return shipperLongitude;
            }

            public String getShipperName() {
                return shipperName;
            }

            public String getShipperPhone() {
                return shipperPhone;
            }
        }

        public static class OrderDetailBean {

            private String allotAmount;
            private String allotOil;
            private String coalTypeName;
            private String code;
            private String deleted;
            private String deliveryCashFee;
            private String deliveryFeeDeserved;
            private String deliveryFeePractical;
            private String deliveryOilFee;
            private String detailGoodsTotal;
            private float driverAverage;
            private String driverHeadImg;
            private String driverHistoryCount;
            private String driverName;
            private String extraFee;
            private String fillTime;
            private String gmtCreated;
            private String insuranceFee;
            private String isInsure;
            private String isUnloadingConfirm;
            private String loadQuantity;
            private String orderCode;
            private String payAmount;
            private String payOil;
            private String payTime;
            private String price;
            private String settleTime;
            private String signTime;
            private String status;
            private String teamName;
            private String unloadQuantity;
            private String vehicleLicense;

            public String getAllotAmount() {
                return allotAmount;
            }

            public String getAllotOil() {
                return allotOil;
            }

            public String getCoalTypeName() {
                return coalTypeName;
            }

            public String getCode() {
                return code;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getDeliveryCashFee() {
                return deliveryCashFee;
            }

            public String getDeliveryFeeDeserved() {
                return deliveryFeeDeserved;
            }

            public String getDeliveryFeePractical() {
                return deliveryFeePractical;
            }

            public String getDeliveryOilFee() {
                return deliveryOilFee;
            }

            public String getDetailGoodsTotal() {
                return detailGoodsTotal;
            }

            public float getDriverAverage() {
                return driverAverage;
            }

            public String getDriverHeadImg() {
                return driverHeadImg;
            }

            public String getDriverHistoryCount() {
                return driverHistoryCount;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getExtraFee() {
                return extraFee;
            }

            public String getFillTime() {
                return fillTime;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public String getInsuranceFee() {
                return insuranceFee;
            }

            public String getIsInsure() {
                return isInsure;
            }

            public String getIsUnloadingConfirm() {
                return isUnloadingConfirm;
            }

            public String getLoadQuantity() {
                return loadQuantity;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayOil() {
                return payOil;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPrice() {
                return price;
            }

            public String getSettleTime() {
                return settleTime;
            }

            public String getSignTime() {
                return signTime;
            }

            public String getStatus() {
                return status;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getUnloadQuantity() {
                return unloadQuantity;
            }

            public String getVehicleLicense() {
                return vehicleLicense;
            }
        }

        public static class OrderTraceListBean implements Serializable {

            private String content;
            private String gmtCreated;

            public String getContent() {
                return content;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }
        }
    }
}
