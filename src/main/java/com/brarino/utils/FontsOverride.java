/*
 * Replaces one of Typeface's static default fonts, such as the field named "MONOSPACE", by writing
 * a new Typeface into it through reflection, so views that fall back on that default draw with the
 * custom font. setDefaultFont is the entry point: it tries the bundled preeti font resource first
 * and falls back to overrideFont, which loads a font file from assets.
 */
package com.brarino.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;

import com.brarino.R;

import java.lang.reflect.Field;

public final class FontsOverride {

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The field is static, so the target instance passed to set is null.
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("Can not set ", customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }

    protected static void replaceFont(String fontName, Typeface newTypeface) {
        // Replaces the static Typeface field with the given typeface via reflection
        try {
            final Field staticField = Typeface.class.getDeclaredField(fontName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setDefaultFont(Context context,
                                      String staticTypefaceFieldName, String fontAssetName) {

        try {
            // fontAssetName is used only if this load throws; replaceFont catches its own
            // reflection errors, so those never reach the fallback below.
            final Typeface regular = ResourcesCompat.getFont(context, R.font.preeti);
            replaceFont(staticTypefaceFieldName, regular);
        } catch (Exception e) {
            e.printStackTrace();
            overrideFont(context, staticTypefaceFieldName, fontAssetName);
        }

    }

}
