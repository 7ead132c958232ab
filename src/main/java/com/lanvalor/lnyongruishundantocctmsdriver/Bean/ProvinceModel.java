/*
 * Holds one province's name, code and child CityModel list; accessor names differ from field
 * names, so getName maps to countyName, getCode to countyCode and getCityList to children.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class ProvinceModel {
    
    /** 省份名称 */
    private String countyName;
    private String countyCode;

    /** 该省的城市列表 */
    private List<CityModel> children;

    public String getCode() {
        return countyCode;
    }

    public void setCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public ProvinceModel() {
        super();
    }

    /**
     * Leaves the code null; set it afterwards with setCode.
     */
    public ProvinceModel(String countyName, List<CityModel> children) {
        super();
        this.countyName = countyName;
        this.children = children;
    }

    public String getName() {
        return countyName;
    }

    public void setName(String countyName) {
        this.countyName = countyName;
    }

    public List<CityModel> getCityList() {
        return children;
    }

    public void setCityList(List<CityModel> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        // Omits the code, and a bean with no list prints cityList=null.
        return "ProvinceModel [name=" + countyName + ", cityList=" + children + "]";
    }

    
}
