/*
 * Contract for View subclasses that apply their own styled attributes read from a TypedArray.
 */
package com.zalvovik.screen.product.view.parallax;

import android.content.res.TypedArray;
import android.view.View;

public interface AttributeApplier<T extends View> {
    void applyAttributes(TypedArray attr);
}
