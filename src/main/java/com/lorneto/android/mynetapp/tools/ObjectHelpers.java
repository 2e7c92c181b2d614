/*
 * Builds hash codes and debug strings for value objects. combineHash mixes two field hashes into
 * one int. formatFields renders positional field values as SimpleName[name=value, ...] from a
 * semicolon-separated list of names.
 */
package com.lorneto.android.mynetapp.tools;

import java.util.Objects;

public final class ObjectHelpers {
    public static int combineHash(Object key1, Object key2) {
        int hash1 = Objects.hashCode(key1);
        int hash2 = Objects.hashCode(key2);
        // Null keys hash to 0, so combineHash(null, null) is 0 and combineHash(null, k) equals k's
        // own hash.
        return 31 * hash1 + hash2;
    }

    /**
     * The i-th name is paired with instance[i], so instance needs at least as many entries as
     * there are names. An empty name string gives just SimpleName[].
     */
    public static String formatFields(
           Object[] instance, Class objectClass, String fieldNamesAndIndexes) {

        String namesIndexes[];
        if(fieldNamesAndIndexes.length() == 0){
            namesIndexes = new String[0];
        }else{
            namesIndexes = fieldNamesAndIndexes.split(";");
        }

        StringBuilder msg = new StringBuilder();
        msg.append(objectClass.getSimpleName()).append("[");

        for (int i=0; i < namesIndexes.length; i++){
            msg.append(namesIndexes[i]).append("=").append(instance[i]);
            if(i !=  namesIndexes.length - 1){
                msg.append(", ");
            }
        }
        msg.append("]");
        return msg.toString();
    }
}
