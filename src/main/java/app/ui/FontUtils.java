/*
 * Replaces the face held in one of Typeface's static fields by reflection, then walks a view tree
 * and gives every TextView the face that Typeface.SERIF holds at that moment. setDefaultFont and
 * applyFont(ViewGroup) do all the work. Every other three-argument helper forwards unchanged to
 * setDefaultFont, and every other one-argument helper forwards to applyFont(ViewGroup). Order
 * matters: the asset face shows up in the walk only if setDefaultFont has already replaced the
 * "SERIF" field, because the walk reads that field when it runs.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

// The app's font: a font from its assets takes the place of one of Typeface's static faces
// ("SERIF"), and a view group's text views are set to that face.
public class FontUtils {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            // getDeclaredField finds only fields declared on Typeface itself; any other name
            // throws NoSuchFieldException, which the catch below handles.
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // This lifts the access check so that a static face can be overwritten; the receiver
            // passed below is null because the field is static.
            field.setAccessible(true);
            field.set(null, Typeface.createFromAsset(context.getAssets(), fontAssetName));
        } catch (Exception e) {
            // Any failure, such as an unknown field name or an asset that cannot be loaded, is
            // only logged, and the field keeps its previous face.
            Log.w("FontUtils", "font not replaced: " + e);
        }
    }

    /**
     * This and the other three-argument helpers under it pass their arguments straight to
     * setDefaultFont.
     */
    public static void applyFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void setFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void overrideFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void setTypeface(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void applyTypeface(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    public static void setCustomFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        setDefaultFont(context, staticTypefaceFieldName, fontAssetName);
    }

    /**
     * The walk is depth first: nested groups recurse, TextViews and their subclasses (Button,
     * EditText and so on) get SERIF, and all other views are skipped.
     */
    public static void applyFont(ViewGroup group) {
        if (group == null) return; // callers may pass a fragment's view before it exists
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Recursion depth follows the nesting of the layout, so each level of groups adds one
            // call.
            if (child instanceof ViewGroup) applyFont((ViewGroup) child);
            else if (child instanceof TextView) ((TextView) child).setTypeface(Typeface.SERIF);
        }
    }

    /**
     * This and the other one-argument helpers under it forward to applyFont(ViewGroup), including
     * its null check.
     */
    public static void applyFonts(ViewGroup group) {
        applyFont(group);
    }

    public static void applyTypeface(ViewGroup group) {
        applyFont(group);
    }

    public static void applyDefaultFont(ViewGroup group) {
        applyFont(group);
    }

    public static void applyFontRecursively(ViewGroup group) {
        applyFont(group);
    }

    public static void setFontRecursively(ViewGroup group) {
        applyFont(group);
    }

    public static void applyFontToAll(ViewGroup group) {
        applyFont(group);
    }

    public static void applyFontToView(ViewGroup group) {
        applyFont(group);
    }

    public static void applyFontToViewGroup(ViewGroup group) {
        applyFont(group);
    }

    public static void applyFontToViews(ViewGroup group) {
        applyFont(group);
    }

    public static void overrideFonts(ViewGroup group) {
        applyFont(group);
    }

    public static void replaceFonts(ViewGroup group) {
        applyFont(group);
    }
}
