/*
 * Serializable base for feed module models; each subclass reports its module type.
 */
package com.lorneto.android.mynetapp.modules;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    public boolean tagged = false;

    public abstract ModuleType getModulType();
}
