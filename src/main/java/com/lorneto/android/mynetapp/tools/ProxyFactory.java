/*
 * Creates one shared HttpProxyCacheServer on first use, with a 50 MB cache cap (50 * 1024 * 1024
 * bytes), and returns that same instance on every later call; contexts passed after the first call
 * are not used.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;

import com.lorneto.android.mynetapp.libraries.videocache.HttpProxyCacheServer;

public class ProxyFactory {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyFactory() {}

    public static HttpProxyCacheServer getProxy(Context context) {
        return sharedProxy == null ? (sharedProxy = newProxy(context)) : sharedProxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context).maxCacheSize(50 * 1024 * 1024).build();
    }
}
