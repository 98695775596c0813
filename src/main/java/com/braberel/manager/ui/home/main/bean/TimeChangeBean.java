/*
 * Wraps a time string with selected and optional flags, both false until changed.
 */
package com.braberel.manager.ui.home.main.bean;

public class TimeChangeBean
{
    public String  Time;

    public boolean selected = false;

    public boolean optional = false;

    public TimeChangeBean(String time)
    {

        this.Time = time;

    }
}
