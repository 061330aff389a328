/*
 * Pairs a hot game type's id and name, both kept as text.
 */
package com.quasanex.app.huov7.model;

/** A hot game type. */
public class HotClassify {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
