/*
 * Result listener for BaseRunnableTemple; start and end hooks default to no-ops.
 */
package com.calvavex.model.runnable.base;

public abstract class RunnableInteface<T> {
    public abstract void getData(T data);

    public void onStart(){
    }
    protected void end(){};
    public abstract void error();
}
