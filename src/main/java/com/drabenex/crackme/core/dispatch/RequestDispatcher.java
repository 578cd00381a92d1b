package com.drabenex.crackme.core.dispatch;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.ContactDetails;

public class RequestDispatcher {

    private ContactDetails config;

    public RequestDispatcher(ContactDetails config) {
        this.config = config;
    }

    /**
     * Copies name, picture and status into SessionConfig only while the contact reports online;
     * when offline nothing is set.
     */
    public void dispatch(){
        if(config.isOnline()){
            SessionConfig.setCredentials(config.getName(),config.getPicture(),config.getStatus());
        }
    }

}
