/*
 * A RelativeLayout made from XML attributes that switches on its own drawing and sets up an
 * anti-aliased stroke Paint in colorPrimaryDark; onDraw only calls RelativeLayout's drawing.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.panchang.malayalamcalender.R;

public class CustomRelativeLayout extends RelativeLayout {
  private Paint borderPaint;
  private Context context;

  private final Rect visibleRect = new Rect();
  private final Rect clipRect = new Rect();

  public CustomRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint(context);
  }

  private void initPaint(Context context) {
    this.context = context;
    // ViewGroups skip onDraw by default; this makes the system call it.
    setWillNotDraw(false);
    borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
    // The stroke width is in pixels, not dp.
    borderPaint.setStrokeWidth(5);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }


}
