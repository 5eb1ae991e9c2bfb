/*
 * Holds one set of subtitle styling attributes in which every field has an explicit unset marker,
 * so styles can be layered. merge fills only the unset fields of this style from a parent and
 * leaves values already set here untouched.
 */
package app.subtitle;

import android.text.Layout;

public final class CueStyle {
    public String fontFamily;
    /**
     * Colors are plain ints with no spare unset value, so these flags record whether fontColor and
     * backgroundColor were set.
     */
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public int fontColor;
    public int backgroundColor;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float fontSize;
    public String language;
    public RubyAnnotation rubyAnnotation;
    /**
     * -1 marks the int attributes from here to shearPercent as unset.
     */
    public int bold = -1;
    public int italic = -1;
    public int underline = -1;
    public int lineThrough = -1;
    public int fontSizeUnit = -1;
    public int textCombine = -1;
    public int verticalType = -1;
    public int shearPercent = -1;
    /**
     * Float.MAX_VALUE marks the line as unset.
     */
    public float line = Float.MAX_VALUE;

    // Copies every attribute still unset here from the given parent style.
    public final void merge(CueStyle style) {
        // A null parent leaves this style unchanged.
        if (style != null) {
            if (!this.hasFontColor && style.hasFontColor) {
                this.fontColor = style.fontColor;
                this.hasFontColor = true;
            }
            // Copying a parent's -1 keeps the field unset, so no parent check is needed.
            // textCombine below checks the parent but ends the same way.
            if (this.underline == -1) {
                this.underline = style.underline;
            }
            if (this.lineThrough == -1) {
                this.lineThrough = style.lineThrough;
            }
            if (this.fontFamily == null && style.fontFamily != null) {
                this.fontFamily = style.fontFamily;
            }
            if (this.bold == -1) {
                this.bold = style.bold;
            }
            if (this.italic == -1) {
                this.italic = style.italic;
            }
            if (this.verticalType == -1) {
                this.verticalType = style.verticalType;
            }
            if (this.textAlignment == null && style.textAlignment != null) {
                this.textAlignment = style.textAlignment;
            }
            if (this.multiRowAlignment == null && style.multiRowAlignment != null) {
                this.multiRowAlignment = style.multiRowAlignment;
            }
            if (this.shearPercent == -1) {
                this.shearPercent = style.shearPercent;
            }
            // fontSize travels with its unit. It is copied only when the unit is unset, so a size
            // set here without a unit is replaced by the parent's. Example: fontSize 12 with unit
            // -1, merged with a parent holding 20 and unit 1, ends as 20 and 1.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = style.fontSizeUnit;
                this.fontSize = style.fontSize;
            }
            if (this.language == null) {
                this.language = style.language;
            }
            if (this.rubyAnnotation == null) {
                this.rubyAnnotation = style.rubyAnnotation;
            }
            if (this.line == Float.MAX_VALUE) {
                this.line = style.line;
            }
            if (!this.hasBackgroundColor && style.hasBackgroundColor) {
                this.backgroundColor = style.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.textCombine == -1 && style.textCombine != -1) {
                this.textCombine = style.textCombine;
            }
        }
    }
}
