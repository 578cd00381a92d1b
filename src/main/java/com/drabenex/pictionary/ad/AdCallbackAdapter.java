/*
 * Base for AdCallback implementations that need only backgroundRun; UIRun does nothing.
 */
package com.drabenex.pictionary.ad;

public abstract class AdCallbackAdapter implements AdTaskScheduler.AdCallback {


    @Override
    public void UIRun(){

    }

    @Override
    public abstract void backgroundRun();
}
