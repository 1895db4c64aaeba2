/*
 * Describes one record with a bcName, address, city, state, pincode, up to three contact numbers,
 * a contact person, a position, a distance, working hours for weekdays, Saturday and Sunday, a
 * comma-separated services string and a creation time. Nothing here computes any value; distance,
 * for instance, is only stored and returned, so it holds whatever the caller set. Instances are
 * built empty and filled through setters, or built in one step through the eighteen-argument
 * constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.Date;

public class BcMasterModel {

    /**
     * The fields id, pincode, latitude, longitude and distance are primitives. An unset value
     * reads as 0 or 0.0, which is also a valid number and cannot be told apart from a real zero,
     * so a position of 0.0, 0.0 is ambiguous.
     */
    private int id;
    private String address;
    private String bcName;
    private String city;
    private String contactNo1;
    private String contactNo2;
    private String contactNo3;
    private String contactPersonName;
    /**
     * The Date is stored and returned as the same object with no copy. Calling setTime on the
     * returned value therefore also changes this model.
     */
    private Date createdTimestamp;
    private double latitude;
    private double longitude;
    private int pincode;
    private String state;
    /**
     * Nothing in this class derives distance from latitude and longitude. It can disagree with
     * them if either is changed after distance is set.
     */
    private double distance;
    /**
     * The working hours for Monday to Friday, Saturday and Sunday are free-form Strings with no
     * parsing. The field and its accessors spell it WokingHrs, and any code binding by property
     * name must use that spelling.
     */
    private String monFriWokingHrs;
    private String satWorkingHrs;
    private String sunWorkingHrs;
    /**
     * Services are packed into one String and nothing here splits it. A reader expecting separate
     * entries must split on commas itself and deal with null or empty values.
     */
    private String servicesCsv;

    public BcMasterModel() {
    }

    public BcMasterModel(int id, String address, String bcName, String city, String contactNo1, String contactNo2, String contactNo3, String contactPersonName, Date createdTimestamp, double latitude, double longitude, int pincode, String state, double distance, String monFriWokingHrs, String satWorkingHrs, String sunWorkingHrs, String servicesCsv) {
        this.id = id;
        this.address = address;
        this.bcName = bcName;
        this.city = city;
        this.contactNo1 = contactNo1;
        this.contactNo2 = contactNo2;
        this.contactNo3 = contactNo3;
        this.contactPersonName = contactPersonName;
        this.createdTimestamp = createdTimestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pincode = pincode;
        this.state = state;
        this.distance = distance;
        this.monFriWokingHrs = monFriWokingHrs;
        this.satWorkingHrs = satWorkingHrs;
        this.sunWorkingHrs = sunWorkingHrs;
        this.servicesCsv = servicesCsv;
    }

    public String getAddress() {
        return address;
    }

    public String getBcName() {
        return bcName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNo1() {
        return contactNo1;
    }

    public String getContactNo2() {
        return contactNo2;
    }

    public String getContactNo3() {
        return contactNo3;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMonFriWokingHrs() {
        return monFriWokingHrs;
    }

    public int getPincode() {
        return pincode;
    }

    public String getSatWorkingHrs() {
        return satWorkingHrs;
    }

    public String getServicesCsv() {
        return servicesCsv;
    }

    public String getState() {
        return state;
    }

    public String getSunWorkingHrs() {
        return sunWorkingHrs;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNo1(String contactNo1) {
        this.contactNo1 = contactNo1;
    }

    public void setContactNo2(String contactNo2) {
        this.contactNo2 = contactNo2;
    }

    public void setContactNo3(String contactNo3) {
        this.contactNo3 = contactNo3;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setCreatedTimestamp(Date createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMonFriWokingHrs(String monFriWokingHrs) {
        this.monFriWokingHrs = monFriWokingHrs;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setSatWorkingHrs(String satWorkingHrs) {
        this.satWorkingHrs = satWorkingHrs;
    }

    public void setServicesCsv(String servicesCsv) {
        this.servicesCsv = servicesCsv;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSunWorkingHrs(String sunWorkingHrs) {
        this.sunWorkingHrs = sunWorkingHrs;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields, quoting Strings. createdTimestamp prints through
        // Date.toString in the default time zone, or as null when unset.
        return "BcMasterModel{" +
                "id=" + id +
                ", address='" + address + '\'' +
                ", bcName='" + bcName + '\'' +
                ", city='" + city + '\'' +
                ", contactNo1='" + contactNo1 + '\'' +
                ", contactNo2='" + contactNo2 + '\'' +
                ", contactNo3='" + contactNo3 + '\'' +
                ", contactPersonName='" + contactPersonName + '\'' +
                ", createdTimestamp=" + createdTimestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", pincode=" + pincode +
                ", state='" + state + '\'' +
                ", distance=" + distance +
                ", monFriWokingHrs='" + monFriWokingHrs + '\'' +
                ", satWorkingHrs='" + satWorkingHrs + '\'' +
                ", sunWorkingHrs='" + sunWorkingHrs + '\'' +
                ", servicesCsv='" + servicesCsv + '\'' +
                '}';
    }
}
