/*
 * Version check result, OK or SUGGEST, each carrying its own name as mode.
 */
package com.drabenex.pictionary.model.drabenex;

public enum VersionStatus{

    OK("OK"),SUGGEST("SUGGEST");

    private final String mode;

    VersionStatus(String mode){
        this.mode = mode;
    }

    public String getMode(){
        return mode;
    }

}
