// Stand-in for com.mpt.android.stv (SpannableTextView) Slice: one piece of text with its look.
package com.mpt.android.stv;

public class Slice {

    final String text;
    final Integer textColor;
    final Integer backgroundColor;
    final int textSize;
    final int style;
    final int cornerRadius;

    private Slice(Builder b) {
        text = b.text;
        textColor = b.textColor;
        backgroundColor = b.backgroundColor;
        textSize = b.textSize;
        style = b.style;
        cornerRadius = b.cornerRadius;
    }

    public static class Builder {
        private final String text;
        private Integer textColor;
        private Integer backgroundColor;
        private int textSize;
        private int style;
        private int cornerRadius;

        public Builder(String text) {
            this.text = text;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** In pixels. */
        public Builder textSize(int size) {
            this.textSize = size;
            return this;
        }

        /** A Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** In pixels; rounds the corners of the background. */
        public Builder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Slice build() {
            return new Slice(this);
        }
    }
}
