/*
 * Hands out request codes that do not clash with the int constants declared on StaticUtils. The
 * first call collects those constants into a sorted static array; each call then returns the
 * smallest positive value missing from it and records it. Allocated codes live in that static
 * array for the life of the process.
 */
package app.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;

import app.contrib.StaticUtils;

public class RequestCodeAllocator {

    private static int[] requestCodes =new int[0];

    public static int allocateRequestCode(Context context){
        Field[] fields=StaticUtils.class.getDeclaredFields();
        if (requestCodes.length==0){
            for (Field f:fields){
                if (f.getType().equals(int.class)){
                    try {
                        // getInt(null) reads static fields.
                        int field=f.getInt(null);
                        requestCodes = ArrayUtils.add(requestCodes,field);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            Arrays.sort(requestCodes);
        }

        int lastExplicitRequest=-1;
        // With no constants at all, {-1, 0} are seeded, so the first call returns 1 and the next
        // returns 2.
        if (fields.length==0 && requestCodes.length==0) {
            requestCodes=ArrayUtils.add(requestCodes,lastExplicitRequest);
            requestCodes=ArrayUtils.add(requestCodes,0);
        }
        int nextCode;
        // Only values below the array's length are tried. With {2, 5, 7}, 1 is returned and added.
        // With {1, 2, 5}, 1 and 2 are both taken, so nothing is found.
        for (int i=1;i<requestCodes.length;i++){
            if (!ArrayUtils.contains(requestCodes,i)) {
                nextCode = i;
                requestCodes = ArrayUtils.add(requestCodes, nextCode);
                Arrays.sort(requestCodes);
                return nextCode;
            }
        }

        // -1 signals that no free code was found.
        return lastExplicitRequest;
    }

}
