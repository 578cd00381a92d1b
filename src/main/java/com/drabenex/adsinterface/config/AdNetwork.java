/*
 * Holds an ad network's name and class name, both fixed at construction and exposed through
 * getters.
 */
package com.drabenex.adsinterface.config;

public class AdNetwork {

    private String name;
    private String className;

    public AdNetwork(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }


}
