// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves; its API is the minimum the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ring showing value/max in one colour over a light grey circle (the arc clamped to 0..100%),
 * with the percentage as text in the centre.
 */
public class PieChart extends View {
  /**
   * MPAndroidChart's own PieChart draws slices taken from chart data set through setData; this
   * stub draws only a single ring with a fixed grey track and dark text, fed by a setValue method
   * that the library's class does not have.
   */
  private static final int TRACK_COLOR = 0xFFE0E0E0;
  private static final int TEXT_COLOR = 0xFF424242;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();

  private float value;
  private float max = 100f;
  @ColorInt private int color = Color.GRAY;

  public PieChart(@NonNull Context context) {
    this(context, null);
  }

  public PieChart(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PieChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setColor(TRACK_COLOR);
    valuePaint.setStyle(Paint.Style.STROKE);
    valuePaint.setStrokeCap(Paint.Cap.BUTT);
    textPaint.setColor(TEXT_COLOR);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setFakeBoldText(true);
  }

  /** Shows value out of max in the given colour and redraws. */
  public void setValue(float value, float max, @ColorInt int color) {
    this.value = value;
    this.max = max;
    this.color = color;
    invalidate();
  }

  public float getValue() {
    return value;
  }

  public float getMax() {
    return max;
  }

  @ColorInt
  public int getColor() {
    return color;
  }

  /** value/max, 0 when max is not positive. */
  private float ratio() {
    if (!(max > 0f) || Float.isNaN(value)) {
      return 0f;
    }
    return value / max;
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    float w = getWidth() - getPaddingLeft() - getPaddingRight();
    float h = getHeight() - getPaddingTop() - getPaddingBottom();
    float size = Math.min(w, h);
    if (size <= 0f) {
      return;
    }
    float stroke = size * 0.12f;
    float cx = getPaddingLeft() + w / 2f;
    float cy = getPaddingTop() + h / 2f;
    float radius = (size - stroke) / 2f;
    oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

    trackPaint.setStrokeWidth(stroke);
    canvas.drawCircle(cx, cy, radius, trackPaint);

    float sweep = 360f * Math.max(0f, Math.min(1f, ratio()));
    if (sweep > 0f) {
      valuePaint.setStrokeWidth(stroke);
      valuePaint.setColor(color);
      canvas.drawArc(oval, -90f, sweep, false, valuePaint);
    }

    textPaint.setTextSize(radius * 0.5f);
    String text = Math.round(ratio() * 100f) + "%";
    float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
    canvas.drawText(text, cx, baseline, textPaint);
  }
}
