package com.lanvalor.lnyongruishundantocctmsdriver.goods;

import java.io.Serializable;
import java.util.List;

public class SelectGoodsBean implements Serializable {

    private String goodsTypeCode;
    private String goodsTypeName;
    private List<SmallType> smallTypes;

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setSmallTypes(List<SmallType> smallTypes) {
        this.smallTypes = smallTypes;
    }

    public static class SmallType implements Serializable {

        private String smallTypeCode;
        private String smallTypeName;

        public String getSmallTypeCode() {
            return smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }

        public void setSmallTypeCode(String smallTypeCode) {
            this.smallTypeCode = smallTypeCode;
        }

        public void setSmallTypeName(String smallTypeName) {
            this.smallTypeName = smallTypeName;
        }
    }
}
