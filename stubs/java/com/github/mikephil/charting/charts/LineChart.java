// Stand-in for MPAndroidChart's LineChart, which is not served: the parts the body-data charts use.
// It draws for real in onDraw: the grid, the axis labels (left and bottom/top), each data set as a
// line whose segments take the set's colours, the point circles, the values, the description and
// the legend. Touch (highlighting, dragging, zooming) is not there; the charts turn it off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * onDraw recomputes everything on each pass: it takes the x and y ranges from the non-empty data
 * sets and any custom axis limits, picks label values with axisValues, fits the content rectangle
 * around the measured labels and legend, then draws the grid, labels, clipped lines, description
 * and legend with one shared Paint. It extends View, while MPAndroidChart's charts build on a
 * ViewGroup.
 */
public class LineChart extends View {

    private static final int GRID_COLOR = Color.rgb(160, 160, 160);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mDrawGridBackground;
    private boolean mTouchEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing here answers touch: with touch off the events go on to the parent.
        return mTouchEnabled && super.onTouchEvent(event);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(NO_DATA_COLOR);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // Ranges: the data's, less what the axes set; y with 10% room above and below.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        float yRange = Math.abs(yMax - yMin) == 0f ? 1f : Math.abs(yMax - yMin);
        yMin = mAxisLeft.getCustomMinimum() != null ? mAxisLeft.getCustomMinimum() : yMin - yRange * 0.1f;
        yMax = mAxisLeft.getCustomMaximum() != null ? mAxisLeft.getCustomMaximum() : yMax + yRange * 0.1f;
        if (mXAxis.getCustomMinimum() != null) {
            xMin = mXAxis.getCustomMinimum();
        }
        if (mXAxis.getCustomMaximum() != null) {
            xMax = mXAxis.getCustomMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Both y axes share these left-axis values, range and step, so the right axis's own
        // minimum, maximum and label count are never read here, while in MPAndroidChart each y
        // axis keeps its own range.
        float[] yValues = axisValues(mAxisLeft, yMin, yMax);
        float yStep = yValues.length > 1 ? yValues[1] - yValues[0] : 0f;
        float[] xValues = axisValues(mXAxis, xMin, xMax);
        float xStep = xValues.length > 1 ? xValues[1] - xValues[0] : 0f;

        // The content rectangle: room for the labels, the legend and the description.
        float gap = dp(5f);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0f;
        for (float v : yValues) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(v, yStep)));
        }
        float yLabelHeight = mPaint.getFontSpacing();
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mPaint.getFontSpacing();
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float legendHeight = legendShown() ? mPaint.getFontSpacing() + gap : 0f;
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? yLabelWidth + 2 * gap : gap);
        float right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? yLabelWidth + 2 * gap : gap);
        float top = getPaddingTop() + Math.max(yLabelHeight / 2f,
                mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight + gap : gap);
        float bottom = getHeight() - getPaddingBottom() - legendHeight - Math.max(yLabelHeight / 2f,
                mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight + gap : gap);
        if (right <= left || bottom <= top) {
            return;
        }
        mContent.set(left, top, right, bottom);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(mContent, mPaint);
        }

        // Horizontal grid lines and the y labels
        mPaint.setStrokeWidth(dp(1f));
        for (float v : yValues) {
            float y = toY(v, yMin, yMax);
            if (mAxisLeft.isDrawGridLinesEnabled() || mAxisRight.isDrawGridLinesEnabled()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            drawYLabel(canvas, mAxisLeft, v, yStep, left - gap, y, Paint.Align.RIGHT);
            drawYLabel(canvas, mAxisRight, v, yStep, right + gap, y, Paint.Align.LEFT);
        }

        // Vertical grid lines and the x labels
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            boolean atBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (float v : xValues) {
                float x = toX(v, xMin, xMax);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(GRID_COLOR);
                    canvas.drawLine(x, top, x, bottom, mPaint);
                }
                mPaint.setColor(mXAxis.getTextColor());
                String label = mXAxis.getFormattedLabel(v, xStep);
                canvas.drawText(label, x, atBottom ? bottom + gap - mPaint.ascent() : top - gap - mPaint.descent(), mPaint);
            }
            mPaint.setColor(GRID_COLOR);
            canvas.drawLine(left, atBottom ? bottom : top, right, atBottom ? bottom : top, mPaint);
        }
        mPaint.setColor(GRID_COLOR);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        // The lines, their circles and values, inside the content
        canvas.save();
        canvas.clipRect(left - dp(10f), top - dp(10f), right + dp(10f), bottom + dp(10f));
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, xMin, xMax, yMin, yMax);
        }
        canvas.restore();

        drawDescription(canvas, gap);
        drawLegend(canvas, gap);
    }

    private float toX(float x, float min, float max) {
        return mContent.left + (x - min) / (max - min) * mContent.width();
    }

    private float toY(float y, float min, float max) {
        return mContent.bottom - (y - min) / (max - min) * mContent.height();
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float step, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        mPaint.setColor(axis.getTextColor());
        canvas.drawText(axis.getFormattedLabel(value, step), x, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float xMin, float xMax, float yMin, float yMax) {
        List<Entry> entries = set.getEntries();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i + 1 < entries.size(); i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawLine(toX(entries.get(i).getX(), xMin, xMax), toY(entries.get(i).getY(), yMin, yMax),
                    toX(entries.get(i + 1).getX(), xMin, xMax), toY(entries.get(i + 1).getY(), yMin, yMax), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX(), xMin, xMax);
            float y = toY(entries.get(i).getY(), yMin, yMax);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(dp(9f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Point values are labelled through the left axis's formatter in black at 9dp,
                // while MPAndroidChart formats and colours them through the data set's own value
                // settings.
                canvas.drawText(mAxisLeft.getFormattedLabel(entries.get(i).getY(), 0f), x,
                        y - (set.isDrawCirclesEnabled() ? radius : 0f) - dp(4f), mPaint);
            }
        }
    }

    private void drawDescription(Canvas canvas, float gap) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
                || mDescription.getText().isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mDescription.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - gap,
                getHeight() - getPaddingBottom() - gap, mPaint);
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas, float gap) {
        if (!legendShown()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + gap;
        float baseline = getHeight() - getPaddingBottom() - gap;
        float form = dp(8f);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            if (mLegend.getForm() != Legend.LegendForm.NONE) {
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
                x += form + gap;
            }
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, mPaint);
            x += mPaint.measureText(set.getLabel()) + 2 * gap;
        }
    }

    /**
     * The values an axis labels between min and max: about labelCount of them at a round step (at
     * least the granularity), or exactly labelCount at equal steps when forced.
     */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        double range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = (float) (min + range * i / (count - 1));
            }
            return values;
        }
        double interval = roundToNextSignificant(range / count);
        if (interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        if (interval <= 0) {
            return new float[]{min};
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int n = 0;
        for (double v = first; v <= last + interval * 1e-6; v += interval) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * interval;
            values[i] = (float) (v == 0.0 ? 0.0 : v);
        }
        return values;
    }

    /** The number rounded up or down to one significant digit. */
    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        double magnitude = Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
