/*
 * Holds the values of one order entry in plain fields with getters and setters, typed mostly as
 * strings and ints. It implements Serializable so an instance can be written out by Java
 * serialization, which works only while the Object-typed fields hold serializable values. No
 * constructor is declared, so the default one leaves strings null and ints 0. Several fields have
 * only a getter.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

public class OrderHellBean implements Serializable{

    private String workId;
    private String NAME;
    private String communityId;
    /**
     * status, gdlx, gdlx2 and around are primitive ints that default to 0, whereas overtime_status
     * is an Integer that can stay null.
     */
    private int status;
    private String id;
    private String xm;
    private String sj;
    private String cjsj;
    private int gdlx;
    private String address;
    private String skills;
    private String bzgsdj;
    private String bzgs;
    private String djs;
    private String communityName; //小区名字
    private String zdpdsj;  //最大的派单时间
    private String qrCode; //码
    /**
     * Typed as Object, so these two can hold any value; Java serialization of this bean throws
     * NotSerializableException if either holds an object that is not Serializable.
     */
    private Object yqjdsjdw; //预计结单时间单位
    private Object yqjdsj; //预计结单时间
    private String zdpdsjdw; //单位 最大派单时间单位
    /**
     * gdlx2 has a getter but no setter, so it gets a value only when the field is written
     * directly, such as by a reflective deserializer.
     */
    private int gdlx2;
    private String jd;
    private String wd;
    private String jl;
    private String dh;
    private String yjsr;
    private int around;
    /**
     * A boxed Integer, so getOvertime_status may return null, and unboxing it into an int without
     * a check throws NullPointerException.
     */
    private Integer overtime_status;

    /**
     * Reads payStatus, which is declared just below; position does not matter in Java. The field
     * has no setter, so like repairTypeValue it stays null unless written directly.
     */
    public String getPayStatus() {
        return payStatus;
    }

    private String payStatus; //支付状态


    public String getRepairTypeValue() {
        return repairTypeValue;
    }

    private String repairTypeValue;

    public int getGdlx2() {
        return gdlx2;
    }

    public String getJl() {
        return jl;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getYjsr() {
        return yjsr;
    }

    public void setYjsr(String yjsr) {
        this.yjsr = yjsr;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public int getAround() {
        return around;
    }

    public void setAround(int around) {
        this.around = around;
    }

    /**
     * Returns the raw Object; a caller needing a number or text must check its runtime type before
     * casting.
     */
    public Object getYqjdsj() {
        return yqjdsj;
    }

    public void setYqjdsj(Object yqjdsj) {
        this.yqjdsj = yqjdsj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getZdpdsj() {
        return zdpdsj;
    }

    public void setZdpdsj(String zdpdsj) {
        this.zdpdsj = zdpdsj;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public int getGdlx() {
        return gdlx;
    }

    public void setGdlx(int gdlx) {
        this.gdlx = gdlx;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getYqjdsjdw() {
        return yqjdsjdw;
    }

    public void setYqjdsjdw(Object yqjdsjdw) {
        this.yqjdsjdw = yqjdsjdw;
    }

    public String getZdpdsjdw() {
        return zdpdsjdw;
    }

    public void setZdpdsjdw(String zdpdsjdw) {
        this.zdpdsjdw = zdpdsjdw;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBzgsdj() {
        return bzgsdj;
    }

    public void setBzgsdj(String bzgsdj) {
        this.bzgsdj = bzgsdj;
    }

    public String getBzgs() {
        return bzgs;
    }

    public void setBzgs(String bzgs) {
        this.bzgs = bzgs;
    }

    public String getDjs() {
        return djs;
    }

    public void setDjs(String djs) {
        this.djs = djs;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public Integer getOvertime_status() {
        return overtime_status;
    }

    /**
     * Passing null clears the value back to the unset state, which getOvertime_status reports as
     * null.
     */
    public void setOvertime_status(Integer overtime_status) {
        this.overtime_status = overtime_status;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
