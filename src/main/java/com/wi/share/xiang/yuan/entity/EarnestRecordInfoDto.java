/*
 * A read-only response that Gson fills for DecorationManager.earnestRecordInfo. There are no
 * setters. Time, number and money are all kept as the strings the server sends.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * The earnest money paid for a decoration: when it was frozen, under which number, the amount and
 * the fee's name.
 */
public class EarnestRecordInfoDto {

    private String freezeTime;

    private String freezeNo;

    private String earnestMoney;

    private String furnishFeeName;

    public String getFreezeTime() {
        return freezeTime;
    }

    public String getFreezeNo() {
        return freezeNo;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getFurnishFeeName() {
        return furnishFeeName;
    }
}
