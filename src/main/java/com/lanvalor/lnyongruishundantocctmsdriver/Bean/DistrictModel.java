/*
 * Holds a name and a code, reached through getName and through getZipcode and setZipcode, which
 * read and write countyCode.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Bean;

public class DistrictModel {
    private String countyName;
    private String countyCode;
    private String cityCode;


    public DistrictModel() {

    }

    /**
     * Sets name and code; the no-argument constructor above leaves both null.
     */
    public DistrictModel(String countyName, String countyCode) {
        this.countyName = countyName;
        this.countyCode = countyCode;
    }

    public String getName() {
        return countyName;
    }

    public void setName(String countyName) {
        this.countyName = countyName;
    }

    public String getZipcode() {
        return countyCode;
    }

    public void setZipcode(String countyCode) {
        this.countyCode = countyCode;
    }

    /**
     * Shows the code under the label code, the same value getZipcode returns.
     */
    @Override
    public String toString() {
        return "DistrictModel [name=" + countyName + ", code=" + countyCode + "]";
    }
}
