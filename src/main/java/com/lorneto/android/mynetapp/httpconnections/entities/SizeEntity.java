/*
 * Width and height pair whose ratio method gives height over width.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class SizeEntity implements Serializable {
    public int width;
    public int height;

    /**
     * Returns 0 unless both sides are positive. The float cast avoids integer division: width 200
     * and height 100 give 0.5.
     */
    public float ratio(){

        if( width > 0 && height > 0 ){
            return height/(float)width;
        }

        return 0;
    }
}
