// Stand-in for TextDrawable (obfuscated): the builder's shape in its colour, with its text centred in white.
package s5;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class c_2 extends ShapeDrawable {
    public final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(b_2 builder) {
        super(builder.d);
        // No intrinsic size, so the tile fills its view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        getPaint().setColor(builder.b);
        text = builder.a;
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(builder.c);
        textPaint.setFakeBoldText(builder.f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
