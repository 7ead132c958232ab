/*
 * Holds a name, a code and a list of DistrictModel entries, with accessor names that differ from
 * the fields they touch: getName reads countyName, getCode reads countyCode and getDistrictList
 * reads children.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

import java.util.List;

public class CityModel {

    private String countyName;

    private String countyCode;

    private List<DistrictModel> children;

    public String getCode() {
        return countyCode;
    }

    public void setCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public CityModel() {

    }

    /**
     * Leaves countyCode null; call setCode afterwards if a code is needed.
     */
    public CityModel(String countyName, List<DistrictModel> children) {
        this.countyName = countyName;
        this.children = children;
    }

    public String getName() {
        return countyName;
    }

    public void setName(String countyName) {
        this.countyName = countyName;
    }

    public List<DistrictModel> getDistrictList() {
        return children;
    }

    public void setDistrictList(List<DistrictModel> children) {
        this.children = children;
    }

    /**
     * Prints the name and the district list but not the code, and relies on each DistrictModel's
     * own toString for the list part.
     */
    @Override
    public String toString() {
        return "CityModel [name=" + countyName + ", districtList=" + children + "]";
    }
}
