/* Stand-in for the native templates' NativeTemplateStyle: the default style, nothing set. */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    /** Stand-in for NativeTemplateStyle.Builder. */
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
