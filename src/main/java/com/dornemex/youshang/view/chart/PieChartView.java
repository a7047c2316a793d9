/*
 * A View that draws a pie chart of the values given at construction, with optional labels. Each
 * onDraw first runs computeSlices, which sums the values and turns each into a start angle, sweep,
 * two-decimal percentage and label in data.slices, then paints wedges, white separator lines and
 * labels inside a square of the view's shorter side. getResult exposes those slices, and onMeasure
 * makes the view square when both sides wrap.
 */
package com.dornemex.youshang.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

public class PieChartView extends View {
    Paint paint = new Paint();
    RectF arcBounds = new RectF();
    PieData data = new PieData();

    /**
     * Slice i is painted with colors[i].
     */
    final int[] colors = { 0xff1e88e5, 0xffe53935, 0xff43a047, 0xfffb8c00,
            0xff8e24aa, 0xff00acc1, 0xfffdd835, 0xff6d4c41, 0xff3949ab, 0xffd81b60,
            0xff7cb342, 0xff546e7a };

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param values
     *            数据值
     */
    public PieChartView(Context context, double[] values) {
        this(context, null, values);
    }

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param labels
     *            数据标签
     * @param values
     *            数据值
     */
    public PieChartView(Context context, String[] labels, double[] values) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.data.labels = labels;
        this.data.values = values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slices are rebuilt on every draw, so getResult returns null until a draw with a non-zero
        // total has run.
        computeSlices();
        canvas.drawColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1));
        paint.setTextSize(dpToPx(10));
        paint.setTextAlign(Align.RIGHT);
        float left = dpToPx(2);
        float top = dpToPx(2);
        // The pie square is the shorter side inset by 2dp and anchored at the top-left; a 300 by
        // 200 view at density 1 gets bounds 2 to 198 on both axes, centered at 100, 100.
        int rangeWidth = getWidth() > getHeight() ? getHeight() : getWidth();
        float right = rangeWidth - dpToPx(2);
        float bottom = rangeWidth - dpToPx(2);
        this.arcBounds.set(left, top, right, bottom);
        float centerX = this.arcBounds.centerX();
        float centerY = this.arcBounds.centerY();
        // A zero total leaves slices uncomputed, so the else branch draws one full circle in the
        // first color instead.
        if (0.0d != data.total) {
            for (int i = 0; i < data.slices.length; i++) {
                Slice slice = data.slices[i];
                paint.setColor(colors[i]);
                // The slice's palette color is stored through setIndex, so getResult callers can
                // match a slice to its drawn color.
                slice.setIndex(colors[i]);
                // Angles are in degrees, clockwise from the positive x axis since the canvas y
                // axis points down; useCenter true draws filled wedges.
                canvas.drawArc(arcBounds, slice.startAngle, slice.sweepAngle,
                        true, paint);
            }
            // A single slice draws no separator lines, only 100% at the center.
            if (1 == data.slices.length) {
                paint.setColor(Color.WHITE);
                canvas.drawText("100%", centerX, centerY, paint);
            } else {
                for (int i = 0; i < data.slices.length; i++) {
                    Slice slice = data.slices[i];
                    double diameter = right - left;
                    // Each slice's end angle is its boundary with the next one; the line runs to
                    // radius (diameter + 1dp) / 2, just past the rim, and angle * 2π / 360
                    // converts degrees to radians.
                    float angle = slice.startAngle + slice.sweepAngle;
                    int x = (int) (centerX + (diameter + dpToPx(1))
                            * Math.cos(angle * Math.PI * 2 / 360) / 2);
                    int y = (int) (centerY + (diameter + dpToPx(1))
                            * Math.sin(angle * Math.PI * 2 / 360) / 2);
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(dpToPx(1));
                    canvas.drawLine(centerX, centerY, x, y, paint);
                    // The label sits at the slice's middle angle, 0.4 times the diameter less 45dp
                    // from the center; a 196px diameter at density 1 puts it about (196 − 45) ×
                    // 0.4 = 60px out.
                    diameter -= dpToPx(45);
                    angle -= slice.sweepAngle / 2;
                    float labelX = (int) (centerX + diameter
                            * Math.cos(angle * Math.PI * 2 / 360) * 0.4);
                    float labelY = (int) (centerY + diameter
                            * Math.sin(angle * Math.PI * 2 / 360) * 0.4);
                    paint.setTextAlign(Align.CENTER);
                    paint.setTextSize(dpToPx(10));
                    canvas.drawText(slice.label, labelX, labelY, paint);
                }
            }
        } else {
            paint.setColor(colors[0]);
            canvas.drawArc(arcBounds, 0, 360.0f, true, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText("", centerX, centerY, paint);
        }
    }

    /** 根据数据计算扇形片的信息 */
    private void computeSlices() {
        // total is rebuilt from zero because onDraw calls this on every draw.
        data.total = 0.0d;
        for (int i = 0; i < data.values.length; i++) {
            data.total += data.values[i];
        }
        if (0.0d == data.total) {
            return;
        }
        data.slices = new Slice[data.values.length];
        float startAngle = 0;
        for (int i = 0; i < data.values.length; i++) {
            double value = data.values[i];
            // Example: values {1, 3} give total 4, so slice 0 starts at 0 and sweeps 90 degrees at
            // 25.00%, and slice 1 starts at 90 and sweeps 270 at 75.00%.
            float sweepAngle = (float) (360 * value / data.total);
            // Double.toString gives BigDecimal short decimal text before HALF_UP rounding to two
            // places; the rounded percentages need not sum to 100, as three equal values each give
            // 33.33.
            BigDecimal percentage = new BigDecimal(
                    Double.toString(value * 100 / data.total.doubleValue()))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            String label = "";
            // labels may be null or shorter than values; a slice with no or empty label shows only
            // its percentage, otherwise the form is label:percent, such as A:25.00%.
            if (data.labels != null && data.labels.length - 1 >= i) {
                label = data.labels[i];
            }
            if ("".equals(label)) {
                label = label + percentage.toString() + "%";
            } else {
                label = label + ":" + percentage.toString() + "%";
            }
            data.slices[i] = new Slice(value, startAngle, sweepAngle,
                    percentage, label);
            startAngle += sweepAngle;
        }
    }

    /**
     * 转换dp为px
     * 
     * @param dp
     *            dp值
     */
    private int dpToPx(float dp) {
        return dpToPx(getContext(), dp);
    }

    /**
     * 转换dp为px
     * 
     * @param context
     *            上下文
     * @param dp
     *            dp值
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input; 1dp at
        // density 2.75 gives 3.25, so 3px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 返回分析结果 */
    public Slice[] getResult() {
        return this.data.slices;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY takes the given size; AT_MOST and UNSPECIFIED take the smaller of the two
        // offered sizes.
        switch (widthMode) {
        case MeasureSpec.EXACTLY:
            width = widthSize;
            break;
        case MeasureSpec.UNSPECIFIED:
        case MeasureSpec.AT_MOST:
            width = Math.min(widthSize, heightSize);
            break;
        default:
            width = 0;
        }
        switch (heightMode) {
        case MeasureSpec.EXACTLY:
            height = heightSize;
            break;
        case MeasureSpec.UNSPECIFIED:
        case MeasureSpec.AT_MOST:
            height = Math.min(widthSize, heightSize);
            break;
        default:
            height = 0;
        }
        setMeasuredDimension(width, height);
    }

    /**************************** 以下是内部类 ****************************/
    public class PieData {
        public Double total = 0.0d;
        public double[] values;
        public String[] labels;
        public Slice[] slices;
    }

    /**
     * 扇形片
     */
    public class Slice {
        /**
         * Holds the palette color set by onDraw, not a position.
         */
        private int index;
        /**
         * 数值
         */
        private Double value;
        /**
         * 百分比
         */
        private BigDecimal percentage;
        /**
         * 起始角度
         */
        private float startAngle;
        /**
         * 经过角度
         */
        private float sweepAngle;
        /**
         * 标签
         */
        private String label;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * @return the value
         */
        public Double getValue() {
            return value;
        }

        /**
         * @return the percentage
         */
        public BigDecimal getPercentage() {
            return percentage;
        }

        /**
         * @return the label
         */
        public String getLabel() {
            return label;
        }

        /**
         * @param value
         *            数值
         * @param startAngle
         *            起始角度
         * @param sweepAngle
         *            经过角度
         * @param percentage
         *            百分比
         * @param label
         *            标签
         */
        public Slice(Double value, float startAngle, float sweepAngle,
                BigDecimal percentage, String label) {
            super();
            this.value = value;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
            this.percentage = percentage;
            this.label = label;
        }

    }
}
