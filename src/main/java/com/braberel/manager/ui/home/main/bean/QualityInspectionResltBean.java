/*
 * Pairs a text with a checked flag. The text is fixed once the bean is built, and only the flag
 * can change, through setChecked.
 */
package com.braberel.manager.ui.home.main.bean;

public class QualityInspectionResltBean
{
    private boolean checked;

    private String  conten;

    public QualityInspectionResltBean(boolean checked, String conten)
    {

        this.checked = checked;

        this.conten = conten;

    }

    public boolean isChecked()
    {
        return checked;
    }

    public String getConten()
    {
        return conten;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }
}
