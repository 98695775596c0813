package com.braberel.manager.model.bean;

/**
 * One filter option (category, status, group...): its id and the name shown.
 */
public class MenuTypeBean {

    private String caseTypeId;

    private String caseTypeName;

    /**
     * Lets the object be built empty and filled through the setters or by deserialization.
     */
    public MenuTypeBean() {
    }

    /**
     * Name comes first and id second, the reverse of the field order. For example, new
     * MenuTypeBean("Water", "3") has caseTypeId "3".
     */
    public MenuTypeBean(String caseTypeName, String caseTypeId) {
        this.caseTypeName = caseTypeName;
        this.caseTypeId = caseTypeId;
    }

    public String getCaseTypeId() {
        return caseTypeId;
    }

    public void setCaseTypeId(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    public String getCaseTypeName() {
        return caseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }
}
