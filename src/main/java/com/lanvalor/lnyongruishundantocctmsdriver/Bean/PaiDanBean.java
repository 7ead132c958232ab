/*
 * Models a paged list response as nested plain data holders. The outer object carries a message,
 * an integer status and a DataBean. DataBean carries paging numbers, a summary holder and a list
 * of RecordsBean rows, each row holding one driver's account, identity, licence and vehicle
 * fields. No method computes, validates or converts anything: every accessor reads or writes one
 * field, so values come out exactly as they were put in. Unset primitive fields read as 0, 0.0 or
 * false and unset object fields read as null, which callers must allow for at every level of the
 * nesting.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

/**
 * Reading a row means walking getData(), then getRecords(), then an index, and either of the first
 * two returns null if its setter was never called.
 */
public class PaiDanBean {

    private String msg;
    private DataBean data;
    /**
     * Stored as given; nothing here maps particular status values to success or failure, so that
     * meaning lives with the caller.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * pageNum, pageSize and total are kept independently, so nothing ensures that records.size()
     * matches pageSize or that pageNum times pageSize stays within total; pageNum 2, pageSize 10,
     * total 15 is accepted just as readily as total 5.
     */
    public static class DataBean {

        private int pageNum;
        private int pageSize;
        /**
         * Holds its own total, separate from the total field below; the two are never compared or
         * kept in step here, so they can differ.
         */
        private SumObjectBean sumObject;
        private int total;
        private List<RecordsBean> records;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }

        public void setSumObject(SumObjectBean sumObject) {
            this.sumObject = sumObject;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * returned reference changes this bean's contents.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's reference, so later changes to that list show through getRecords(),
         * and passing null makes getRecords() return null rather than an empty list.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Wraps a single integer total; an instance that was never filled reports 0, which cannot
         * be told apart from a real zero.
         */
        public static class SumObjectBean {

            private int total;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Flat row mixing account balances, identity documents, licence details and vehicle
         * attributes; codes such as branchCode, partyCode and vehicleCode are plain strings and
         * are not resolved to names here, apart from the separate name fields stored beside some
         * of them.
         */
        public static class RecordsBean {
            /**
             * Plain boolean, so a row that never had it set reports false.
             */
            private boolean isdricercheck;
            private String collection;  //收藏标志
            /**
             * Balance and freezingAmount are independent doubles; nothing here subtracts one from
             * the other or checks that the frozen amount stays within the balance.
             */
            private double balance;
            private double freezingAmount;
            private String phone;
            private String headImg;
            private int authStatus;
            private int authType;
            private String name;
            private String code;

            private String branchCode;            //服务站code
            private int driverType;               //司机类型
            /**
             * Kept as a float while the money fields are doubles, so widening it to double in
             * arithmetic can show extra digits; 4.7f widened prints as 4.699999809265137.
             */
            private float avgBasicGrade;          //货主对司机评分
            private String driverImg;             //司机头像
            private String identificationBackImg; //身份证前照片(国徽面)
            private String identificationImg; //身份证后照片(头像面)
            private String identificationNumber; //身份证号
            private String driverLicense;         //驾驶证号
            private String driverLicenseDueDate ;     //驾驶证有效期
            private String driverLicenseImg;        //驾驶证示意图
            private String partyCode;             //服务站或合作商的code
            private int vehicleLoadStatus;        //车辆载发货状态
            private String vehicleClassificationName;//车辆型号
            private String vehicleLicenseNumber;  //车牌号码
            private String vehicleLoadWeightCode; //车辆载重code
            private String vehicleClassificationCode;//车辆型号code
            private String vehicleLoadWeightName; //车辆载重
            private String vehicleSelfRespectCode;//车箱型code
            private String vehicleCode;           //车辆code
            private String acceptCode;            //订单号
            private int workStatus;               //车辆状态(1空闲2承诺订单3运输中)
            /**
             * Held as a String, so the check has to compare text, for example
             * "1".equals(getBindStatus()); a value that was never set is null and matches neither
             * documented state.
             */
            private String bindStatus;          //是否绑定银行卡 1绑定 0 未绑定
            private String authTime;            //认证时间
            private double oilCard;             //油卡余额
            private double etc;                 //ETC余额
            /**
             * An int rather than a boolean, so any value other than the two documented ones is
             * stored without complaint.
             */
            private int isFreeze;               //0未冻结 1冻结


            /**
             * Named isIsdricercheck because the JavaBeans convention for a boolean getter prefixes
             * the capitalised property name with "is", which keeps the property name isdricercheck
             * for bean-style tools.
             */
            public boolean isIsdricercheck() {
                return isdricercheck;
            }

            public void setIsdricercheck(boolean isdricercheck) {
                this.isdricercheck = isdricercheck;
            }

            public String getAcceptCode() {
                return acceptCode;
            }

            public void setAcceptCode(String acceptCode) {
                this.acceptCode = acceptCode;
            }


            public String getCollection() {
                return collection;
            }


            /**
             * Returns the raw text; callers interpret "1" or "0" by the field's note and must also
             * handle null.
             */
            public String getBindStatus() {
                return bindStatus;
            }

            public void setBindStatus(String bindStatus) {
                this.bindStatus = bindStatus;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public float getAvgBasicGrade() {
                return avgBasicGrade;
            }

            public void setAvgBasicGrade(float avgBasicGrade) {
                this.avgBasicGrade = avgBasicGrade;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }


            public String getBranchCode() {
                return branchCode;
            }

            public void setBranchCode(String branchCode) {
                this.branchCode = branchCode;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDriverImg() {
                return driverImg;
            }

            public void setDriverImg(String driverImg) {
                this.driverImg = driverImg;
            }

            public String getDriverLicense() {
                return driverLicense;
            }

            public void setDriverLicense(String driverLicense) {
                this.driverLicense = driverLicense;
            }

            public String getDriverLicenseDueDate() {
                return driverLicenseDueDate;
            }

            public void setDriverLicenseDueDate(String driverLicenseDueDate) {
                this.driverLicenseDueDate = driverLicenseDueDate;
            }

            public String getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(String driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
            }

            public int getDriverType() {
                return driverType;
            }

            public void setDriverType(int driverType) {
                this.driverType = driverType;
            }

            public double getEtc() {
                return etc;
            }

            public void setEtc(double etc) {
                this.etc = etc;
            }

            public double getFreezingAmount() {
                return freezingAmount;
            }

            public void setFreezingAmount(double freezingAmount) {
                this.freezingAmount = freezingAmount;
            }

            /**
             * Reads a field declared at the end of the class; Java lets methods use fields
             * declared later in the body, so this placement has no effect on behaviour.
             */
            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public String getIdentificationBackImg() {
                return identificationBackImg;
            }

            public void setIdentificationBackImg(String identificationBackImg) {
                this.identificationBackImg = identificationBackImg;
            }

            public String getIdentificationImg() {
                return identificationImg;
            }

            public void setIdentificationImg(String identificationImg) {
                this.identificationImg = identificationImg;
            }

            public String getIdentificationNumber() {
                return identificationNumber;
            }

            public void setIdentificationNumber(String identificationNumber) {
                this.identificationNumber = identificationNumber;
            }

            /**
             * Returns the raw flag; 0 is also what an unset row reports, so a missing value reads
             * as not frozen.
             */
            public int getIsFreeze() {
                return isFreeze;
            }

            public void setIsFreeze(int isFreeze) {
                this.isFreeze = isFreeze;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getOilCard() {
                return oilCard;
            }

            public void setOilCard(double oilCard) {
                this.oilCard = oilCard;
            }

            public String getPartyCode() {
                return partyCode;
            }

            public void setPartyCode(String partyCode) {
                this.partyCode = partyCode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getVehicleClassificationCode() {
                return vehicleClassificationCode;
            }

            public void setVehicleClassificationCode(String vehicleClassificationCode) {
                this.vehicleClassificationCode = vehicleClassificationCode;
            }

            public String getVehicleClassificationName() {
                return vehicleClassificationName;
            }

            public void setVehicleClassificationName(String vehicleClassificationName) {
                this.vehicleClassificationName = vehicleClassificationName;
            }

            public String getVehicleCode() {
                return vehicleCode;
            }

            public void setVehicleCode(String vehicleCode) {
                this.vehicleCode = vehicleCode;
            }

            public String getVehicleLicenseNumber() {
                return vehicleLicenseNumber;
            }

            public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
                this.vehicleLicenseNumber = vehicleLicenseNumber;
            }

            public int getVehicleLoadStatus() {
                return vehicleLoadStatus;
            }

            public void setVehicleLoadStatus(int vehicleLoadStatus) {
                this.vehicleLoadStatus = vehicleLoadStatus;
            }

            public String getVehicleLoadStatusName() {
                return vehicleLoadStatusName;
            }

            public void setVehicleLoadStatusName(String vehicleLoadStatusName) {
                this.vehicleLoadStatusName = vehicleLoadStatusName;
            }

            public String getVehicleLoadWeightCode() {
                return vehicleLoadWeightCode;
            }

            public void setVehicleLoadWeightCode(String vehicleLoadWeightCode) {
                this.vehicleLoadWeightCode = vehicleLoadWeightCode;
            }

            public String getVehicleLoadWeightName() {
                return vehicleLoadWeightName;
            }

            public void setVehicleLoadWeightName(String vehicleLoadWeightName) {
                this.vehicleLoadWeightName = vehicleLoadWeightName;
            }

            public String getVehicleSelfRespectCode() {
                return vehicleSelfRespectCode;
            }

            public void setVehicleSelfRespectCode(String vehicleSelfRespectCode) {
                this.vehicleSelfRespectCode = vehicleSelfRespectCode;
            }

            /**
             * Returns the raw integer; an unset row reports 0, which is none of the three states
             * listed in the field's note.
             */
            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public String getAuthTime() {
                return authTime;
            }

            public void setAuthTime(String authTime) {
                this.authTime = authTime;
            }

            /**
             * Declared after the accessors that use them; field order within a class does not
             * change how the getters and setters above work.
             */
            private String gmtCreated;
            private String vehicleLoadStatusName;
        }
    }

}
