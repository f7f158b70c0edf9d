// Stand-in for TextDrawable (com.amulyakhare.textdrawable.TextDrawable): builder() gives the Builder, whose config
// (beginConfig, useFont, bold, endConfig) and shape (buildRoundRect) calls are here; the drawable is
// the builder's shape in its colour, with its text centred in white.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public final class TextDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder) {
        super(builder.shape);
        // No intrinsic size, so the tile fills its view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        getPaint().setColor(builder.color);
        text = builder.text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.isBold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public interface IConfigBuilder {
        IConfigBuilder useFont(Typeface font);

        IConfigBuilder bold();

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRoundRect(String text, int color, int radius);
    }

    public static final class Builder implements IConfigBuilder, IShapeBuilder {
        private String text = "";
        private int color = Color.GRAY;
        /**
         * Left null, so the text uses Paint's default typeface unless useFont is called; the
         * library's builder starts with sans-serif-light.
         */
        private Typeface font;
        private RectShape shape = new RectShape();
        private boolean isBold;

        private Builder() {
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            isBold = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            // RoundRectShape takes eight outer radii, an x and y pair per corner. The null inset and
            // inner radii give a solid tile.
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            shape = new RoundRectShape(radii, null, null);
            this.color = color;
            this.text = text;
            return new TextDrawable(this);
        }
    }
}
