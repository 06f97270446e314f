/*
 * Text span that applies a given Typeface object rather than a family name.
 */
package com.torvilix.watchfaceconstructor.common.messaging;

public class TypefaceSpan extends android.text.style.TypefaceSpan {
    public TypefaceSpan(android.graphics.Typeface typeface) { super(typeface); }
}
