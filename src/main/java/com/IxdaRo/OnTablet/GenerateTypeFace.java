/*
 * Loads heading and body fonts named in string resources, taking the RTL name only when language
 * is exactly "ar" and the LTR name otherwise. Each method strips the extension, looks the bare
 * name up as a font resource and loads it through ResourcesCompat.
 */
package com.IxdaRo.OnTablet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

class GenerateTypeFace {

    Typeface ImportantText(Context context, String language){

        String FontFile = context.getResources().getString(R.string.ImportantFont_LTR);

        if (language.equals("ar")) {
            FontFile = context.getResources().getString(R.string.ImportantFont_RTL);
        }

        // Keeps the text before the first dot: "x.ttf" gives "x". When no font resource has the
        // name, getIdentifier returns 0 and getFont throws Resources.NotFoundException.
        if (FontFile.contains(".")) {
            FontFile = FontFile.substring(0, FontFile.indexOf("."));
        }

        Log.i("fontName important", FontFile);
        final int fontId = context.getResources().getIdentifier(FontFile, "font", context.getPackageName());

        return ResourcesCompat.getFont(context, fontId);
    }

    Typeface NormalText(Context context, String language){

        String FontFile = context.getResources().getString(R.string.NormalFont_LTR);

        if (language.equals("ar")) {
            FontFile = context.getResources().getString(R.string.NormalFont_RTL);
        }

        if (FontFile.contains(".")) {
            FontFile = FontFile.substring(0, FontFile.indexOf("."));
        }

        Log.i("fontName important", FontFile);
        final int fontId = context.getResources().getIdentifier(FontFile, "font", context.getPackageName());

        return ResourcesCompat.getFont(context, fontId);
    }

}
