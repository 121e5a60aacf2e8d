/*
 * Reads array resources into TypedArrays or strings. A nested array resource is read in two
 * passes: the outer array gives resource ids, and each id is opened as its own TypedArray. The
 * outer array is recycled here, and the inner arrays belong to the caller.
 */
package com.telritec.mobile.common.helper.android;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads array resources, including arrays whose items are other arrays.
 */
public class AndroidResourceHelper {

    /**
     * The caller owns the returned array and must recycle it.
     */
    public static TypedArray getTypedArray(Context context, int arrayResId) {
        return context.getResources().obtainTypedArray(arrayResId);
    }

    /**
     * The arrays that the items of an array resource point to, in order.
     */
    public static List<TypedArray> getTypedArrays(Context context, int arrayResId) {
        List<TypedArray> arrays = new ArrayList<>();
        TypedArray outer = getTypedArray(context, arrayResId);
        for (int i = 0; i < outer.length(); i++) {
            // An item that is not a resource reference yields 0 here, and obtainTypedArray(0) then
            // fails with Resources.NotFoundException.
            arrays.add(getTypedArray(context, outer.getResourceId(i, 0)));
        }
        // Only the outer array is recycled. Each returned inner array must still be recycled, for
        // example by passing it to getStringItemsFromTypedArray.
        outer.recycle();
        return arrays;
    }

    /**
     * The strings of a typed array, which is recycled afterwards.
     */
    public static List<String> getStringItemsFromTypedArray(TypedArray typedArray) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < typedArray.length(); i++) {
            items.add(typedArray.getString(i));
        }
        // The array must not be used after this call.
        typedArray.recycle();
        return items;
    }
}
