package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class TakeOrderAndLoadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String branchCode;
        private String coalUnit;
        private String coalUnitName;
        private String consigneeSubdivisionCode;
        private String orderDetailCode;
        private String shipperSubdivisionCode;
        private String shippingNoteNumber;

        public String getBranchCode() {
            return branchCode;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }

        public String getOrderDetailCode() {
            return orderDetailCode;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getShippingNoteNumber() {
            return shippingNoteNumber;
        }
    }
}
