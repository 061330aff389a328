package com.quasanex.app.huov7.model;

/** Opens a page of the named activity: positions[0] is its tab, further entries its sub-pages. */
public class SwitchFragmentEvent {
    public String activityClassName;
    public int[] positions;
}
